// Stand-in for the uni-app x framework's option classes of uni.* navigation, tab bar, navigation bar, dialog page and app-show calls.
package io.dcloud.uniapp.framework.extapi

open class NavigateToOptions(var url: String = "")

open class SwitchTabOptions(var url: String = "")

open class ReLaunchFail(var errMsg: String = "reLaunch:fail", var errCode: Number = 4)

open class ReLaunchOptions(var url: String = "", var fail: ((ReLaunchFail) -> Unit)? = null)

open class RemoveTabBarBadgeOptions(var index: Number = 0)

open class SetTabBarBadgeOptions(var index: Number = 0, var text: String = "")

open class SetTabBarStyleOptions(
    var color: String? = null,
    var selectedColor: String? = null,
    var backgroundColor: String? = null,
    var borderStyle: String? = null,
)

open class SetNavigationBarColorOptions(var frontColor: String = "#000000", var backgroundColor: String = "#ffffff")

open class OpenDialogPageOptions(var url: String = "")

/** [dialogPage] is the page to close (the caller passes `$page`). */
open class CloseDialogPageOptions(var dialogPage: Any? = null)

open class OnShowOptions
