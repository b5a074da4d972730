// Stand-in for the Aliyun fusion auth SDK (not available here): only what wumeiAliyunFusion uses.
package com.alicom.fusion.auth.token;

public class AlicomFusionAuthToken {
    private String authToken = "";

    public String getAuthToken() { return authToken; }

    public void setAuthToken(String authToken) { this.authToken = authToken == null ? "" : authToken; }
}
