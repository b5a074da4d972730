package uni.UNI3944F66

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.plus
import io.dcloud.uts.toString

import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.request
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.wumeiAliyunFusion.FusionAuthEvent
import uts.sdk.modules.wumeiAliyunFusion.completeFusionAuthHalfwayVerification
import uts.sdk.modules.wumeiAliyunFusion.completeFusionAuthVerification
import uts.sdk.modules.wumeiAliyunFusion.destroyFusionAuth
import uts.sdk.modules.wumeiAliyunFusion.initializeFusionAuth
import uts.sdk.modules.wumeiAliyunFusion.setFusionAuthVerifiedPhone
import uts.sdk.modules.wumeiAliyunFusion.startFusionAuth
import uts.sdk.modules.wumeiAliyunFusion.updateFusionAuthToken

fun resolveAppEnvironment(nodeEnvironment: String, configuredEnvironment: String): String {
    // Development wins if either source asks for it; any configured value other than "staging"
    // falls back to production.
    if (nodeEnvironment == "development" || configuredEnvironment == "development") {
        return "development"
    }
    return if (configuredEnvironment == "staging") "staging" else "production"
}

// Release builds must have a configured endpoint.
fun requiredReleaseEndpoint(value: String, name: String): String {
    if (value.length == 0) {
        throw UTSError("发行构建缺少 " + name + "，请在构建环境中配置真实服务地址")
    }
    return value
}

fun getApiBaseUrl(): String {
    // Only development may fall back to a local address; every other environment throws when the
    // endpoint is unset.
    return if (APP_ENV == "development") {
        if (CONFIGURED_API_BASE_URL.length > 0) CONFIGURED_API_BASE_URL else "http://127.0.0.1:8080"
    } else {
        requiredReleaseEndpoint(CONFIGURED_API_BASE_URL, "WUMEI_API_BASE_URL")
    }
}

fun getRealtimeBaseUrl(): String {
    return if (APP_ENV == "development") {
        if (CONFIGURED_REALTIME_BASE_URL.length > 0) CONFIGURED_REALTIME_BASE_URL else "ws://127.0.0.1:8080"
    } else {
        requiredReleaseEndpoint(CONFIGURED_REALTIME_BASE_URL, "WUMEI_REALTIME_BASE_URL")
    }
}

fun homeBannerMediaUrl(id: String?): String {
    if (id == null || id.length == 0) {
        return ""
    }
    return getApiBaseUrl() + "/api/v1/customer/home-banner/media/" + encodeURIComponent(id) + "/content"
}

fun useHomeBannerSound(): Ref<Boolean> {
    return soundEnabled
}

fun playHomeBannerSound() {
    if (availableAudioMediaId == null) {
        return
    }
    // A playback failure turns sound off so resume does not retry the broken media.
    bannerAudio.play(homeBannerMediaUrl(availableAudioMediaId)) {
        soundEnabled.value = false
        showToast(ShowToastOptions(title = "音效加载失败", icon = "none"))
    }
}

fun stopHomeBannerSound() {
    soundEnabled.value = false
    bannerAudio.stop()
}

fun suspendHomeBannerSound() {
    // The visibility flag makes repeated suspend or resume calls no-ops, so the sound is stopped
    // or restarted at most once per transition.
    if (!appVisible) {
        return
    }
    appVisible = false
    bannerAudio.stop()
}

fun resumeHomeBannerSound() {
    if (appVisible) {
        return
    }
    appVisible = true
    // Resuming replays only when the user had sound on; suspending leaves soundEnabled untouched
    // so it survives going to the background.
    if (soundEnabled.value) {
        playHomeBannerSound()
    }
}

fun setHomeBannerAudioMediaId(id: String?) {
    // Setting the same id again keeps current playback; a new id turns sound off, because the
    // playing media no longer matches.
    if (availableAudioMediaId == id) {
        return
    }
    availableAudioMediaId = id
    if (soundEnabled.value) {
        stopHomeBannerSound()
    }
}

/**
 * Returns false only when sound was off and there is no media to play; turning sound off always
 * returns true.
 */
fun toggleHomeBannerSound(): Boolean {
    if (soundEnabled.value) {
        stopHomeBannerSound()
        return true
    }
    if (availableAudioMediaId == null) {
        return false
    }
    // Sound is marked on even while the app is hidden, so resume will start playback later.
    soundEnabled.value = true
    if (appVisible) {
        playHomeBannerSound()
    }
    return true
}

fun initializeAliyunFusion(authToken: String, callback: (AliyunFusionEvent) -> Unit): Boolean {
    return initializeFusionAuth(authToken, ALIYUN_FUSION_SCHEME_CODE) { event: FusionAuthEvent ->
        callback(
            AliyunFusionEvent(
                kind = event.kind,
                value = event.value,
                nodeName = event.nodeName,
                errorCode = event.errorCode,
                errorMessage = event.errorMessage
            )
        )
    } as Boolean
}

fun startAliyunFusion(): Boolean {
    return startFusionAuth() as Boolean
}

fun updateAliyunFusionToken(authToken: String) {
    updateFusionAuthToken(authToken)
}

fun resolveAliyunFusionVerification(success: Boolean) {
    completeFusionAuthVerification(success)
}

fun resolveAliyunFusionHalfwayVerification(success: Boolean) {
    completeFusionAuthHalfwayVerification(success)
}

fun updateAliyunFusionVerifiedPhone(phoneNumber: String) {
    setFusionAuthVerifiedPhone(phoneNumber)
}

