/*
 * Covers the start of the app. It checks the entry page, one-tap login through the fusion auth
 * flow and how its failures are reported, and the phone login page, which only answers with
 * toasts. JVM system properties make the carrier step fail or give a bad phone number. Each one is
 * cleared in a finally block, so later tests run with the normal flow.
 * decodeFusionAuthVerification is also called directly on built replies, checking each refusal by
 * the code at the start of its exception message.
 */
package uni.UNI3944F66

import example.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the entry page, one-tap login and its error paths, the phone login page. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val app = AppSession()

    @Test
    fun startShowsTheEntryPageAndOneTapLoginOpensTheMall() {
        assertTrue(app.screen().contains("(pages/login/index)"))
        assertTrue(app.screen().contains("一键登录"))
        val mall = app.login()
        assertTrue(mall, mall.contains("(pages/mall/index)") && mall.contains("1 商城*"))
        // A successful login leaves a non-empty session token in storage.
        assertTrue(readSessionToken().isNotEmpty())
    }

    @Test
    fun failedCarrierOrRefusedVerifyTokenLeavesTheUserOnTheLoginPage() {
        // This property makes the one-tap carrier step fail.
        System.setProperty("aliyun.fusion.fail", "true")
        try {
            val failed = app.login()
            assertTrue(failed, failed.contains("(pages/login/index)") && failed.contains("一键登录失败"))
        } finally {
            System.clearProperty("aliyun.fusion.fail")
        }
        // This phone number makes the server's verify step refuse the login, so no session token
        // is stored.
        System.setProperty("aliyun.fusion.phone", "12345")
        try {
            val refused = app.login()
            assertTrue(refused, refused.contains("(pages/login/index)") && refused.contains("登录验证未通过"))
            assertEquals("", readSessionToken())
        } finally {
            System.clearProperty("aliyun.fusion.phone")
        }
    }

    @Test
    fun verifyReplyChecks() {
        // Builds a 200 reply carrying the given verified flag, phone and session token.
        fun reply(verified: Boolean, phone: String, session: String) = JsonHttpResponse(
            """{"data":{"verified":$verified,"phoneNumber":"$phone","maskedPhone":"138****8000","accountPublicId":"a",
               "sessionToken":"$session","expiresAt":"2027-01-01T00:00:00Z"},"error":null,"requestId":"r"}""", 200)
        assertEquals("s", decodeFusionAuthVerification(reply(true, "13800138000", "s")).sessionToken)
        // The three bad replies are: not verified, a 10-digit phone number, and an empty session
        // token.
        for ((response, code) in listOf(reply(false, "13800138000", "s") to "FUSION_AUTH_REJECTED",
                reply(true, "1380013800", "s") to "FUSION_AUTH_INVALID_PHONE", reply(true, "13800138000", "") to "EMPTY_LOGIN_SESSION")) {
            try {
                decodeFusionAuthVerification(response)
                // fail throws AssertionError, which is an Error and not an Exception, so the catch
                // below does not swallow it.
                fail("accepted $code")
            } catch (e: Exception) {
                // Each refusal is recognised by the code at the start of its message.
                assertTrue(e.message, e.message!!.startsWith(code))
            }
        }
    }

    @Test
    fun phoneLoginPageAndBack() {
        assertTrue(app.tap("手机号登录").contains("(pages/login/phone)"))
        assertTrue(app.tap("login-close").contains("(pages/login/index)"))
    }

    @Test
    fun phoneLoginPanelAnswersWithToastsOnly() {
        app.tap("手机号登录")
        assertTrue(app.tap("帮助").contains("如登录遇到问题，请联系客服"))
        // The agreement must be accepted before the phone number is checked.
        assertTrue(app.tap("验证并登录").contains("请先阅读并同意相关协议"))
        app.tap("我已阅读并同意")
        app.type("请输入手机号码", "1380013")
        // A 7-digit number is refused before any login is tried.
        assertTrue(app.tap("验证并登录").contains("请输入正确的手机号"))
        app.type("请输入手机号码", "13800138000")
        assertTrue(app.tap("验证并登录").contains("短信验证码登录正在接入"))
        val password = app.tap("切换 · 密码登录")
        assertTrue(password, password.contains("切换 · 验证码登录"))
        // Tapped by its control number, because another control on this screen also contains the
        // text 登录.
        assertTrue(app.tap("[5] 按钮 登录").contains("密码登录正在接入"))
        assertTrue(app.tap("账号找回").contains("该登录方式正在接入"))
        assertTrue(app.tap("login-chat-white").contains("该登录方式正在接入"))
    }
}
