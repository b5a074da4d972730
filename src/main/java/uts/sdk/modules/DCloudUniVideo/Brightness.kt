/*
 * Reads and sets screen brightness as a 0 to 1 value for the top page's window. When the window
 * does not override brightness, it falls back to the system setting.
 */
package uts.sdk.modules.DCloudUniVideo

import android.provider.Settings
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.compareTo

internal open class Brightness {
    var brightness: Number
        get(): Number {
            val window = UTSAndroid.getTopPageActivity()?.getWindow()
            val layoutParams = window?.getAttributes()
            var brightness = layoutParams?.screenBrightness ?: -1f
            // A value of -1 means the window follows the system level, which is then read and
            // scaled; for example, 128 gives about 0.502. A failed read returns -1.
            if (brightness == -1f) {
                try {
                    val context = UTSAndroid.getAppContext()!!
                    val systemBrightness = Settings.System.getFloat(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS).toFloat()
                    // 将系统亮度值（0-255）映射到0-1的范围
                    brightness = systemBrightness / 255
                } catch (e: Exception) {
                    // 出现异常时，返回默认值
                    return -1f
                }
            }
            return brightness
        }
        set(brightness) {
            val activity = UTSAndroid.getTopPageActivity() ?: return
            val layoutParams = activity.window.attributes
            // Any negative value hands brightness control back to the system.
            if (brightness < 0) {
                layoutParams.screenBrightness = -1f
            } else {
                layoutParams.screenBrightness = brightness.toFloat()
            }
            activity.window.setAttributes(layoutParams)
        }
}
