/*
 * Exposes the FusionAuthNative calls as top-level function values. Initialization converts the
 * native callback's five strings into a FusionAuthEvent before passing it on.
 */
package uts.sdk.modules.wumeiAliyunFusion

/**
 * Returns FusionAuthNative.initialize's result unchanged and builds a new event object for each
 * native report.
 */
val initializeFusionAuth: (String, String, (FusionAuthEvent) -> Unit) -> Boolean = { authToken, schemeCode, callback ->
    FusionAuthNative.initialize(authToken, schemeCode) { kind, value, nodeName, errorCode, errorMessage ->
        callback(FusionAuthEvent(kind, value, nodeName, errorCode, errorMessage))
    }
}

/**
 * Returns the native start result as is.
 */
val startFusionAuth: () -> Boolean = {
    FusionAuthNative.start()
}

val updateFusionAuthToken: (String) -> Unit = { authToken ->
    FusionAuthNative.updateToken(authToken)
}

val completeFusionAuthVerification: (Boolean) -> Unit = { success ->
    FusionAuthNative.completeVerification(success)
}

val completeFusionAuthHalfwayVerification: (Boolean) -> Unit = { success ->
    FusionAuthNative.completeHalfwayVerification(success)
}

val setFusionAuthVerifiedPhone: (String) -> Unit = { phoneNumber ->
    FusionAuthNative.setVerifiedPhone(phoneNumber)
}

val destroyFusionAuth: () -> Unit = {
    FusionAuthNative.destroy()
}
