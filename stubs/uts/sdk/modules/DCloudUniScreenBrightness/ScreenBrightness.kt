// Stand-in for the uni-app x built-in module DCloudUniScreenBrightness: the options of uni.setKeepScreenOn.
package uts.sdk.modules.DCloudUniScreenBrightness

open class SetKeepScreenOnOptions(var keepScreenOn: Boolean = false)
