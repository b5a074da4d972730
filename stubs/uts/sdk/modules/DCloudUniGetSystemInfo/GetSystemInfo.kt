// Stand-in for the uni-app x built-in system-info modules: the results of uni.getWindowInfo, uni.getDeviceInfo and uni.getAppBaseInfo.
package uts.sdk.modules.DCloudUniGetSystemInfo

open class GetWindowInfoResult(var pixelRatio: Number, var statusBarHeight: Number)

open class GetDeviceInfoResult(var osTheme: String?, var osLanguage: String?)

open class GetAppBaseInfoResult(var appTheme: String?, var appLanguage: String?)
