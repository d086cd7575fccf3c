/*
 * Runs the phone login flow through MainActivity under Robolectric against a BackendServer: digits
 * are typed on the NumberPad, a code is sent, and the code is verified. The code the server issued
 * is read from its issuedOtps list, so a test can enter the right code or a wrong one. The tests
 * cover a new user's nickname setup, a returning user with a name, a wrong code, the resend
 * countdown, and stored logins that are refreshed or refused at start.
 */
package com.quavara.jusiai.meeting

import android.os.Looper
import backend.BackendServer
import backend.login
import com.quavara.jusiai.meeting.data.ApiFactory
import com.quavara.jusiai.meeting.data.profile.remote.UpdateAccountProfileRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RemoteAuthSource
import unnamed.SessionStore
import unnamed.UiNode

/** Job 2 and the nickname of job 3, as a user goes through them from the launcher Activity. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = BackendServer().start()
    private val phone = "13800000000"
    private val store = SessionStore(RuntimeEnvironment.getApplication())
    private lateinit var root: UiNode

    /**
     * The base URL is set before any Activity is built, since each test builds its own.
     */
    @Before fun pointAtServer() { ApiFactory.baseUrl = server.baseUrl }
    @After fun stopServer() = server.stop()

    private fun typeOnPad(field: String, digits: String) {
        root.press(field)
        val pad = root.all().single { it.kind == "NumberPad" }
        // Each digit is a separate key press on the pad, and the looper is idled only after all of
        // them.
        digits.forEach { pad.findClickable(it.toString())!!.click() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens login from the landing screen, types the phone and sends the code; the code the SMS would carry. */
    private fun sendCode(): String {
        root = Robolectric.buildActivity(MainActivity::class.java).setup().get().host.root
        root.idleUntil("landing screen") { root.route() == "poster" }
        root.press("开始使用")
        typeOnPad("手机号", phone)
        root.press("获取验证码")
        root.idleUntil("countdown") { root.findText("60秒后重发") != null }
        // last picks the newest code sent to this phone, since a test may already have logged in
        // earlier through server.login.
        return server.issuedOtps.last { it.first == phone }.second
    }

    private fun verify(code: String) {
        typeOnPad("验证码", code)
        root.press("登录")
    }

    @Test
    fun aNewUserLogsInSetsTheNicknameAndGoesHome() {
        verify(sendCode())
        root.idleUntil("nickname setup") { root.route() == "nickname_setup" }
        // No session is stored until the nickname has been saved.
        assertNull("nothing is stored before the nickname", store.loadSession())

        root.all().single { it.kind == "TextField" }.input("小明")
        root.press("保存")
        root.idleUntil("registration success") { root.route() == "registration_success" }
        assertNotNull(root.dump(), root.findText("欢迎，小明"))
        root.press("开始使用")

        assertEquals("home", root.route())
        val session = store.loadSession()!!
        assertEquals("小明", session.userName)
        assertEquals(phone, session.phoneNumber)
        val profile = runBlocking { ApiFactory.makeAuthApi().getProfile("Bearer " + session.accessToken) }
        assertEquals("小明", profile.body()!!.displayName)
    }

    @Test
    fun aUserWithANameGoesStraightHome() {
        val earlier = server.login(RemoteAuthSource(), phone)
        runBlocking { ApiFactory.makeAuthApi().updateProfile("Bearer " + earlier.accessToken, UpdateAccountProfileRequest(firstName = "老王")) }

        // Two codes are expected: one from server.login above and one sent through the app.
        verify(sendCode().also { assertEquals(2, server.issuedOtps.size) })
        root.idleUntil("home") { root.route() == "home" }
        assertEquals("老王", store.loadSession()!!.userName)
    }

    @Test
    fun aWrongCodeShowsTheErrorAndStoresNothing() {
        val code = sendCode()
        // Adding one modulo a million and padding to six digits always gives a different six-digit
        // code; for example, 999999 becomes 000000.
        verify("%06d".format((code.toInt() + 1) % 1_000_000))
        root.idleUntil("error") { root.findText("验证码错误或已过期") != null }
        assertEquals("verify_login", root.route())
        assertNull(store.loadSession())
    }

    @Test
    fun theSendButtonIsRefusedDuringTheCountdown() {
        sendCode()
        root.press("60秒后重发")
        // The sleep gives a refused send time to reach the server, yet exactly one code must have
        // been issued.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, server.issuedOtps.size)
    }

    /** A returning user's stored login whose access token runs out within a minute. */
    private fun storeLoginNearExpiry() = server.login(RemoteAuthSource(), phone).copy(accessTokenExpiresIn = 30).also { store.saveSession(it) }

    private fun start() {
        root = Robolectric.buildActivity(MainActivity::class.java).setup().get().host.root
    }

    @Test
    fun aStoredLoginNearItsExpiryIsRefreshedAtStart() {
        val login = storeLoginNearExpiry()
        start()
        root.idleUntil("the refreshed tokens") { store.loadSession()!!.accessToken != login.accessToken }
        // The refresh must also replace the refresh token.
        assertNotEquals(login.refreshToken, store.loadSession()!!.refreshToken)
        assertEquals("home", root.route())
    }

    @Test
    fun aStoredLoginWhoseRefreshIsRefusedEndsAtLogin() {
        storeLoginNearExpiry()
        // The replacement's clock is past the refresh token's life (30 days).
        server.clock = { System.currentTimeMillis() + 31L * 24 * 3600 * 1000 }
        start()
        root.idleUntil("login") { root.route() == "verify_login" }
        // A refused refresh must leave no stored session.
        assertNull(store.loadSession())
    }
}
