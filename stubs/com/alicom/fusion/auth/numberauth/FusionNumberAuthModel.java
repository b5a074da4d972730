// Stand-in for the Aliyun fusion auth SDK (not available here): only what wumeiAliyunFusion uses.
package com.alicom.fusion.auth.numberauth;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;

/** The one-tap (number auth) page handed to onPhoneNumberVerifyUICustomView. It draws nothing. */
public class FusionNumberAuthModel {
    /** Told when the user taps the page's own "switch login" link. */
    public interface SwitchLoginBack {
        void onSwitchLogin();
    }

    private final AuthUIConfig.Builder builder = new AuthUIConfig.Builder();

    public AuthUIConfig.Builder getBuilder() { return builder; }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {}

    /**
     * Dropped here, so onSwitchLogin never runs; the Aliyun SDK calls it on the switch tap.
     */
    public void setSwitchLoginBack(SwitchLoginBack callback) {}
}
