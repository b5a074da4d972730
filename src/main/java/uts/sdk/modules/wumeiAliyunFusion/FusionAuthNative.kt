/*
 * Wraps the fusion auth SDK in one process-wide controller. initialize builds an
 * AlicomFusionBusiness from a token and scheme code. start opens the login scene on the current
 * uni activity, and the update and complete methods answer the SDK's later requests. SDK events
 * from both the init callback and the per-start callback become short kind strings sent through
 * one five-string callback by emit. A lifecycle hook installed by initialize patches the carrier
 * login activity on each resume: it blocks back navigation, hides two views, aligns the country
 * code and checkbox, and routes login taps through a privacy sheet while the checkbox is
 * unchecked.
 */
package uts.sdk.modules.wumeiAliyunFusion

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import com.alicom.fusion.auth.AlicomFusionAuthCallBack
import com.alicom.fusion.auth.AlicomFusionAuthUICallBack
import com.alicom.fusion.auth.AlicomFusionBusiness
import com.alicom.fusion.auth.AlicomFusionLog
import com.alicom.fusion.auth.HalfWayVerifyResult
import com.alicom.fusion.auth.error.AlicomFusionEvent
import com.alicom.fusion.auth.token.AlicomFusionAuthToken
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.toString
import java.util.WeakHashMap

object FusionAuthNative {
  /**
   * The one live SDK instance, replaced by each initialize and destroyed by destroy. While it is
   * null, start returns false and the scene-stopping calls do nothing.
   */
  private var business: AlicomFusionBusiness? = null
  /**
   * Receives (kind, value, nodeName, errorCode, errorMsg). destroy clears it, so emit drops any
   * event that arrives after teardown.
   */
  private var callback: ((String, String, String, String, String) -> Unit)? = null
  /**
   * Holds the halfway result between a "verify" event and completeHalfwayVerification, which
   * consumes and clears it.
   */
  private var pendingHalfwayResult: HalfWayVerifyResult? = null
  /**
   * Set from main-thread code posted by the init callback, outside the lock. Only
   * EVENT_INIT_SUCCESS sets it to true, and start refuses to run while it is false.
   */
  private var ready = false
  /**
   * Sent back to the SDK on each EVENT_USER_GETTOKEN_SUCCESS. The last non-blank value given to
   * initialize or updateToken decides which token the SDK receives.
   */
  private var currentAuthToken = ""
  /**
   * Emitted as the "verifiedPhone" value when the SDK asks for real auth info. It stays empty
   * until setVerifiedPhone is called.
   */
  private var verifiedPhone = ""
  /**
   * Kept with the callbacks below so destroy can unregister the lifecycle hook. Because initialize
   * calls destroy first, at most one hook stays registered.
   */
  private var lifecycleApplication: Application? = null
  private var lifecycleCallbacks: android.app.Application.ActivityLifecycleCallbacks? = null
  /**
   * The single privacy sheet. While it is showing, no second sheet opens, and its dismiss listener
   * clears this field.
   */
  private var privacyDialog: Dialog? = null
  /**
   * destroy resets this timestamp to 0 and cancels the toast below.
   */
  internal var lastWechatHintAt = 0L
  internal var wechatHint: Toast? = null
  /**
   * Maps each carrier page to the back callback it registered on API 33+, so a later resume can
   * unregister it before registering a new one. Weak keys, plus removal in onActivityDestroyed,
   * keep finished activities from being held.
   */
  private val carrierBackCallbacks = WeakHashMap<Activity, OnBackInvokedCallback>()
  /**
   * Marks carrier pages where both the country code and the checkbox were aligned, so later passes
   * skip the alignment work.
   */
  private val alignedAuthPages = WeakHashMap<Activity, Boolean>()

