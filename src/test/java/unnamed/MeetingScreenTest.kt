/*
 * Runs a join flow against a local back end: one user creates a room and publishes through its own
 * LiveKit controller, and a second opens the app's nav graph on a simulated phone, joins by room
 * code and toggles mute and video. Waits poll the main looper on an advancing clock until the UI
 * tree matches.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import backend.BackendServer
import backend.login
import com.quavara.jusiai.meeting.data.ApiFactory
import com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl
import io.livekit.android.room.track.Track
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The meeting as a user sees it: the app's own routes (join_video, video_meeting) in the app's nav graph. */
@RunWith(RobolectricTestRunner::class)
class MeetingScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh back end starts with each test instance and is stopped in tearDown.
     */
    private val server = BackendServer().start()
    private val auth = RemoteAuthSource()
    private val store = SessionStore(app)
    private val rooms = RoomRepositoryImpl(store, auth)

    @Before
    fun setUp() {
        // Must point the API at this server before any login or room call.
        ApiFactory.baseUrl = server.baseUrl
        // Camera and microphone permissions are granted up front for the meeting's capture.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
        login("13800000001")
    }

    /** Whose session the phones' back-end calls carry (each side of a meeting is its own user). */
    private fun login(phone: String) = runBlocking { store.saveSession(server.login(auth, phone)) }

    @After
    fun tearDown() {
        // The end job is static, so it is cleared to keep one test's meeting from reaching the
        // next.
        LiveKitMeetingController.endJob = null
        server.stop()
    }

    /** One phone: an Activity hosting the app's nav graph, and its NavController. */
    private class Phone {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val nav = NavController()
        val host = UiHost(activity, null)
        init {
            val session = AppSession(activity)
            val graph = AppNavGraphBuilder(nav, "home", TextFieldEditor(session), session,
                StateFactory.create(null, MutationPolicy.structural), StateFactory.create(null, MutationPolicy.structural), activity, false)
            // A composable lambda, so the NavHost recomposes when the back stack changes.
            val content = ComposableLambda(1, object : Function2<Any?, Any?, Any?> {
                override fun invoke(c: Any?, changed: Any?): Any? =
                    AppNavDestinationsKt.NavHost(nav, "home", null, null, null, null, null, null, graph, c, 0)
            }, true)
            host.setContent { c -> content.invoke(c, 0) }
        }
        val root get() = host.root
        /**
         * The NavHost node's tag carries the current route pattern.
         */
        fun route(): String? = root.all().single { it.kind == "NavHost" }.tag
        fun press(label: String) = root.all().first { n -> n.children.any { it.text == label } }.all().first { it.clickable() }.click()
    }

    /**
     * Idles the looper in 100 ms steps of virtual time and sleeps 20 ms of real time so network
     * threads can progress; after 20 s it fails with the node tree.
     */
    private fun await(what: String, phone: Phone, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000L
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what:\n" + phone.root.dump() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100L))
            Thread.sleep(20L)
        }
    }

    private fun joinByCode(phone: Phone, code: String) {
        phone.nav.navigate("join_video?roomCode=$code", null)
        // The route shows the pattern with its {roomCode} placeholder, not the filled value.
        await("the join screen", phone) { phone.route() == "join_video?roomCode={roomCode}" }
        // The code from the route argument prefills the single text field.
        assertEquals(code, phone.root.all().single { it.kind == "TextField" }.value)
        phone.root.findClickable("加入")!!.click()
        await("the meeting", phone) { phone.route()?.startsWith("video_meeting") == true }
        // The meeting counts as shown once a video renderer and the mute label are both present.
        await("the remote video and the control bar", phone) {
            phone.root.all().any { it.kind == "VideoRenderer" } && phone.root.findText("静音") != null
        }
    }

    @Test
    fun joiningByCodeShowsTheRemoteVideoAndTheControlsMuteAndStopVideo() {
        val room = runBlocking { rooms.createRoom("Daily", "") }
        val publisher = LiveKitMeetingController(app)
        val livekit = runBlocking { rooms.getRoomBySlug(room.slug).livekit!! }
        // The starting side publishes first, giving the joiner a remote camera track to render.
        runBlocking { publisher.connect(livekit.url, livekit.token, true, false) }

        // The joiner's calls now carry the second user's session.
        login("13800000002")
        val phone = Phone()
        joinByCode(phone, room.slug)
        assertTrue(phone.route()!!.startsWith("video_meeting"))
        val remoteSid = publisher.getRoom()!!.localParticipant.getTrackPublication(Track.Source.CAMERA)!!.sid
        // The renderer's tag must equal the publisher's camera track sid, tying the shown video to
        // that track.
        assertNotNull(phone.root.dump(), phone.root.all().firstOrNull { it.kind == "VideoRenderer" && it.tag == remoteSid })
        assertNotNull(phone.root.findText("现场会议"))

        phone.press("静音")
        phone.press("停止视频")
        // Both labels switch once the presses take effect.
        await("the switched labels", phone) { phone.root.findText("已静音") != null && phone.root.findText("已停视频") != null }
        // The starting side sees the joined participant's microphone and camera muted.
        val local = publisher.getRoom()!!.remoteParticipants.values.single()
        assertTrue(local.getTrackPublication(Track.Source.MICROPHONE)!!.muted)
        assertTrue(local.getTrackPublication(Track.Source.CAMERA)!!.muted)
    }
}
