// Stand-in for the uni-app x navigation APIs: they act on the page stack after the current task, as the real ones do.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.UniRouter
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchFail
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.SwitchTabOptions
import io.dcloud.uniapp.vue.nextTick

/**
 * Success, fail and complete callbacks are never called, unlike the real API.
 */
fun navigateTo(options: NavigateToOptions) = nextTick { UniRouter.navigateTo(options.url) }

fun switchTab(options: SwitchTabOptions) = nextTick { UniRouter.switchTab(options.url) }

fun reLaunch(options: ReLaunchOptions) = nextTick {
    if (!UniRouter.reLaunch(options.url)) options.fail?.invoke(ReLaunchFail("reLaunch:fail page `${options.url}` is not found"))
}

/**
 * delta is ignored here: one page closes.
 */
fun navigateBack(options: Any? = null) = nextTick { UniRouter.navigateBack() }

fun openDialogPage(options: OpenDialogPageOptions) = nextTick { UniRouter.openDialog(options.url) }

fun closeDialogPage(options: CloseDialogPageOptions? = null) = nextTick { UniRouter.closeDialog(options?.dialogPage) }
