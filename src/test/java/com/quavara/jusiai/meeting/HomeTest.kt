/*
 * Drives MainActivity's home and profile screens under Robolectric against a BackendServer on a
 * local port. Before each test, a fresh login is saved with a user name and the Activity is built,
 * and the test then waits for the home route. The tests press UiNode entries by their text and
 * check the route, the node tree, the SessionStore and the server's own profile answers.
 */
package com.quavara.jusiai.meeting

import android.os.Looper
import android.webkit.CookieManager
import backend.BackendServer
import backend.login
import com.quavara.jusiai.meeting.data.ApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import java.io.File

/** Job 6 and the user-name change of job 3, from the launcher Activity after a login. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val server = BackendServer().start()
    private val app = RuntimeEnvironment.getApplication()
    private val store = SessionStore(app)
    private lateinit var activity: MainActivity
    private lateinit var root: UiNode

    @Before fun logIn() {
        // ApiFactory.baseUrl must point at the server before the login below and before the
        // Activity makes any call.
        ApiFactory.baseUrl = server.baseUrl
        // The name is set only in the stored copy, and the rename test reads it back as the
        // field's starting value.
        store.saveSession(server.login(RemoteAuthSource()).copy(username = "小明"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        root = activity.host.root
        root.idleUntil("home") { root.route() == "home" }
    }

    @After fun stopServer() = server.stop()

    /**
     * Presses an entry, asserts the route it lands on (the dump is the failure message), then goes
     * back and idles the main looper so the next press finds the previous screen.
     */
    private fun opens(entry: String, route: String) {
        root.press(entry)
        assertEquals(root.dump(), route, root.route())
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeEntriesLeadToTheirRoutesAndStartingVideoNeedsADevice() {
        opens("加入视频", "join_video?roomCode={roomCode}")
        opens("连接设备", "connect_device")
        opens("设备管理", "device_manager")

        root.press("发起视频")
        assertEquals("home", root.route())
        assertNotNull(root.dump(), root.findText("请先连接设备"))
        root.press("我知道了")
        assertNull(root.dump(), root.findText("请先连接设备"))


        root.press("我的")
        assertEquals("profile", root.route())
        assertNotNull(root.dump(), root.findText("13800000000"))
        opens("应用程序信息", "app_info")
        // The agreement and privacy entries sit on the app_info screen, so the test opens it again
        // after returning from it.
        root.press("应用程序信息")
        opens("用户协议", "user_agreement")
        opens("隐私政策", "privacy_policy")
    }

    @Test
    fun theUserNameDialogSavesTheNewNameThroughTheBackEnd() {
        root.press("我的")
        root.press("修改用户名")
        val field = root.all().single { it.kind == "TextField" }
        assertEquals("小明", field.value)

        // A blank name of two spaces is refused: the dialog stays open and its TextField carries
        // the error tag that UsernameDialogContent sets when usernameError is true.
        field.input("  ")
        root.press("确定")
        assertEquals(root.dump(), "error", root.all().single { it.kind == "TextField" }.tag)

        root.all().single { it.kind == "TextField" }.input("小红")
        root.press("确定")
        root.idleUntil("the dialog to close") { root.all().none { it.kind == "Dialog" } }
        assertNotNull(root.dump(), root.findText("小红"))
        // The new name must reach both the SessionStore and the server's profile, which is read
        // back with the stored access token.
        assertEquals("小红", store.loadSession()!!.userName)
        val token = "Bearer " + store.loadSession()!!.accessToken
        assertEquals("小红", runBlocking { ApiFactory.makeAuthApi().getProfile(token) }.body()!!.displayName)
    }

    @Test
    fun theClearCacheDialogEmptiesTheCacheDir() {
        File(app.cacheDir, "images").mkdirs()
        File(app.cacheDir, "images/a.png").writeText("x")
        File(app.cacheDir, "b.tmp").writeText("y")
        // The cookie checks that clearing also reaches the CookieManager, not only files.
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "seen=1")

        root.press("我的")
        root.press("清理缓存")
        assertNotNull(root.dump(), root.findText("确定要清理应用缓存吗？清理后将释放存储空间。"))
        root.press("确定")
        root.idleUntil("the dialog to close") { root.all().none { it.kind == "Dialog" } }
        // walk also lists nested files, so images/a.png must be gone too; the list of leftover
        // files is the failure message.
        assertTrue(app.cacheDir.walk().filter { it.isFile }.toList().toString(), app.cacheDir.walk().none { it.isFile })
        assertNull("the web part ran too", CookieManager.getInstance().getCookie("http://127.0.0.1/"))
    }

    @Test
    fun deregisterClearsTheSessionAndReturnsToLogin() {
        val token = "Bearer " + store.loadSession()!!.accessToken
        root.press("我的")
        root.press("应用程序信息")
        root.press("注销账号")
        root.idleUntil("login") { root.route() == "verify_login" }

        assertNull(store.loadSession())
        assertEquals(401, runBlocking { ApiFactory.makeAuthApi().getProfile(token) }.code())
        activity.onBackPressed()
        // Back from login finishes the Activity, so the home screens are no longer on the back
        // stack.
        assertTrue("login is all the back stack holds", activity.isFinishing)
    }

    @Test
    fun aRefusedDeregisterKeepsTheSessionAndSaysSo() {
        val token = "Bearer " + store.loadSession()!!.accessToken
        // Deregistering once directly makes the app's own later attempt get refused, and the app
        // must then keep its session and stay on app_info.
        runBlocking { ApiFactory.makeAuthApi().deregister(token) }
        root.press("我的")
        root.press("应用程序信息")
        root.press("注销账号")
        root.idleUntil("the refusal") { root.findText("注销失败，请稍后重试") != null }
        assertEquals("app_info", root.route())
        assertNotNull(store.loadSession())
    }
}