  /**
   * Returns false and leaves current state untouched when there is no app context or the token or
   * scheme code is blank. A true result only means the instance was created; readiness arrives
   * later through EVENT_INIT_SUCCESS.
   */
  fun initialize(authToken: String, schemeCode: String, eventCallback: (String, String, String, String, String) -> Unit): Boolean = synchronized(this) {
    val context = UTSAndroid.getAppContext() ?: return false
    if (authToken.isBlank() || schemeCode.isBlank()) {
      return false
    }
    // Teardown must come before the assignments below, because destroy clears callback and
    // currentAuthToken and would wipe the new values.
    destroy()
    callback = eventCallback
    currentAuthToken = authToken
    ready = false

    // The carrier page is patched only while an instance exists, since destroy removes this hook.
    installLegacyViewSuppressor(context.getApplicationContext() as? Application)

    AlicomFusionBusiness.useSDKSupplyUMSDK(true, "umeng")
    AlicomFusionLog.setLogEnable(false)
    val instance = AlicomFusionBusiness()
    instance.initWithToken(context, schemeCode, AlicomFusionAuthToken().apply { this.setAuthToken(authToken) })
    instance.setAllPageOrientation(Configuration.ORIENTATION_PORTRAIT)
    instance.setAlicomFusionAuthCallBack(object : AlicomFusionAuthCallBack {
      override fun onEvent(_result: Boolean, _scene: String, event: AlicomFusionEvent?) {
        // Each event is posted to the main looper, so ready and emit run on the main thread in
        // posting order, whatever thread the SDK calls from.
        Handler(Looper.getMainLooper()).post {
          // A null event yields code "", which matches no branch, so nothing is emitted.
          val code = event?.errorCode ?: ""
          val message = event?.errorMsg ?: ""
          if (code == AlicomFusionEvent.EVENT_INIT_SUCCESS) {
            ready = true
          }
          // There is no return here, so EVENT_INIT_FAILED also reaches the shared failure branch
          // at the end and is emitted as "failure".
          if (code == AlicomFusionEvent.EVENT_INIT_FAILED) {
            ready = false
          }
          // Answers the SDK's token request with the stored token and emits nothing to the host.
          if (code == AlicomFusionEvent.EVENT_USER_GETTOKEN_SUCCESS) {
            instance.updateToken(AlicomFusionAuthToken().apply { this.setAuthToken(currentAuthToken) })
            return@post
          }
          // The host must later call completeHalfwayVerification, which resolves the result stored
          // here.
          if (code == AlicomFusionEvent.EVENT_GET_VERIFY_RESULT) {
            pendingHalfwayResult = event?.getHalfwayAuthResult()
            emit("verify", message)
            return@post
          }
          if (code == AlicomFusionEvent.EVENT_GET_REAL_AUTH_INFO) {
            emit("verifiedPhone", verifiedPhone)
            return@post
          }
          // emitEvent forwards only the event's code and message, with empty value and nodeName.
          if (code == AlicomFusionEvent.EVENT_CLICK_PROTOCOL_LINK) {
            emitEvent("protocolLink", event)
            return@post
          }
          if (code == AlicomFusionEvent.EVENT_CLICK_PROTOCOL_PRIVACY_CHECKBOX_ALERT) {
            emitEvent("privacyAlert", event)
            return@post
          }
          if (code == AlicomFusionEvent.EVENT_CLICK_PROTOCOL_CHECKBOX) {
            emitEvent("checkboxStatus", event)
            return@post
          }
          if (code == AlicomFusionEvent.EVENT_CLICK_LOGIN_BTN) {
            emitEvent("loginButton", event)
            return@post
          }
          if (code == AlicomFusionEvent.EVENT_ONEKEY_SWITCH) {
            emitEvent("switch", event)
            return@post
          }
          if (code == AlicomFusionEvent.EVENT_FBK_CLICK) {
            emitEvent("feedback", event)
            return@post
          }
          if (code == AlicomFusionEvent.EVENT_FALLING) {
            emitEvent("falling", event)
            return@post
          }
          if (code == AlicomFusionEvent.EVENT_CLOSE_CLICK) {
            emitEvent("close", event)
            return@post
          }
          if (code == AlicomFusionEvent.EVENT_ONEKEY_LOGIN_SUCCESS) {
            emit("success", message)
            return@post
          }
          // These four codes share the "failure" kind. Codes not matched anywhere above, such as
          // EVENT_INIT_SUCCESS, end here without emitting.
          if (code == AlicomFusionEvent.EVENT_INIT_FAILED || code == AlicomFusionEvent.EVENT_USER_GETTOKEN_FAILED || code == AlicomFusionEvent.EVENT_ONEKEY_LOGIN_FAILED || code == AlicomFusionEvent.EVENT_LOAD_OAUTH_FAILED) {
            emitEvent("failure", event)
          }
        }
      }
    })
    business = instance
    return true
  }

