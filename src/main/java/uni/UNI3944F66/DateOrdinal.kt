package uni.UNI3944F66

import io.dcloud.uts.Math
import io.dcloud.uts.NaN
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.times

fun dateOrdinal(
	isDateDigits: (value: String, length: Number, offset: Number) -> Boolean,
	isLeapYear: (year: Number) -> Boolean,
	daysBeforeMonth: UTSArray<Number>
): (value: String) -> Number {
	return fun(value: String): Number {
		val date = value.trim();
		if (date.length != 10 || date.substring(4, 5) != "-" || date.substring(7, 8) != "-" || !isDateDigits(date, 4, 0) || !isDateDigits(date, 2, 5) || !isDateDigits(date, 2, 8)) {
			// Input must be YYYY-MM-DD (the wire format), all digits; anything else gives NaN.
			return NaN;
		}
		val year = parseInt(date.substring(0, 4));
		val month = parseInt(date.substring(5, 7));
		val day = parseInt(date.substring(8, 10));
		if (month < 1 || month > 12 || day < 1) {
			return NaN;
		}
		// daysBeforeMonth holds cumulative day counts, so neighbouring entries differ by the
		// month's length; February gains a day in leap years.
		val daysInMonth = daysBeforeMonth.get(month) - daysBeforeMonth.get(month - 1) + if (numberEquals(month, 2) && isLeapYear(year)) 1 else 0;
		if (day > daysInMonth) {
			return NaN;
		}
		// Counts days since a fixed origin so two dates can be subtracted. The leap adjustment is
		// floor((year-1)/4), e.g. 2024 adds 505, plus the current year's leap day after February.
		return (year - 1) * 365 + Math.floor((year - 1) / 4) + daysBeforeMonth.get(month - 1) + day + if (month > 2 && isLeapYear(year)) 1 else 0;
	}
}
