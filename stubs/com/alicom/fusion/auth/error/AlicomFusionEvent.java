// Stand-in for the Aliyun fusion auth SDK (not available here): only what wumeiAliyunFusion uses.
package com.alicom.fusion.auth.error;

import com.alicom.fusion.auth.HalfWayVerifyResult;

/** One SDK event: errorCode holds the event kind (one of the constants), errorMsg its text. */
public class AlicomFusionEvent {
    public static final String EVENT_INIT_SUCCESS = "EVENT_INIT_SUCCESS";
    public static final String EVENT_INIT_FAILED = "EVENT_INIT_FAILED";
    public static final String EVENT_USER_GETTOKEN_SUCCESS = "EVENT_USER_GETTOKEN_SUCCESS";
    public static final String EVENT_USER_GETTOKEN_FAILED = "EVENT_USER_GETTOKEN_FAILED";
    public static final String EVENT_GET_VERIFY_RESULT = "EVENT_GET_VERIFY_RESULT";
    public static final String EVENT_GET_REAL_AUTH_INFO = "EVENT_GET_REAL_AUTH_INFO";
    public static final String EVENT_CLICK_PROTOCOL_LINK = "EVENT_CLICK_PROTOCOL_LINK";
    public static final String EVENT_CLICK_PROTOCOL_PRIVACY_CHECKBOX_ALERT = "EVENT_CLICK_PROTOCOL_PRIVACY_CHECKBOX_ALERT";
    public static final String EVENT_CLICK_PROTOCOL_CHECKBOX = "EVENT_CLICK_PROTOCOL_CHECKBOX";
    public static final String EVENT_CLICK_LOGIN_BTN = "EVENT_CLICK_LOGIN_BTN";
    public static final String EVENT_ONEKEY_SWITCH = "EVENT_ONEKEY_SWITCH";
    public static final String EVENT_FBK_CLICK = "EVENT_FBK_CLICK";
    public static final String EVENT_FALLING = "EVENT_FALLING";
    public static final String EVENT_CLOSE_CLICK = "EVENT_CLOSE_CLICK";
    public static final String EVENT_ONEKEY_LOGIN_SUCCESS = "EVENT_ONEKEY_LOGIN_SUCCESS";
    public static final String EVENT_ONEKEY_LOGIN_FAILED = "EVENT_ONEKEY_LOGIN_FAILED";
    public static final String EVENT_LOAD_OAUTH_FAILED = "EVENT_LOAD_OAUTH_FAILED";

    private final String errorCode;
    private final String errorMsg;
    private final HalfWayVerifyResult halfwayAuthResult;

    public AlicomFusionEvent(String errorCode, String errorMsg, HalfWayVerifyResult halfwayAuthResult) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.halfwayAuthResult = halfwayAuthResult;
    }

    public String getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }

    public HalfWayVerifyResult getHalfwayAuthResult() { return halfwayAuthResult; }
}