  /**
   * Returns false when there is no uni activity, no instance, or the SDK is not ready. Otherwise
   * it queues the scene start on the UI thread and returns true at once, so true does not mean the
   * page opened.
   */
  fun start(): Boolean = synchronized(this) {
    val activity = UTSAndroid.getUniActivity() ?: return false
    val instance = business ?: return false
    if (!ready) {
      return false
    }
    activity.runOnUiThread {
      instance.startSceneWithTemplateId(activity, "100001", object : FusionAuthNativeStartCallback(activity, instance) {
        override fun onEvent(_result: Boolean, _scene: String, event: AlicomFusionEvent?) {
          // Null events are dropped here, whereas the init callback maps them to empty strings.
          if (event == null) {
            return
          }
          val code = event.errorCode
          val message = event.errorMsg
          if (code == AlicomFusionEvent.EVENT_ONEKEY_SWITCH) {
            // runCatching lets the event still be emitted even if stopping the scene or finishing
            // the activity throws.
            runCatching {
              instance.stopSceneWithTemplateId("100001")
              activity.finish()
            }
            emitEvent("switch", event)
            return
          }
          if (code == AlicomFusionEvent.EVENT_GET_VERIFY_RESULT) {
            pendingHalfwayResult = event.getHalfwayAuthResult()
            emit("verify", message)
            return
          }
          if (code == AlicomFusionEvent.EVENT_GET_REAL_AUTH_INFO) {
            emit("verifiedPhone", verifiedPhone)
            return
          }
          if (code == AlicomFusionEvent.EVENT_CLICK_PROTOCOL_LINK) {
            emitEvent("protocolLink", event)
            return
          }
          if (code == AlicomFusionEvent.EVENT_CLICK_PROTOCOL_PRIVACY_CHECKBOX_ALERT) {
            emitEvent("privacyAlert", event)
            return
          }
          if (code == AlicomFusionEvent.EVENT_CLICK_PROTOCOL_CHECKBOX) {
            emitEvent("checkboxStatus", event)
            return
          }
          if (code == AlicomFusionEvent.EVENT_CLICK_LOGIN_BTN) {
            emitEvent("loginButton", event)
            return
          }
          // Falling back and closing both end the scene and finish the activity passed to the
          // scene; only the emitted kind differs.
          if (code == AlicomFusionEvent.EVENT_FALLING || code == AlicomFusionEvent.EVENT_CLOSE_CLICK) {
            runCatching {
              instance.stopSceneWithTemplateId("100001")
              activity.finish()
            }
            emitEvent(if (code == AlicomFusionEvent.EVENT_FALLING) "falling" else "close", event)
            return
          }
          // Feedback stops the scene but leaves the activity open.
          if (code == AlicomFusionEvent.EVENT_FBK_CLICK) {
            runCatching {
              instance.stopSceneWithTemplateId("100001")
            }
            emitEvent("feedback", event)
            return
          }
          if (code == AlicomFusionEvent.EVENT_ONEKEY_LOGIN_SUCCESS) {
            runCatching {
              instance.stopSceneWithTemplateId("100001")
              activity.finish()
            }
            emit("success", message)
            return
          }
          // Codes not listed here, including token requests and init events, produce nothing from
          // this callback.
          if (code == AlicomFusionEvent.EVENT_ONEKEY_LOGIN_FAILED || code == AlicomFusionEvent.EVENT_LOAD_OAUTH_FAILED) {
            emitEvent("failure", event)
            return
          }
        }
      })
    }
    return true
  }

