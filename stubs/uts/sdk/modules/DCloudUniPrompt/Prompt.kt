// Stand-in for the uni-app x built-in module DCloudUniPrompt: the options of uni.showToast.
package uts.sdk.modules.DCloudUniPrompt

open class ShowToastOptions(var title: String = "", var icon: String = "success", var duration: Number = 1500)