fun destroyAliyunFusion() {
    destroyFusionAuth()
}

fun readSessionToken(): String {
    val value = getStorageSync(TOKEN_KEY)
    // Anything stored under the key that is not a string, including nothing, reads as no session.
    return if (UTSAndroid.`typeof`(value) == "string") value as String else ""
}

fun saveSessionToken(token: String) {
    setStorageSync(TOKEN_KEY, token)
}

fun clearSessionToken() {
    removeStorageSync(TOKEN_KEY)
}

fun <T> toJsonObject(value: T): UTSJSONObject {
    // Round-tripping through JSON turns the payload into a plain object; a value that does not
    // parse to an object throws instead of sending null.
    return JSON.parseObject(JSON.stringify(value)) ?: throw UTSError("INVALID_REQUEST_PAYLOAD: 请求数据必须是可序列化的 JSON 对象")
}

fun createRequestKey(): String {
    // The counter keeps two keys made in the same millisecond distinct, e.g.
    // "wumei-1700000000000-3" and "wumei-1700000000000-4".
    requestSequence += 1
    return "wumei-" + Date.now().toString(10) + "-" + requestSequence.toString(10)
}

fun buildHeaders(token: String, requestId: String, idempotencyKey: String): UTSJSONObject {
    val headers = _uO(
        "accept" to "application/json",
        "content-type" to "application/json",
        "X-Request-ID" to requestId
    )
    // The authorization header is left out when there is no session token, and the idempotency key
    // when none is given.
    if (token.length > 0) {
        headers.set("authorization", "Bearer $token")
    }
    if (idempotencyKey.length > 0) {
        headers.set("Idempotency-Key", idempotencyKey)
    }
    return headers
}

/**
 * Checks run in order: a null envelope fails first, a non-2xx status prefers the server's error
 * message over a generic one, then a 2xx body must carry data and no error at the same time.
 */
fun <T> unwrapEnvelope(response: JsonHttpResponse, envelope: ApiEnvelope<T>?): ApiSuccess<T> {
    if (envelope == null) {
        throw UTSError("EMPTY_RESPONSE: 服务端返回了空响应")
    }
    if (response.statusCode < 200 || response.statusCode >= 300) {
        throw UTSError(envelope.error?.message ?: "请求失败：" + response.statusCode.toString(10))
    }
    val data = envelope.data ?: throw UTSError("EMPTY_SUCCESS_DATA: 服务端成功响应缺少数据")
    // Checked only after data is present, so a 2xx envelope holding both data and an error is
    // rejected rather than half-trusted.
    if (envelope.error != null) {
        throw UTSError("INVALID_SUCCESS_ENVELOPE: 服务端成功响应包含错误")
    }
    return ApiSuccess(data = data, requestId = envelope.requestId)
}

fun requestJson(path: String, method: String, payload: UTSJSONObject?, idempotencyKey: String = ""): UTSPromise<JsonHttpResponse> {
    return UTSPromise<JsonHttpResponse> { resolve, reject ->
        val token = readSessionToken()
        val requestId = createRequestKey()
        val options = RequestOptions(
            url = getApiBaseUrl() + path,
            data = payload,
            header = buildHeaders(token, requestId, idempotencyKey),
            method = method,
            timeout = 10000,
            responseType = "text",
            success = fun RequestSuccess<String>.() {
                // The body is requested as text so an empty string can be rejected here; JSON
                // decoding and status checks happen later in unwrapEnvelope, so a non-2xx response
                // with a body still resolves.
                val body = data
                if (body == null || body.length == 0) {
                    reject(UTSError("EMPTY_RESPONSE: 服务端返回了空响应"))
                } else {
                    resolve(JsonHttpResponse(body, statusCode))
                }
            },
            fail = fun(error) {
                reject(UTSError(error.errMsg))
            }
        )
        request<String>(options)
    }
}

fun getJson(path: String): UTSPromise<JsonHttpResponse> {
    return requestJson(path, "GET", null)
}

fun decodeFusionAuthToken(response: JsonHttpResponse): FusionAuthToken {
    val data = unwrapEnvelope(
        response,
        JSON.parse<ApiEnvelope<FusionAuthToken>>(response.body, object : TypeToken<ApiEnvelope<FusionAuthToken>>() {})
    ).data
    // An empty token is treated as a failed response even when the envelope itself succeeded.
    if (data.authToken.length == 0) {
        throw UTSError("EMPTY_FUSION_AUTH_TOKEN: 服务端未返回认证令牌")
    }
    return data
}

fun decodeFusionAuthVerification(response: JsonHttpResponse): FusionAuthVerification {
    val data = unwrapEnvelope(
        response,
        JSON.parse<ApiEnvelope<FusionAuthVerification>>(response.body, object : TypeToken<ApiEnvelope<FusionAuthVerification>>() {})
    ).data
    // A missing verified flag counts as a rejection, the same as false.
    if (data.verified != true) {
        throw UTSError("FUSION_AUTH_REJECTED: 手机号认证未通过")
    }
    // Only the length is checked, so any 11-character string passes.
    if (data.phoneNumber.length != 11) {
        throw UTSError("FUSION_AUTH_INVALID_PHONE: 服务端未返回有效手机号")
    }
    if (data.sessionToken.length == 0) {
        throw UTSError("EMPTY_LOGIN_SESSION: 服务端未创建登录会话")
    }
    return data
}