  /**
   * A blank token is ignored and the previous one kept. Without an instance the value is only
   * stored, and the next initialize overwrites it.
   */
  fun updateToken(authToken: String): Unit = synchronized(this) {
    if (authToken.isBlank()) {
      return@synchronized
    }
    currentAuthToken = authToken
    val current = business
    if (current != null) {
      current.updateToken(AlicomFusionAuthToken().apply { this.setAuthToken(authToken) })
    }
  }

  /**
   * true continues the scene and false stops it. Both are no-ops while no instance exists.
   */
  fun completeVerification(success: Boolean): Unit = synchronized(this) {
    if (success) {
      business?.continueSceneWithTemplateId("100001", true)
    } else {
      business?.stopSceneWithTemplateId("100001")
    }
  }

  /**
   * true resolves the held halfway result, while false stops the scene instead. The held result is
   * cleared either way, so a repeat call with true does nothing.
   */
  fun completeHalfwayVerification(success: Boolean): Unit = synchronized(this) {
    if (success) {
      pendingHalfwayResult?.verifyResult(true)
    } else {
      business?.stopSceneWithTemplateId("100001")
    }
    pendingHalfwayResult = null
  }

  fun setVerifiedPhone(phoneNumber: String): Unit = synchronized(this) {
    verifiedPhone = phoneNumber
  }

  /**
   * Returns every field to its initial value, so a second call does no more than the first.
   */
  fun destroy(): Unit = synchronized(this) {
    pendingHalfwayResult = null
    ready = false
    verifiedPhone = ""
    currentAuthToken = ""
    business?.destory()
    business = null
    // Clearing the callback means events already posted but not yet run reach emit with no
    // callback and are dropped.
    callback = null
    (lifecycleCallbacks as? android.app.Application.ActivityLifecycleCallbacks)?.let { (lifecycleApplication as? Application)?.unregisterActivityLifecycleCallbacks(it) }
    lifecycleCallbacks = null
    lifecycleApplication = null
    // Clearing these maps makes the next initialize align and bind carrier pages again from
    // scratch.
    alignedAuthPages.clear()
    privacyBoundPages.clear()
    privacyDialog?.dismiss()
    privacyDialog = null
    wechatHint?.cancel()
    wechatHint = null
    lastWechatHintAt = 0
    carrierBackCallbacks.clear()
  }

  /**
   * The hook sees every activity in the app; the helpers it calls return early unless the activity
   * is the carrier login page.
   */
  private fun installLegacyViewSuppressor(application: Application?): Unit {
    if (application == null) {
      return
    }
    val callbacks = object : android.app.Application.ActivityLifecycleCallbacks {
      // Where the platform delivers both resumed and post-resumed callbacks, each resume runs the
      // back block and the view pass twice.
      override fun onActivityPostResumed(activity: Activity) {
        blockCarrierPageBack(activity)
        suppressLegacyViews(activity)
      }
      override fun onActivityResumed(activity: Activity) {
        blockCarrierPageBack(activity)
        suppressLegacyViews(activity)
      }
      override fun onActivityCreated(_activity: Activity, _savedInstanceState: Bundle?) {}
      override fun onActivityStarted(_activity: Activity) {}
      override fun onActivityPaused(_activity: Activity) {}
      override fun onActivityStopped(_activity: Activity) {}
      override fun onActivitySaveInstanceState(_activity: Activity, _outState: Bundle) {}
      // Drops the stored back callback once the activity is gone.
      override fun onActivityDestroyed(activity: Activity) {
        carrierBackCallbacks.remove(activity)
      }
    }
    application.registerActivityLifecycleCallbacks(callbacks)
    lifecycleApplication = application
    lifecycleCallbacks = callbacks
  }

