// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, part of the fusion auth SDK; not available here): only what wumeiAliyunFusion uses.
package com.mobile.auth.gatewayauth;

import android.view.View;

/** A view that the app adds to the carrier page: rootViewId 0 = page body, 1 = title bar. Nothing is drawn here, so the setters only chain. */
public class AuthRegisterViewConfig {
    public static class Builder {
        public Builder setView(View view) { return this; }

        public Builder setRootViewId(int rootViewId) { return this; }

        /**
         * Dropped here, so its onClick never runs, unlike in the Aliyun SDK.
         */
        public Builder setCustomInterface(CustomInterface customInterface) { return this; }

        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(); }
    }
}
