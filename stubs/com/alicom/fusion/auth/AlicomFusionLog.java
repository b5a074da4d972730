// Stand-in for the Aliyun fusion auth SDK (not available here): only what wumeiAliyunFusion uses.
package com.alicom.fusion.auth;

public class AlicomFusionLog {
    /**
     * Empty here, unlike the Aliyun SDK, which turns its logging on or off.
     */
    public static void setLogEnable(boolean enable) {}
}