  // Keeps the back key and the system back gesture from closing the carrier login page.
  private fun blockCarrierPageBack(activity: Activity): Unit {
    // Only the carrier SDK's login activity, matched by exact class name, is affected.
    if (activity.javaClass.name != "com.mobile.auth.gatewayauth.LoginAuthActivity") {
      return
    }
    val original = activity.getWindow().getCallback()
    // The type check stops a second resume from wrapping the wrapper again.
    if (original != null && original !is CarrierBackWindowCallback) {
      activity.getWindow().setCallback(CarrierBackWindowCallback(original))
    }
    // On API 33+ the back gesture can reach the activity through OnBackInvokedDispatcher rather
    // than key events, and the empty callback registered here consumes it. Any previous callback
    // is removed first, so each page holds at most one.
    if (Build.VERSION.SDK_INT >= 33) {
      val previous = carrierBackCallbacks.remove(activity)
      if (previous != null) {
        activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(previous)
      }
      val callback = android.window.OnBackInvokedCallback { }
      activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
      carrierBackCallbacks[activity] = callback
    }
  }

  /**
   * Views are looked up by resource name in the app's package. An id of 0 means the page has no
   * such view, and that name is skipped.
   */
  private fun suppressLegacyViewsHide(activity: Activity): Unit {
    val names = listOf("tv_otherNumber", "tv_logintext")
    names.forEach { name ->
      val id = activity.getResources().getIdentifier(name, "id", activity.getPackageName())
      if (id != 0) {
        activity.findViewById<View>(id)?.setVisibility(View.GONE)
      }
    }
    alignLoginText(activity)
    bindInlinePrivacy(activity)
  }

  /**
   * The pass runs now and again at 100, 300, 800 and 1500 ms, to catch views the carrier page adds
   * or lays out after resuming. Alignment needs nonzero heights, so early passes may change
   * nothing.
   */
  internal fun suppressLegacyViews(activity: Activity): Unit {
    suppressLegacyViewsHide(activity)
    // Repeat the pass at increasing delays.
    listOf<Long>(100, 300, 800, 1500).forEach { delay ->
      activity.getWindow().getDecorView()?.postDelayed({
        suppressLegacyViewsHide(activity)
      }, delay)
    }
  }

  /**
   * Marks carrier pages whose login button already has the privacy listeners, so later passes do
   * not attach them again.
   */
  private val privacyBoundPages = WeakHashMap<Activity, Boolean>()

