// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, part of the fusion auth SDK; not available here): only what wumeiAliyunFusion uses.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Called when the user taps a view that the app added to the carrier page. */
public interface CustomInterface {
    void onClick(Context context);
}
