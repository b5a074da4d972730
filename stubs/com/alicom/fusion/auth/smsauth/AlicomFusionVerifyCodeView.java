// Stand-in for the Aliyun fusion auth SDK (not available here): only what wumeiAliyunFusion uses.
package com.alicom.fusion.auth.smsauth;

/** The SMS-code page; this stand-in never shows it. */
public class AlicomFusionVerifyCodeView {}
