// Stand-in for the uni-app x built-in module DCloudUniTheme: the results passed to uni.onAppThemeChange / uni.onOsThemeChange.
package uts.sdk.modules.DCloudUniTheme

open class AppThemeChangeResult(var appTheme: String)

open class OsThemeChangeResult(var osTheme: String)
