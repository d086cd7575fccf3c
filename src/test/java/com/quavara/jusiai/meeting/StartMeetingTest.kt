package com.quavara.jusiai.meeting

import android.content.ClipboardManager
import android.os.Looper
import android.provider.MediaStore
import backend.BackendServer
import backend.login
import com.quavara.jusiai.meeting.data.ApiFactory
import com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl
import device.DeviceStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LiveKitMeetingController
import unnamed.RemoteAuthSource
import unnamed.SessionStore
import unnamed.UiNode
import java.net.InetAddress

/** Jobs 9 and 10 from the launcher Activity: connect the headset, start the meeting, join it, end it. */
@RunWith(RobolectricTestRunner::class)
class StartMeetingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BackendServer().start()
    private val device = DeviceStandIn().start()
    private val store = SessionStore(app)
    private val rooms = RoomRepositoryImpl(store, RemoteAuthSource())
    private lateinit var activity: MainActivity
    private lateinit var root: UiNode

    @Before fun setUp() {
        // Set before the activity is built, so that the app's API calls reach this test's server.
        ApiFactory.baseUrl = server.baseUrl
        System.setProperty("device.discovery.host", InetAddress.getLoopbackAddress().hostAddress!!)
        System.setProperty("device.discovery.port", device.discoveryPort.toString())
        System.setProperty("device.http.port", device.httpPort.toString())
        // Camera and microphone are granted before launch, since a meeting screen uses both.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        // The stored session gets a known user name, which the first test later expects as the
        // created room's name.
        store.saveSession(server.login(RemoteAuthSource()).copy(username = "小明"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        root = activity.host.root
        // Each test starts only after the NavHost shows home.
        root.idleUntil("home") { root.route() == "home" }
    }

    @After fun tearDown() {
        // endJob lives on LiveKitMeetingController itself rather than on the test instance, so it
        // is cleared so that no meeting's end job carries into the next test.
        LiveKitMeetingController.endJob = null
        device.stop()
        server.stop()
    }

    /** home → 设备管理 → the discovered headset → back → 发起视频, as a user starts a meeting. */
    private fun startMeeting() {
        root.press("设备管理")
        // The headset is listed as its model and serial joined by two spaces.
        val headset = "${device.model}  ${device.serial}"
        root.idleUntil("the discovered headset") { root.findClickable(headset) != null }
        root.press(headset)
        root.idleUntil("the connection") { root.findText("已连接") != null }
        // Back leaves the device page for home, and idling lets that navigation finish before 发起视频
        // is looked up.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        root.press("发起视频")
    }

    @Test
    fun startingAMeetingCreatesTheRoomPushesTheHeadsetAndEndingReleasesBoth() {
        startMeeting()
        // The meeting route carries arguments after its name, so only its start is compared.
        root.idleUntil("the meeting") { root.route()?.startsWith("video_meeting") == true }
        root.idleUntil("the headset's RTMP push") { device.pushKey != null }
        // single() also asserts that starting created exactly one room.
        val room = runBlocking { rooms.listRooms() }.single()
        assertEquals("小明", room.name)
        // The push goes to the URL the room's stream-join handed out.
        assertEquals(room.id.takeLast(8), device.pushKey)

        root.press("复制")
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        // The copy button puts the room's slug on the clipboard; the second test joins with that
        // value as the code.
        assertEquals(room.slug, clipboard!!.primaryClip!!.getItemAt(0).text.toString())

        root.press("结束会议")
        root.idleUntil("home") { root.route() == "home" }
        root.idleUntil("the room released") { runBlocking { rooms.listRooms() }.isEmpty() }
        // Among the received commands, the last one mentioning rtmp must be stop_rtmp; the whole
        // list is the failure message.
        assertEquals(device.received.toString(), "stop_rtmp", device.received.last { "rtmp" in it })
    }

    @Test
    fun aSecondPhoneJoiningByTheCopiedCodeSeesTheHeadsetUntilTheStarterEnds() {
        startMeeting()
        root.idleUntil("the meeting") { root.route()?.startsWith("video_meeting") == true }
        root.idleUntil("the headset's RTMP push") { device.pushKey != null }
        // Kept to check later that the push URL never changed.
        val push = device.pushUrl
        // The push enters the room as its ingress participant (the watchdog's phase 1); while it lasts, no restart.
        root.idleUntil("the headset's video") { root.all().any { it.kind == "VideoRenderer" } }
        // The renderer's tag identifies the headset's track, which the joining phone must show
        // too.
        val headsetTrack = root.all().single { it.kind == "VideoRenderer" }.tag
        val until = System.currentTimeMillis() + 22_000
        // Real time is waited out, with a 30 s limit because the default 10 s would fail first;
        // idleUntil moves the looper clock along with it.
        root.idleUntil("22 s of the meeting", 30) { System.currentTimeMillis() > until }
        // One start_rtmp_with_param and an unchanged URL show the push was not restarted during
        // those 22 s.
        assertEquals(device.received.toString(), 1, device.received.count { it.startsWith("start_rtmp_with_param") })
        assertEquals(push, device.pushUrl)
        root.press("复制")
        val code = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()

        // A second user's session is saved, so the activity built next runs as that user.
        store.saveSession(server.login(RemoteAuthSource(), "13800000002"))
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get().host.root
        second.idleUntil("home") { second.route() == "home" }
        second.press("加入视频")
        second.all().single { it.kind == "TextField" }.input(code)
        shadowOf(Looper.getMainLooper()).idle()
        second.press("加入")
        second.idleUntil("the headset's video and the controls") {
            second.all().any { it.kind == "VideoRenderer" && it.tag == headsetTrack } && second.findText("一键截图") != null
        }
        // The screenshot control is the node with a child showing 一键截图; the first clickable node
        // inside it is clicked.
        second.all().first { n -> n.children.any { it.text == "一键截图" } }.all().first { it.clickable() }.click()
        second.idleUntil("the screenshot in the gallery") {
            // Passes once the first MediaStore image row has a display name ending in .jpg.
            app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_display_name"), null, null, null)!!
                .use { it.moveToFirst() && it.getString(0).endsWith(".jpg") }
        }

        root.press("结束会议")
        // Ending on the starter's side sends the joined phone back to the join route, compared as
        // the NavHost reports it, placeholder included.
        second.idleUntil("the joined side back at the code") { second.route() == "join_video?roomCode={roomCode}" }
    }

    @Test
    fun joiningACodeWithNoRoomSaysTheConnectionFailed() {
        // Starts from home with no headset connected; only the code lookup is tested.
        root.press("加入视频")
        root.all().single { it.kind == "TextField" }.input("nosuchroom")
        shadowOf(Looper.getMainLooper()).idle()
        root.press("加入")
        root.idleUntil("the failure") { root.findText("视频连接失败，请检查网络后重试") != null }
    }

    @Test
    fun aRefusedRoomCreateIsSaidAndOpensNoMeeting() {
        // The back end's clock is past the session's life: the create and its refresh are refused.
        server.clock = { System.currentTimeMillis() + 31L * 24 * 3600 * 1000 }
        startMeeting()
        root.idleUntil("the refusal") { root.findText("创建会议失败，请稍后重试") != null }
        // The screen stays on start_video instead of opening a meeting, and the headset was never
        // asked to start RTMP.
        assertEquals("start_video", root.route())
        assertTrue(device.received.none { it.startsWith("start_rtmp") })
    }
}
