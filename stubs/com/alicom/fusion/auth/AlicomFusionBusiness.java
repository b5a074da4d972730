// Stand-in for the Aliyun fusion auth SDK (not available here): only what wumeiAliyunFusion uses.
// It plays the carrier's part without UI or network. Every event is posted on the Android main looper.
//   initWithToken          -> EVENT_INIT_SUCCESS to the AlicomFusionAuthCallBack (EVENT_INIT_FAILED for an empty token)
//   startSceneWithTemplateId -> the page is shown: onPhoneNumberVerifyUICustomView on the scene's UI callback
//                             (EVENT_LOAD_OAUTH_FAILED instead if init has not succeeded)
//   confirmOnDevice()      -> the user taps the page's login button: EVENT_GET_VERIFY_RESULT with the verify token
//                             "verify:<phone>:<nonce>" (phone: system property aliyun.fusion.phone, default
//                             13800138000), or EVENT_ONEKEY_LOGIN_FAILED if system property aliyun.fusion.fail=true
//   continueSceneWithTemplateId(id, true) or HalfWayVerifyResult.verifyResult(true) -> EVENT_ONEKEY_LOGIN_SUCCESS
//                             (false -> EVENT_ONEKEY_LOGIN_FAILED); once per verify token
//   tapOnDevice(code)      -> any other tap on the page (EVENT_ONEKEY_SWITCH, EVENT_CLOSE_CLICK, ...)
package com.alicom.fusion.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.alicom.fusion.auth.error.AlicomFusionEvent;
import com.alicom.fusion.auth.numberauth.FusionNumberAuthModel;
import com.alicom.fusion.auth.token.AlicomFusionAuthToken;
import java.util.UUID;

public class AlicomFusionBusiness {
    /** The instance whose page is on show (the device has one screen). */
    private static AlicomFusionBusiness shown;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AlicomFusionAuthCallBack callBack;
    private AlicomFusionAuthUICallBack ui;
    private String token = "";
    private String scene;
    private boolean ready;
    private boolean awaitingVerdict;
    private boolean destroyed;

    public static void useSDKSupplyUMSDK(boolean use, String channel) {}

    public static boolean isPageShown() { return shownPage() != null; }

    /** The user confirms the one-tap login on the shown page; false if no page is shown. */
    public static boolean confirmOnDevice() {
        AlicomFusionBusiness b = shownPage();
        return b != null && b.confirm();
    }

    /** Any other tap on the shown page, given as its event code; false if no page is shown. */
    public static boolean tapOnDevice(String eventCode) {
        AlicomFusionBusiness b = shownPage();
        if (b != null) b.toScene(true, eventCode, "", null);
        return b != null;
    }

    private static synchronized AlicomFusionBusiness shownPage() { return shown; }

    private synchronized boolean confirm() {
        if (scene == null || awaitingVerdict) return false;
        if (Boolean.getBoolean("aliyun.fusion.fail")) {
            toScene(false, AlicomFusionEvent.EVENT_ONEKEY_LOGIN_FAILED, "carrier could not verify this device", null);
            return true;
        }
        String phone = System.getProperty("aliyun.fusion.phone", "13800138000");
        awaitingVerdict = true;
        toScene(true, AlicomFusionEvent.EVENT_GET_VERIFY_RESULT, "verify:" + phone + ":" + UUID.randomUUID().toString().replace("-", ""),
                new HalfWayVerifyResult(this::verdict));
        return true;
    }

    /**
     * Any non-empty token counts as valid and no request is made, whereas the Aliyun SDK checks
     * the token with its server.
     */
    public synchronized void initWithToken(Context context, String schemeCode, AlicomFusionAuthToken authToken) {
        token = authToken == null ? "" : authToken.getAuthToken();
        boolean ok = !token.isEmpty();
        post(() -> {
            ready = ok;
            if (callBack != null) callBack.onEvent(ok, "",
                    new AlicomFusionEvent(ok ? AlicomFusionEvent.EVENT_INIT_SUCCESS : AlicomFusionEvent.EVENT_INIT_FAILED,
                            ok ? "init success" : "empty auth token", null));
        });
    }

    /**
     * Ignored here, so pages keep no set orientation; the Aliyun SDK applies it to every page it
     * shows.
     */
    public synchronized void setAllPageOrientation(int orientation) {}

    public synchronized void setAlicomFusionAuthCallBack(AlicomFusionAuthCallBack callBack) { this.callBack = callBack; }

    public synchronized void updateToken(AlicomFusionAuthToken authToken) {
        if (authToken != null) token = authToken.getAuthToken();
    }

    public synchronized void startSceneWithTemplateId(Activity activity, String templateId, AlicomFusionAuthUICallBack callback) {
        ui = callback;
        if (!ready || destroyed) {
            toScene(false, AlicomFusionEvent.EVENT_LOAD_OAUTH_FAILED, "SDK not initialised", null);
            return;
        }
        scene = templateId;
        awaitingVerdict = false;
        synchronized (AlicomFusionBusiness.class) { shown = this; }
        post(() -> callback.onPhoneNumberVerifyUICustomView(templateId, "numberAuth", new FusionNumberAuthModel()));
    }

    public synchronized void continueSceneWithTemplateId(String templateId, boolean success) {
        if (templateId.equals(scene)) verdict(success);
    }

    public synchronized void stopSceneWithTemplateId(String templateId) {
        if (!templateId.equals(scene)) return;
        scene = null;
        awaitingVerdict = false;
        synchronized (AlicomFusionBusiness.class) { if (shown == this) shown = null; }
    }

    /** [sic]: the SDK's spelling. */
    public synchronized void destory() {
        if (scene != null) stopSceneWithTemplateId(scene);
        destroyed = true;
        ready = false;
        callBack = null;
        ui = null;
    }

    private synchronized void verdict(boolean success) {
        if (!awaitingVerdict) return;
        awaitingVerdict = false;
        toScene(success, success ? AlicomFusionEvent.EVENT_ONEKEY_LOGIN_SUCCESS : AlicomFusionEvent.EVENT_ONEKEY_LOGIN_FAILED,
                success ? "login success" : "verification rejected", null);
    }

    private synchronized void toScene(boolean result, String code, String message, HalfWayVerifyResult halfway) {
        AlicomFusionAuthUICallBack target = ui;
        String id = scene == null ? "" : scene;
        post(() -> { if (!destroyed && target != null) target.onEvent(result, id, new AlicomFusionEvent(code, message, halfway)); });
    }

    private void post(Runnable r) { main.post(r); }
}
