// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, part of the fusion auth SDK; not available here): only what wumeiAliyunFusion uses.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/** The look of the carrier page. This stand-in draws nothing, so the setters only chain. */
public class AuthUIConfig {
    /**
     * Every setter here drops its argument and returns the same builder, so nothing set on it
     * reaches any page. In the real number-auth SDK, the builder keeps each value to style the
     * carrier's authorization page.
     */
    public static class Builder {
        public Builder hiddenLoginText(boolean v) { return this; }
        public Builder hiddenNumberCountry(boolean v) { return this; }
        public Builder hiddenSwtichLogin(boolean v) { return this; }
        public Builder setBottomNavColor(int v) { return this; }
        public Builder setCheckBoxHeight(int v) { return this; }
        public Builder setCheckBoxWidth(int v) { return this; }
        public Builder setCheckedImgDrawable(Drawable v) { return this; }
        public Builder setHiddenLoading(boolean v) { return this; }
        public Builder setLightColor(boolean v) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return this; }
        public Builder setLogBtnHeight(int v) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int v) { return this; }
        public Builder setLogBtnOffsetY(int v) { return this; }
        public Builder setLogBtnText(String v) { return this; }
        public Builder setLogBtnTextColor(int v) { return this; }
        public Builder setLogBtnTextSizeDp(int v) { return this; }
        public Builder setLogoHidden(boolean v) { return this; }
        public Builder setNavColor(int v) { return this; }
        public Builder setNavHidden(boolean v) { return this; }
        public Builder setNavReturnHidden(boolean v) { return this; }
        public Builder setNavText(String v) { return this; }
        public Builder setNavTextColor(int v) { return this; }
        public Builder setNavTextSizeDp(int v) { return this; }
        public Builder setNumFieldOffsetY(int v) { return this; }
        public Builder setNumberColor(int v) { return this; }
        public Builder setNumberSizeDp(int v) { return this; }
        public Builder setPageBackgroundDrawable(Drawable v) { return this; }
        public Builder setPrivacyAlertAlignment(int v) { return this; }
        public Builder setPrivacyAlertBackgroundColor(int v) { return this; }
        public Builder setPrivacyAlertBefore(String v) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v) { return this; }
        public Builder setPrivacyAlertBtnContent(String v) { return this; }
        public Builder setPrivacyAlertBtnGrivaty(int[] v) { return this; }
        public Builder setPrivacyAlertBtnHeigth(int v) { return this; }
        public Builder setPrivacyAlertBtnTextColor(int v) { return this; }
        public Builder setPrivacyAlertBtnTextSize(int v) { return this; }
        public Builder setPrivacyAlertBtnVerticalMargin(int v) { return this; }
        public Builder setPrivacyAlertBtnWidth(int v) { return this; }
        public Builder setPrivacyAlertCloseBtnShow(boolean v) { return this; }
        public Builder setPrivacyAlertCloseImagDrawable(Drawable v) { return this; }
        public Builder setPrivacyAlertCloseImgHeight(int v) { return this; }
        public Builder setPrivacyAlertCloseImgWidth(int v) { return this; }
        public Builder setPrivacyAlertContentAlignment(int v) { return this; }
        public Builder setPrivacyAlertContentBackgroundColor(int v) { return this; }
        public Builder setPrivacyAlertContentBaseColor(int v) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int v) { return this; }
        public Builder setPrivacyAlertContentTextSize(int v) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int v) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] v) { return this; }
        public Builder setPrivacyAlertEnd(String v) { return this; }
        public Builder setPrivacyAlertEntryAnimation(String v) { return this; }
        public Builder setPrivacyAlertExitAnimation(String v) { return this; }
        public Builder setPrivacyAlertHeight(int v) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean v) { return this; }
        public Builder setPrivacyAlertMaskAlpha(float v) { return this; }
        public Builder setPrivacyAlertOffsetY(int v) { return this; }
        public Builder setPrivacyAlertOneColor(int v) { return this; }
        public Builder setPrivacyAlertOperatorColor(int v) { return this; }
        public Builder setPrivacyAlertTitleBackgroundColor(int v) { return this; }
        public Builder setPrivacyAlertTitleColor(int v) { return this; }
        public Builder setPrivacyAlertTitleContent(String v) { return this; }
        public Builder setPrivacyAlertTitleTextSize(int v) { return this; }
        public Builder setPrivacyAlertTwoColor(int v) { return this; }
        public Builder setPrivacyAlertWidth(int v) { return this; }
        public Builder setPrivacyBefore(String v) { return this; }
        public Builder setPrivacyEnd(String v) { return this; }
        public Builder setPrivacyMargin(int v) { return this; }
        public Builder setPrivacyOffsetY_B(int v) { return this; }
        public Builder setPrivacyOneColor(int v) { return this; }
        public Builder setPrivacyOperatorColor(int v) { return this; }
        public Builder setPrivacyState(boolean v) { return this; }
        public Builder setPrivacyTextSizeDp(int v) { return this; }
        public Builder setPrivacyThreeColor(int v) { return this; }
        public Builder setPrivacyTwoColor(int v) { return this; }
        public Builder setSloganOffsetY(int v) { return this; }
        public Builder setSloganText(String v) { return this; }
        public Builder setSloganTextColor(int v) { return this; }
        public Builder setSloganTextSizeDp(int v) { return this; }
        public Builder setStatusBarColor(int v) { return this; }
        public Builder setSwitchAccHidden(boolean v) { return this; }
        public Builder setUncheckedImgDrawable(Drawable v) { return this; }
    }
}
