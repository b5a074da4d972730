// Stand-in for the uni-app x UTS runtime: UTSAndroid (host context, colours, permissions), UTSError.
package io.dcloud.uts

import android.app.Activity
import android.content.Context

open class UTSError(message: String = "") : Exception(message)

/** Activity lifecycle callback registered through UTSAndroid.onActivityCallback. */
interface IUniActivityCallback

object UTSAndroid {
    /** The application context; the host may set it, else the current Application (Robolectric's under tests). */
    @get:JvmName("appContextValue")
    var appContext: Context? = null
        get() = field ?: runCatching { android.app.ActivityThread.currentApplication() }.getOrNull()

    /** The page activity; set by the host. */
    var activity: Activity? = null

    fun getAppContext(): Context? = appContext
    fun getUniActivity(): Activity? = activity
    fun getTopPageActivity(): Activity? = activity

    fun `typeof`(value: Any?): String = when (value) {
        null, Unit -> "undefined"
        is String, is Char -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Function<*> -> "function"
        else -> "object"
    }

    /** CSS colour (#rgb, #rgba, #rrggbb, #rrggbbaa, rgb(), rgba(), a few names) to Android ARGB; [defaultColor] otherwise. */
    fun convertToNativeColor(color: String?, defaultColor: Int): Int {
        val s = color?.trim()?.lowercase() ?: return defaultColor
        fun argb(a: Int, r: Int, g: Int, b: Int) = (a shl 24) or (r shl 16) or (g shl 8) or b
        namedColors[s]?.let { return it.toInt() }
        if (s.startsWith("#")) {
            val hex = s.substring(1)
            val v = hex.toLongOrNull(16) ?: return defaultColor
            fun nib(shift: Int) = ((v shr shift) and 0xF).toInt() * 17
            fun byte(shift: Int) = ((v shr shift) and 0xFF).toInt()
            return when (hex.length) {
                3 -> argb(255, nib(8), nib(4), nib(0))
                4 -> argb(nib(0), nib(12), nib(8), nib(4))
                6 -> argb(255, byte(16), byte(8), byte(0))
                8 -> argb(byte(0), byte(24), byte(16), byte(8))
                else -> defaultColor
            }
        }
        val m = Regex("^rgba?\\(([^)]*)\\)$").find(s) ?: return defaultColor
        val p = m.groupValues[1].split(',').map { it.trim().toDoubleOrNull() ?: return defaultColor }
        if (p.size !in 3..4) return defaultColor
        val a = if (p.size == 4) (p[3].coerceIn(0.0, 1.0) * 255 + 0.5).toInt() else 255
        return argb(a, p[0].toInt().coerceIn(0, 255), p[1].toInt().coerceIn(0, 255), p[2].toInt().coerceIn(0, 255))
    }

    private val namedColors = mapOf(
        "transparent" to 0x00000000L, "black" to 0xFF000000L, "white" to 0xFFFFFFFFL, "red" to 0xFFFF0000L,
        "green" to 0xFF008000L, "blue" to 0xFF0000FFL, "gray" to 0xFF808080L, "grey" to 0xFF808080L,
        "yellow" to 0xFFFFFF00L, "orange" to 0xFFFFA500L,
    )

    /** An app path to the full path that the host's URI resolver (the app's AppUriResolver) gives. */
    fun convert2AbsFullPath(path: String): String = io.dcloud.bridge.UriResolver.resolve(path)

    fun destroyInstance(instance: Any?) {}

    /**
     * This always gives true without checking anything, unlike the runtime, which reports whether
     * the permissions are granted.
     */
    fun checkSystemPermissionGranted(context: Context?, permissions: UTSArray<String>): Boolean = true

    /** Every permission counts as granted. */
    fun requestSystemPermission(
        context: Context?,
        permissions: UTSArray<String>,
        success: (allRight: Boolean, grantedList: UTSArray<String>) -> Unit,
        fail: (doNotAskAgain: Boolean, deniedList: UTSArray<String>) -> Unit,
    ) = success(true, permissions)

    /**
     * Both do nothing here, so a registered callback never receives activity events.
     */
    fun onActivityCallback(callback: IUniActivityCallback, route: String? = null) {}
    fun offActivityCallback(callback: IUniActivityCallback) {}
}
