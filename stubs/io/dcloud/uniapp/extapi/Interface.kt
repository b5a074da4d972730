// Stand-in for the uni-app x interface, device and media APIs (toast, modal, tab bar, bars, screen, system info, themes, sockets, audio).
package io.dcloud.uniapp.extapi

import android.content.res.Resources
import io.dcloud.uniapp.framework.UniHostState
import io.dcloud.uniapp.framework.extapi.RemoveTabBarBadgeOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarColorOptions
import io.dcloud.uniapp.framework.extapi.SetTabBarBadgeOptions
import io.dcloud.uniapp.framework.extapi.SetTabBarStyleOptions
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniGetSystemInfo.GetAppBaseInfoResult
import uts.sdk.modules.DCloudUniGetSystemInfo.GetDeviceInfoResult
import uts.sdk.modules.DCloudUniGetSystemInfo.GetWindowInfoResult
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniScreenBrightness.SetKeepScreenOnOptions
import uts.sdk.modules.DCloudUniTheme.AppThemeChangeResult
import uts.sdk.modules.DCloudUniTheme.OsThemeChangeResult
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.SocketTask

fun showToast(options: ShowToastOptions) = UniHostState.showToast(options.title, options.icon, options.duration)

/** Opens the modal (or queues it behind the open one); it stays until the host calls UniHostState.answerModal. */
fun showModal(options: ShowModalOptions) { UniHostState.modals.addLast(options) }

fun setTabBarBadge(options: SetTabBarBadgeOptions) { UniHostState.tabBarBadges[options.index.toInt()] = options.text }

fun removeTabBarBadge(options: RemoveTabBarBadgeOptions) { UniHostState.tabBarBadges.remove(options.index.toInt()) }

fun setTabBarStyle(options: SetTabBarStyleOptions) { UniHostState.tabBarStyle = options }

fun setNavigationBarColor(options: SetNavigationBarColorOptions) { UniHostState.navigationBarColor = options }

/**
 * Ignored in this stub; uni-app x keeps the screen on as asked.
 */
fun setKeepScreenOn(options: SetKeepScreenOnOptions) {}

fun getWindowInfo(): GetWindowInfoResult =
    GetWindowInfoResult(pixelRatio = runCatching { Resources.getSystem().displayMetrics.density }.getOrDefault(1f), statusBarHeight = 24)

/**
 * Fixed light theme and zh-Hans here, not the device's own settings.
 */
fun getDeviceInfo(options: Any? = null): GetDeviceInfoResult = GetDeviceInfoResult(osTheme = "light", osLanguage = "zh-Hans")

fun getAppBaseInfo(options: Any? = null): GetAppBaseInfoResult = GetAppBaseInfoResult(appTheme = "light", appLanguage = "zh-Hans")

/** The theme never changes on this device, so the callback is kept by nobody; the result is a listener id. */
fun onAppThemeChange(callback: (AppThemeChangeResult) -> Unit): Number = 0

fun onOsThemeChange(callback: (OsThemeChangeResult) -> Unit): Number = 0

fun connectSocket(options: ConnectSocketOptions): SocketTask = SocketTask.connect(options)

fun createInnerAudioContext(): InnerAudioContext = InnerAudioContext().also { UniHostState.audioContexts.add(it) }
