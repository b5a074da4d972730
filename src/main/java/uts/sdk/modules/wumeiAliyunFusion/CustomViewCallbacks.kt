package uts.sdk.modules.wumeiAliyunFusion

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.widget.Toast
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel
import com.mobile.auth.gatewayauth.CustomInterface

// Taps on the views that FusionAuthNativeStartCallback adds to the carrier page, and the page's switch link.

// "帮助" in the title bar: the same hint as the phone-login page's help button.
class HelpCustomInterface : CustomInterface {
  override fun onClick(context: Context) {
    Toast.makeText(context, "如登录遇到问题，请联系客服", Toast.LENGTH_SHORT).show()
  }
}

// "微信登录": not offered yet, so it only hints. Repeated taps within 2 s keep the hint on screen instead of
// stacking toasts; FusionAuthNative.destroy cancels a hint that is still showing.
class WechatLoginCustomInterface(private val activity: Activity) : CustomInterface {
  override fun onClick(context: Context) {
    val now = SystemClock.elapsedRealtime()
    // A hint made less than 2 s ago is left showing and the timestamp is not moved, so steady
    // tapping cannot extend the window.
    if (FusionAuthNative.wechatHint != null && now - FusionAuthNative.lastWechatHintAt < 2000) {
      return
    }
    FusionAuthNative.lastWechatHintAt = now
    // Any older hint is cancelled before the new one replaces it, so at most one is ever held.
    FusionAuthNative.wechatHint?.cancel()
    FusionAuthNative.wechatHint = Toast.makeText(activity, "该登录方式正在接入", Toast.LENGTH_SHORT).apply { show() }
  }
}

// "其他登录方式": closes the carrier page (the tap's context) and reports "switch", as the SDK's switch event does.
class OtherLoginCustomInterface : CustomInterface {
  override fun onClick(context: Context) {
    (context as? Activity)?.finish()
    FusionAuthNative.emit("switch")
  }
}

// The carrier page's own "switch login" link (hidden by the page style, kept as a fallback): reports "switch".
class SwitchLoginCallback : FusionNumberAuthModel.SwitchLoginBack {
  override fun onSwitchLogin() {
    FusionAuthNative.emit("switch")
  }
}
