// Stand-in for the Aliyun fusion auth SDK (not available here): only what wumeiAliyunFusion uses.
package com.alicom.fusion.auth;

import com.alicom.fusion.auth.error.AlicomFusionEvent;

/** Receives the SDK-wide events (init, token requests). */
public interface AlicomFusionAuthCallBack {
    void onEvent(boolean result, String scene, AlicomFusionEvent event);
}
