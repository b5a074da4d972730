// Stand-in for the uni-app x UTS runtime: the JS Date, in the local time zone.
package io.dcloud.uts

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar

open class Date {
    /** Milliseconds since the epoch; NaN for an invalid date. */
    private var epochMs: Double

    constructor() { epochMs = System.currentTimeMillis().toDouble() }
    /** Local time; out-of-range parts roll over as in JS (day 0 is the last day of the previous month). */
    constructor(year: Number, monthIndex: Number, day: Number = 1, hours: Number = 0, minutes: Number = 0, seconds: Number = 0, ms: Number = 0) {
        // Years 0 to 99 stay as given here, while JS Date adds 1900 to them.
        val c = Calendar.getInstance().apply {
            clear()
            isLenient = true
            set(year.toInt(), monthIndex.toInt(), day.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
            set(Calendar.MILLISECOND, ms.toInt())
        }
        epochMs = c.timeInMillis.toDouble()
    }

    private fun field(f: Int): Number? =
        if (epochMs.isNaN()) Double.NaN else Calendar.getInstance().apply { timeInMillis = epochMs.toLong() }.get(f)

    fun getFullYear(): Number? = field(Calendar.YEAR)
    fun getMonth(): Number? = field(Calendar.MONTH)
    fun getDate(): Number? = field(Calendar.DAY_OF_MONTH)
    fun getHours(): Number? = field(Calendar.HOUR_OF_DAY)

    fun toISOString(): String {
        if (epochMs.isNaN()) throw UTSError("Invalid time value")
        return isoFormat.format(Instant.ofEpochMilli(epochMs.toLong()))
    }

    override fun toString(): String = if (epochMs.isNaN()) "Invalid Date" else java.util.Date(epochMs.toLong()).toString()

    companion object {
        fun now(): Number = System.currentTimeMillis()

        private val isoFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
    }
}
