// Stand-in for the uni-app x built-in module DCloudUniModal: the options and results of uni.showModal.
package uts.sdk.modules.DCloudUniModal

open class ShowModalSuccess(var confirm: Boolean, var cancel: Boolean)

open class ShowModalFail(var errMsg: String = "showModal:fail", var errCode: Number = 4)

open class ShowModalOptions(
    var title: String = "",
    var content: String = "",
    var showCancel: Boolean = true,
    var cancelText: String = "取消",
    var confirmText: String = "确定",
    var confirmColor: String = "#007aff",
    var success: ((ShowModalSuccess) -> Unit)? = null,
    var fail: ((ShowModalFail) -> Unit)? = null,
    var complete: ((Any) -> Unit)? = null,
)
