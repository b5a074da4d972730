// Stand-in for the Aliyun fusion auth SDK (not available here): only what wumeiAliyunFusion uses.
package com.alicom.fusion.auth;

import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel;
import com.alicom.fusion.auth.smsauth.AlicomFusionVerifyCodeView;
import com.alicom.fusion.auth.upsms.AlicomFusionUpSMSView;

/** Receives the events of one scene; the page hooks let the app restyle the carrier pages. */
public interface AlicomFusionAuthUICallBack {
    void onEvent(boolean result, String scene, AlicomFusionEvent event);

    default void onPhoneNumberVerifyUICustomView(String templateId, String nodeId, FusionNumberAuthModel model) {}

    default void onSMSCodeVerifyUICustomView(String templateId, String nodeId, boolean isAutoInput, AlicomFusionVerifyCodeView view) {}

    default void onSMSSendVerifyUICustomView(String templateId, String nodeId, AlicomFusionUpSMSView view, String phone, String content) {}
}
