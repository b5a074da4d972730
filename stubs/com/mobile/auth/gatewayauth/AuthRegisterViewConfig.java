// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, part of the fusion auth SDK; not available here): only what wumeiAliyunFusion uses.
package com.mobile.auth.gatewayauth;

import android.view.View;

/** A view that the app adds to the carrier page: rootViewId 0 = page body, 1 = title bar. */
public class AuthRegisterViewConfig {
    private final View view;
    private final int rootViewId;
    private final CustomInterface customInterface;

    private AuthRegisterViewConfig(Builder b) {
        view = b.view;
        rootViewId = b.rootViewId;
        customInterface = b.customInterface;
    }

    public View getView() { return view; }

    public int getRootViewId() { return rootViewId; }

    public CustomInterface getCustomInterface() { return customInterface; }

    public static class Builder {
        private View view;
        private int rootViewId;
        private CustomInterface customInterface;

        public Builder setView(View view) { this.view = view; return this; }

        public Builder setRootViewId(int rootViewId) { this.rootViewId = rootViewId; return this; }

        public Builder setCustomInterface(CustomInterface customInterface) { this.customInterface = customInterface; return this; }

        public AuthRegisterViewConfig build() { return new AuthRegisterViewConfig(this); }
    }
}
