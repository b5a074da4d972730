// Stand-in for the Aliyun fusion auth SDK (not available here): only what wumeiAliyunFusion uses.
package com.alicom.fusion.auth;

import java.util.function.Consumer;

/** Carried by the verify-token event: the app answers with its server's verdict. */
public class HalfWayVerifyResult {
    private final Consumer<Boolean> answer;

    HalfWayVerifyResult(Consumer<Boolean> answer) { this.answer = answer; }

    public void verifyResult(boolean success) { answer.accept(success); }
}
