/*
 * Styles the one-click phone-number login page of the fusion auth SDK and turns away its two SMS
 * pages. When the number-verification UI callback arrives, the activity's display metrics and
 * packaged resources are read. The model's builder is then configured in one chain, and optional
 * drawables are applied only when they exist in the app package. Five overlay views are registered
 * on the page body or the title bar, and three of them carry custom interfaces for their taps.
 * Both SMS callbacks stop the same fixed scene template and emit one_click_unavailable.
 */
package uts.sdk.modules.wumeiAliyunFusion

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alicom.fusion.auth.AlicomFusionAuthUICallBack
import com.alicom.fusion.auth.AlicomFusionBusiness
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView
import com.alicom.fusion.auth.upsms.AlicomFusionUpSMSView
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig

// 融合认证 UI 回调：定制一键登录页；短信相关页面不使用
abstract class FusionAuthNativeStartCallback(
  private val activity: Activity,
  private val instance: AlicomFusionBusiness,
) : AlicomFusionAuthUICallBack {

  /**
   * All work goes through model: builder setters for the built-in widgets, addAuthRegistViewConfig
   * for extra views and setSwitchLoginBack for the switch callback. templateId and nodeId are not
   * read.
   */
  override fun onPhoneNumberVerifyUICustomView(
    templateId: String?,
    nodeId: String?,
    model: FusionNumberAuthModel?,
  ) {
    // With a null model, no event is emitted, no legacy views are suppressed and no styling is
    // applied.
    if (model == null) return

    // The shown event goes out before any styling, so it has already fired if a later step throws.
    FusionAuthNative.emit("auth_page_shown")
    FusionAuthNative.suppressLegacyViews(activity)

    // ── 配色 ────────────────────────────
    val pageBg = Color.WHITE
    val primary = Color.parseColor("#FF5728")        // 品牌主色（Slogan / 按钮）
    val textPrimary = Color.parseColor("#20242B")    // 号码、标题
    val textSecondary = Color.parseColor("#727780")  // 协议文字
    val linkBlue = Color.parseColor("#4A9FFF")       // 链接色
    val density = activity.resources.displayMetrics.density
    // Overlay LayoutParams take pixels, so every size and margin in the overlay views below passes
    // through this helper. Builder setters receive the plain numbers instead.
    fun dp(v: Int): Int = FusionAuthNative.run { activity.dp(v) }
    // Screen width in dp, truncated. For example, 1080 px at density 2.75 gives 392.7, which toInt
    // makes 392, stored as 392f. The privacy alert is then 392 wide and its button 392 - 32 = 360.
    val screenWDp = (activity.resources.displayMetrics.widthPixels / density).toInt().toFloat()

    // 按钮圆角胶囊
    val primaryPill = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      // GradientDrawable corner radius is in raw pixels and is not passed through dp(), so the
      // rounding does not scale with density.
      cornerRadius = 64f
      setColor(primary)
    }
    // Used only as the background of the WeChat overlay row.
    val wechatPill = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      cornerRadius = 64f
      setColor(Color.parseColor("#F0F1F4"))
    }

    // Each setter returns the builder, so the page style is one chain. The later model.builder
    // calls below add properties to the same builder. Because the box starts unchecked and the
    // alert is enabled with auto-login, tapping the login button unchecked goes through the bottom
    // alert.
    model.builder
      // ── 整页：白底 ─────────────────────────
      .setPageBackgroundDrawable(ColorDrawable(pageBg))
      .setStatusBarColor(pageBg)
      .setBottomNavColor(pageBg)
      .setNavColor(pageBg)
      // 顶部导航：无标题，隐藏返回键
      .setNavText("")
      .setNavTextColor(textSecondary)
      .setNavTextSizeDp(16)
      .setNavHidden(false)
      .setNavReturnHidden(true)
      .setLogoHidden(true)
      .hiddenLoginText(true)
      // Slogan 作品牌字标，橙色 38
      .setSloganText("舞美租赁")
      .setSloganTextColor(primary)
      .setSloganTextSizeDp(38)
      .setSloganOffsetY(86)
      // 手机号：深色 28，隐藏国家码
      .setNumberColor(textPrimary)
      .setNumberSizeDp(28)
      .hiddenNumberCountry(true)
      .setNumFieldOffsetY(316)
      // 主按钮：圆角胶囊；隐藏切换登录
      .setLogBtnText("一键登录")
      .setLogBtnTextColor(Color.WHITE)
      .setLogBtnTextSizeDp(17)
      .setLogBtnHeight(54)
      .setLogBtnMarginLeftAndRight(28)
      .setLogBtnOffsetY(376)
      .setLogBtnBackgroundDrawable(primaryPill)
      .setSwitchAccHidden(true)
      .hiddenSwtichLogin(true)
      // 协议：灰色文字，12x12 勾选框
      .setPrivacyTextSizeDp(12)
      .setPrivacyBefore("我已阅读并同意")
      .setPrivacyEnd("")
      .setPrivacyOneColor(textSecondary)
      .setPrivacyTwoColor(textSecondary)
      .setPrivacyThreeColor(textSecondary)
      .setPrivacyOperatorColor(textSecondary)
      .setPrivacyMargin(28)
      .setCheckBoxWidth(12)
      .setCheckBoxHeight(12)
      .setPrivacyOffsetY_B(38)
      // 默认不勾选
      .setPrivacyState(false)
      // ── 协议弹窗：底部弹出 ────
      .setPrivacyAlertIsNeedShow(true)
      // 同意后自动登录
      .setPrivacyAlertIsNeedAutoLogin(true)
      .setPrivacyAlertAlignment(Gravity.BOTTOM)
      // 满屏宽，上方圆角
      .setPrivacyAlertWidth(screenWDp.toInt())
      .setPrivacyAlertHeight(220)
      .setPrivacyAlertOffsetY(0)
      .setPrivacyAlertCornerRadiusArray(intArrayOf(16, 16, 0, 0))
      // 白底，半透明蒙层
      .setPrivacyAlertBackgroundColor(pageBg)
      .setPrivacyAlertTitleBackgroundColor(pageBg)
      .setPrivacyAlertContentBackgroundColor(pageBg)
      .setPrivacyAlertMaskAlpha(0.6f)
      // 标题
      .setPrivacyAlertTitleContent("请阅读并同意以下条款")
      .setPrivacyAlertTitleColor(textPrimary)
      .setPrivacyAlertTitleTextSize(15)
      // 内容：灰色基色，协议与运营商链接为蓝色
      .setPrivacyAlertContentTextSize(12)
      .setPrivacyAlertContentBaseColor(textSecondary)
      .setPrivacyAlertOneColor(linkBlue)
      .setPrivacyAlertTwoColor(linkBlue)
      .setPrivacyAlertOperatorColor(linkBlue)
      .setPrivacyAlertBefore("")
      .setPrivacyAlertEnd("")
      .setPrivacyAlertContentAlignment(Gravity.CENTER)
      .setPrivacyAlertContentHorizontalMargin(24)
      .setPrivacyAlertContentVerticalMargin(24)
      // 按钮：与主按钮同样式，底部居中，两侧各留 16
      .setPrivacyAlertBtnContent("同意并继续")
      .setPrivacyAlertBtnTextSize(17)
      .setPrivacyAlertBtnTextColor(Color.WHITE)
      .setPrivacyAlertBtnBackgroundImgDrawable(primaryPill)
      .setPrivacyAlertBtnWidth(screenWDp.toInt() - 32)
      .setPrivacyAlertBtnHeigth(44)
      .setPrivacyAlertBtnGrivaty(intArrayOf(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL))
      .setPrivacyAlertBtnVerticalMargin(20)
      // 显示关闭按钮
      .setPrivacyAlertCloseBtnShow(true)
      // 进出场动画
      .setPrivacyAlertEntryAnimation("wumei_privacy_enter")
      .setPrivacyAlertExitAnimation("wumei_privacy_exit")
      .setLightColor(true)
      .setHiddenLoading(false)
    
    // 资源存在时替换隐私勾选框与弹窗关闭按钮图片（drawable）
    val resId = activity.resources.getIdentifier("wumei_privacy_checked", "drawable", activity.packageName)
    // getIdentifier returns 0 when a drawable with that name is not packaged, which is what the
    // checks below test. A renamed or missing resource simply skips its override.
    val resIdUnchecked = activity.resources.getIdentifier("wumei_privacy_unchecked", "drawable", activity.packageName)
    val resIdClose = activity.resources.getIdentifier("wumei_privacy_close", "drawable", activity.packageName)
    // The close icon and its 18 by 18 size are set only when its drawable exists.
    if (resIdClose != 0) {
      model.builder
        .setPrivacyAlertCloseImagDrawable(activity.getDrawable(resIdClose))
        .setPrivacyAlertCloseImgWidth(18)
        .setPrivacyAlertCloseImgHeight(18)
    }
    // Checked and unchecked images are replaced only as a pair, so the box never mixes an app
    // image with the builder's other image.
    if (resId != 0 && resIdUnchecked != 0) {
      model.builder
        .setCheckedImgDrawable(activity.getDrawable(resId))
        .setUncheckedImgDrawable(activity.getDrawable(resIdUnchecked))
    }

    // 叠加：帮助（标题栏右侧，16 灰色）
    model.addAuthRegistViewConfig(
      "wumeiHelp",
      AuthRegisterViewConfig.Builder()
        .setView(TextView(activity).apply {
          text = "帮助"
          setTextColor(textSecondary)
          textSize = 16f
          gravity = Gravity.CENTER
          // A 72 by 52 box pinned to the end edge of the title bar, vertically centred, with 10 of
          // end margin.
          layoutParams = RelativeLayout.LayoutParams(dp(72), dp(52)).apply {
            setMargins(0, 0, dp(10), 0)
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
          }
        })
        .setRootViewId(1) // 1 = 标题栏
        .setCustomInterface(HelpCustomInterface())
        .build(),
    )

    // 叠加：副标语 "登录后开启专业设备租赁"（18 #4B525D，水平居中）
    model.addAuthRegistViewConfig(
      "wumeiTagline",
      AuthRegisterViewConfig.Builder()
        .setView(TextView(activity).apply {
          text = "登录后开启专业设备租赁"
          setTextColor(Color.parseColor("#4B525D"))
          textSize = 18f
          gravity = Gravity.CENTER
          layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
          ).apply {
            // Placed 151 from the top of the page body and centred horizontally. Its width follows
            // its text.
            topMargin = dp(151)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
          }
        })
        .setRootViewId(0) // 0 = 页面主体
        .build(),
    )

    // 叠加：国家码 +86（号码左侧，带 tag 便于查找）
    model.addAuthRegistViewConfig(
      "wumeiCountryCode",
      AuthRegisterViewConfig.Builder()
        .setView(TextView(activity).apply {
          text = "+86"
          tag = "wumeiCountryCode"
          setTextColor(textPrimary)
          textSize = 28f
          gravity = Gravity.CENTER_VERTICAL
          // A fixed 56 by 48 box at 75 from the left and 309 from the top. The builder hides its
          // own country code, so only this label shows +86.
          layoutParams = RelativeLayout.LayoutParams(dp(56), dp(48)).apply {
            setMargins(dp(75), dp(309), 0, 0)
          }
        })
        .setRootViewId(0)
        .build(),
    )

    // 叠加：微信登录（浅灰胶囊，满宽高 54，可选图标）
    model.addAuthRegistViewConfig(
      "wumeiWechatLogin",
      AuthRegisterViewConfig.Builder()
        .setView(LinearLayout(activity).apply {
          orientation = LinearLayout.HORIZONTAL
          gravity = Gravity.CENTER
          background = wechatPill
          // The icon is optional. When wumei_wechat is not packaged, the row holds only the text,
          // still centred by the row's gravity.
          val iconId = resources.getIdentifier("wumei_wechat", "drawable", activity.packageName)
          if (iconId != 0) {
            addView(
              ImageView(activity).apply {
                setImageResource(iconId)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
              },
              LinearLayout.LayoutParams(dp(22), dp(22)),
            )
          }
          addView(
            TextView(activity).apply {
              text = "微信登录"
              setTextColor(textPrimary)
              textSize = 17f
              gravity = Gravity.CENTER
            },
            LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { marginStart = dp(6) },
          )
          // Full width less 28 on each side and 54 tall, matching the main button's margins and
          // height. Its top at 446 puts its bottom at 500.
          layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp(54)).apply {
            setMargins(dp(28), dp(446), dp(28), 0) // 主按钮下沿 430 → +16
          }
        })
        .setRootViewId(0)
        .setCustomInterface(WechatLoginCustomInterface(activity))
        .build(),
    )

    // 叠加：其他登录方式
    model.addAuthRegistViewConfig(
      "wumeiOtherLogin",
      AuthRegisterViewConfig.Builder()
        .setView(TextView(activity).apply {
          text = "其他登录方式  ›"
          setTextColor(linkBlue)
          textSize = 15f
          gravity = Gravity.CENTER
          layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, dp(44)).apply {
            // 516 is the WeChat row's bottom (446 + 54 = 500) plus 16, the same gap as between the
            // main button and the WeChat row.
            topMargin = dp(516)
            addRule(RelativeLayout.CENTER_HORIZONTAL)
          }
        })
        .setRootViewId(0)
        .setCustomInterface(OtherLoginCustomInterface())
        .build(),
    )

    // 切换登录方式回调
    model.setSwitchLoginBack(SwitchLoginCallback())
  }

  /**
   * A request for the SMS code page is turned away. The fixed template "100001" is stopped
   * whatever templateId was passed, and isAutoInput and view are ignored.
   */
  override fun onSMSCodeVerifyUICustomView(
    templateId: String?,
    nodeId: String?,
    isAutoInput: Boolean,
    view: AlicomFusionVerifyCodeView?,
  ) {
    // 不使用短信验证码页：停止场景并通知一键登录不可用
    instance.stopSceneWithTemplateId("100001")
    // Emitted only after the stop call returns, so listeners get it once the scene has been asked
    // to stop.
    FusionAuthNative.emit("one_click_unavailable")
  }

  /**
   * Handled the same way as the SMS code page. view, phone and content are not read.
   */
  override fun onSMSSendVerifyUICustomView(
    templateId: String?,
    nodeId: String?,
    view: AlicomFusionUpSMSView?,
    phone: String?,
    content: String?,
  ) {
    // The same fixed template as above, so both SMS paths stop one scene regardless of templateId.
    instance.stopSceneWithTemplateId("100001")
    FusionAuthNative.emit("one_click_unavailable")
  }
}