  // Shows the privacy sheet instead of logging in while the checkbox is unchecked.
  private fun bindInlinePrivacy(activity: Activity): Unit {
    if (activity.javaClass.name != "com.mobile.auth.gatewayauth.LoginAuthActivity") {
      return
    }
    // If any of the three views below is missing, the method returns before marking the page, so a
    // later delayed pass tries again.
    if (privacyBoundPages[activity] == true) {
      return
    }
    val login = bindInlinePrivacyNamed(activity, "authsdk_login_view") ?: return
    val checkbox = bindInlinePrivacyFindCheck(bindInlinePrivacyNamed(activity, "authsdk_checkbox_view")) ?: return
    val protocol = bindInlinePrivacyFindProtocol(bindInlinePrivacyNamed(activity, "authsdk_protocol_view")) ?: return
    // When the checkbox is checked, the listener returns false so the normal click goes through.
    // When it is unchecked, every touch is consumed, so the press never becomes a click, and the
    // sheet opens only on ACTION_UP.
    login.setOnTouchListener { _, event ->
      if (checkbox.isChecked()) {
        false
      } else {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
          bindInlinePrivacyShowPrivacy(activity, protocol, checkbox, login)
        }
        true
      }
    }
    // Accessibility click actions are held back the same way, so screen-reader users also get the
    // sheet while the box is unchecked.
    login.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
      override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK && !checkbox.isChecked()) {
          bindInlinePrivacyShowPrivacy(activity, protocol, checkbox, login)
          return true
        }
        return super.performAccessibilityAction(host, action, args)
      }
    })
    privacyBoundPages[activity] = true
  }

  /**
   * Returns null when no id exists for the name, or when the id exists but the view is not in this
   * page.
   */
  private fun bindInlinePrivacyNamed(activity: Activity, name: String): View? {
    val id = activity.getResources().getIdentifier(name, "id", activity.getPackageName())
    return if (id != 0) activity.findViewById<View>(id) else null
  }

  /**
   * Searches depth-first in child order and returns the first CheckBox, which may be the view
   * itself. A null view gives null.
   */
  private fun bindInlinePrivacyFindCheck(view: View?): CheckBox? {
    if (view is CheckBox) {
      return view
    }
    if (view is ViewGroup) {
      for (index in 0 until view.getChildCount()) {
        val result = bindInlinePrivacyFindCheck(view.getChildAt(index))
        if (result != null) {
          return result
        }
      }
    }
    return null
  }

  private fun bindInlinePrivacyFindProtocol(view: View?): TextView? {
    // CheckBox is a subclass of TextView, so it is excluded explicitly, and empty texts are
    // skipped.
    if (view is TextView && view !is CheckBox && view.getText().length > 0) {
      return view
    }
    if (view is ViewGroup) {
      for (index in 0 until view.getChildCount()) {
        val result = bindInlinePrivacyFindProtocol(view.getChildAt(index))
        if (result != null) {
          return result
        }
      }
    }
    return null
  }

  private fun bindInlinePrivacyShowPrivacy(activity: Activity, protocol: TextView, checkbox: CheckBox, login: View): Unit {
    // Opens nothing while a sheet is already showing or the activity is finishing.
    if (privacyDialog?.isShowing == true || activity.isFinishing()) {
      return
    }
    val dialog = Dialog(activity)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val panel = LinearLayout(activity)
    panel.setOrientation(LinearLayout.VERTICAL)
    panel.setPadding(activity.dp(16), activity.dp(10), activity.dp(16), activity.dp(20))
    panel.setBackground(GradientDrawable().apply {
      this.setColor(Color.WHITE)
      // The radii come as x,y pairs for the top-left, top-right, bottom-right and bottom-left
      // corners, so only the top corners are rounded at 16 dp.
      this.setCornerRadii(floatArrayOf(activity.dp(16).toFloat(), activity.dp(16).toFloat(), activity.dp(16).toFloat(), activity.dp(16).toFloat(), 0F, 0F, 0F, 0F))
    })
    val header = RelativeLayout(activity)
    val titleView = TextView(activity)
    titleView.setText("请阅读并同意以下条款")
    titleView.setTextSize(15f)
    titleView.setTextColor(Color.parseColor("#20242B"))
    titleView.setGravity(Gravity.CENTER)
    header.addView(titleView, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dp(44)))
    val closeView = ImageView(activity)
    closeView.setContentDescription("关闭协议确认")
    val icon = closeView.getResources().getIdentifier("wumei_privacy_close", "drawable", activity.getPackageName())
    if (icon != 0) {
      closeView.setImageResource(icon)
    }
    closeView.setPadding(activity.dp(13), activity.dp(13), activity.dp(13), activity.dp(13))
    closeView.setOnClickListener { dialog.dismiss() }
    val closeParams = RelativeLayout.LayoutParams(activity.dp(44), activity.dp(44))
    closeParams.addRule(RelativeLayout.ALIGN_PARENT_END)
    header.addView(closeView, closeParams)
    panel.addView(header)
    val termsView = TextView(activity)
    // Works on a copy, so the color spans added here do not change the carrier page's own protocol
    // text. The ClickableSpans keep the page's own link handlers.
    val terms = android.text.SpannableString(protocol.getText())
    val links = terms.getSpans(0, terms.length, android.text.style.ClickableSpan::class.java)
    // Colors each link range of the copied text.
    links.forEach { link ->
      terms.setSpan(android.text.style.ForegroundColorSpan(Color.parseColor("#4A9FFF")), terms.getSpanStart(link), terms.getSpanEnd(link), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    termsView.setText(terms)
    termsView.setTextSize(12f)
    termsView.setTextColor(Color.parseColor("#727780"))
    termsView.setLinkTextColor(Color.parseColor("#4A9FFF"))
    termsView.setMovementMethod(LinkMovementMethod.getInstance())
    termsView.setGravity(Gravity.CENTER)
    termsView.setPadding(activity.dp(12), activity.dp(18), activity.dp(12), activity.dp(18))
    panel.addView(termsView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dp(108)))
    val confirmView = TextView(activity)
    confirmView.setText("同意并继续")
    confirmView.setTextSize(17f)
    confirmView.setTextColor(Color.WHITE)
    confirmView.setGravity(Gravity.CENTER)
    confirmView.setBackground(GradientDrawable().apply {
      this.setColor(Color.parseColor("#FF5728"))
      this.setCornerRadius(activity.dp(24).toFloat())
    })
    confirmView.setOnClickListener {
      // performClick is used rather than setting the state directly, so the checkbox's own click
      // handling runs. After that, login.performClick bypasses the touch listener and starts the
      // login.
      if (checkbox.isChecked() != true) {
        checkbox.performClick()
      }
      dialog.dismiss()
      login.performClick()
    }
    panel.addView(confirmView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.dp(44)))
    dialog.setContentView(panel)
    // Clears the field only if it still refers to this dialog, so a newer sheet is not forgotten.
    dialog.setOnDismissListener {
      if (privacyDialog == dialog) {
        privacyDialog = null
      }
    }
    privacyDialog = dialog
    val window = dialog.getWindow()
    if (window != null) {
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      window.setGravity(Gravity.BOTTOM)
      window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
      val attributes = window.getAttributes()
      attributes.dimAmount = 0.60f
      // Setting the window animations to 0 makes the sheet appear and vanish without the default
      // dialog animation.
      attributes.windowAnimations = 0
      window.setAttributes(attributes)
      window.setNavigationBarColor(Color.WHITE)
    }
    dialog.show()
    // The full-width, content-height layout is applied to the window after show.
    dialog.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  // Moves the country code and the checkbox so they sit on the glyph bottoms of the neighbouring texts.
  private fun alignLoginText(activity: Activity): Unit {
    if (activity.javaClass.name != "com.mobile.auth.gatewayauth.LoginAuthActivity") {
      return
    }
    if (alignedAuthPages[activity] == true) {
      return
    }
    // The country-code view is found by its tag anywhere in the decor view.
    val country = activity.getWindow().getDecorView()?.findViewWithTag<TextView>("wumeiCountryCode")
    val number = alignLoginTextFirstText(alignLoginTextNamedView(activity, "authsdk_number_view"))
    // A height of 0 means the number view is not laid out yet, so this pass skips the country
    // shift.
    if (country != null && number != null && number.getHeight() > 0) {
      val target = alignLoginTextGlyphBottom(number, number.getText().toString(10))
      val current = alignLoginTextGlyphBottom(country, "+86")
      country.setTranslationY(country.getTranslationY() + (target - current - activity.dp(2)))
    }

    val checkbox = alignLoginTextNamedView(activity, "authsdk_checkbox_view")
    val protocol = alignLoginTextNamedView(activity, "authsdk_protocol_view") as? ViewGroup
    var protocolText: TextView? = null
    // Scanning the protocol group's direct children, the last non-empty text that is not the
    // checkbox wins.
    if (checkbox != null && protocol != null) {
      for (index in 0 until protocol.getChildCount()) {
        val child = protocol.getChildAt(index)
        if (child != checkbox) {
          val text = alignLoginTextFirstText(child)
          if (text != null && text.getText().length > 0) {
            protocolText = text
          }
        }
      }
      val text = protocolText
      // Returning here before layout leaves the page unmarked, so a later delayed pass retries.
      if (text == null || text.getHeight() <= 0 || checkbox.getHeight() <= 0) {
        return
      }
      val protocolLocation = IntArray(2)
      // The array holds the checkbox position. For example, top 900 plus height 60 gives a bottom
      // of 960, and a text glyph bottom of 950 adds −10 to the translation.
      checkbox.getLocationInWindow(protocolLocation)
      val protocolTarget = alignLoginTextGlyphBottom(text, "我已阅读并同意")
      val protocolBottom = protocolLocation[1] + checkbox.getHeight()
      checkbox.setTranslationY(checkbox.getTranslationY() + (protocolTarget - protocolBottom))
      // The page is marked done only when both shifts were possible. getLocationInWindow includes
      // the current translation, so repeated passes before that compute a shift near zero instead
      // of stacking.
      if (country != null && number != null && number.getHeight() > 0) {
        alignedAuthPages[activity] = true
      }
    }
  }

  /**
   * Depth-first, returning the first TextView found, possibly the view itself. A CheckBox also
   * counts here.
   */
  private fun alignLoginTextFirstText(view: View?): TextView? {
    if (view is TextView) {
      return view
    }
    if (view is ViewGroup) {
      for (index in 0 until view.getChildCount()) {
        val text = alignLoginTextFirstText(view.getChildAt(index))
        if (text != null) {
          return text
        }
      }
    }
    return null
  }

  private fun alignLoginTextNamedView(activity: Activity, name: String): View? {
    val id = activity.getResources().getIdentifier(name, "id", activity.getPackageName())
    return if (id != 0) activity.findViewById<View>(id) else null
  }

  /**
   * The result is the view's window y, plus its baseline offset, plus the sample's bounds bottom,
   * which is relative to the baseline. For example, 400 + 40 + 0 for a sample with no descenders
   * gives 440.
   */
  private fun alignLoginTextGlyphBottom(textView: TextView, sample: String): Float {
    val bounds = Rect()
    textView.getPaint().getTextBounds(sample, 0, sample.length, bounds)
    val location = IntArray(2)
    textView.getLocationInWindow(location)
    return location[1].toFloat() + textView.getBaseline().toFloat() + bounds.bottom.toFloat()
  }

  private fun emitEvent(kind: String, event: AlicomFusionEvent?): Unit {
    emit(kind, "", "", event)
  }

  /**
   * Rounds by adding 0.5 before truncating. For example, 13 dp at density 1.5 gives 19.5 + 0.5 =
   * 20 px.
   */
  internal fun Context.dp(value: Int): Int {
    return (value * this.getResources().getDisplayMetrics().density + 0.5f).toInt()
  }

  /**
   * Does nothing while no callback is set. A null event sends empty code and message strings.
   */
  internal fun emit(kind: String, value: String = "", nodeName: String = "", event: AlicomFusionEvent? = null): Unit {
    callback?.invoke(kind, value, nodeName, event?.errorCode ?: "", event?.errorMsg ?: "")
  }

  /**
   * Wraps the carrier page's window callback so back key events, both down and up, stop here and
   * the activity never sees them.
   */
  private class CarrierBackWindowCallback(private val original: Window.Callback) : Window.Callback {
    // Swallows the back key; everything else goes to the original callback.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
      if (event.keyCode == KeyEvent.KEYCODE_BACK) {
        return true
      }
      return original.dispatchKeyEvent(event)
    }

    /**
     * This and every following method delegate unchanged to the wrapped callback, so touch, menus,
     * focus and accessibility behave as before.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
      return original.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
      return original.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
      return original.dispatchPopulateAccessibilityEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
      return original.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
      return original.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: android.view.ActionMode?) {
      original.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: android.view.ActionMode?) {
      original.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
      original.onAttachedToWindow()
    }

    override fun onContentChanged() {
      original.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
      return original.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
      return original.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
      original.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
      return original.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
      return original.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu): Unit {
      original.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
      return original.onPreparePanel(featureId, view, menu)
    }

    override fun onSearchRequested(): Boolean {
      return original.onSearchRequested()
    }

    override fun onSearchRequested(searchEvent: android.view.SearchEvent?): Boolean {
      return original.onSearchRequested(searchEvent)
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?): Unit {
      original.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean): Unit {
      original.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: android.view.ActionMode.Callback?): android.view.ActionMode? {
      return original.onWindowStartingActionMode(callback)
    }

    override fun onWindowStartingActionMode(callback: android.view.ActionMode.Callback?, type: Int): android.view.ActionMode? {
      return original.onWindowStartingActionMode(callback, type)
    }
  }
}
