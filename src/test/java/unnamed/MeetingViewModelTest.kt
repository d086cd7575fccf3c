/*
 * Runs the meeting view model's connect job against a local back end, a device HTTP server and a
 * LiveKit room, then checks what each mode does. Start mode creates a stream ingress, has the
 * device push to an RTMP URL under a loopback socket and starts a monitor; clearing the view model
 * store then stops the push, leaves the stream and deletes the room, while join mode only leaves
 * LiveKit.
 */
package unnamed

import android.os.Looper
import android.util.Log
import androidx.lifecycle.ViewModelStore
import backend.BackendServer
import backend.login
import com.quavara.jusiai.meeting.data.ApiFactory
import com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl
import com.quavara.jusiai.meeting.domain.room.model.MeetingRoom
import com.quavara.jusiai.meeting.domain.room.model.RoomError
import device.DeviceStandIn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration

/** The meeting's stream against the back-end replacement, the device stand-in and the LiveKit stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeetingViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 picks a free loopback port, which the back end uses as its RTMP base.
     */
    private val rtmpHost = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val server = BackendServer(rtmpBase = "rtmp://127.0.0.1:${rtmpHost.localPort}/live").start()
    private val device = DeviceStandIn().start()
    private val auth = RemoteAuthSource()
    private val store = SessionStore(app)
    private val rooms = RoomRepositoryImpl(store, auth)
    /**
     * One device controller shared by every view model in a test; its scope is cancelled in
     * tearDown.
     */
    private val controller = DeviceStreamController(app)
    /**
     * Clearing this store calls each view model's onCleared, which the teardown tests rely on.
     */
    private val viewModels = ViewModelStore()

    @Before
    fun setUp() {
        ApiFactory.baseUrl = server.baseUrl
        // The device is marked connected at its HTTP port before each test.
        connectDevice("127.0.0.1:${device.httpPort}")
    }

    @After
    fun tearDown() {
        LiveKitMeetingController.endJob = null
        controller.scope.cancel()
        device.stop()
        server.stop()
        rtmpHost.close()
    }

    private fun connectDevice(ip: String) {
        controller.stateFlow.value = DeviceConnectionState.copy(
            controller.stateFlow.value, true, ConnectionPhase.CONNECTED, DeviceKind.LegacyHeadset, "X1",
            device.serial, ip, null, null, null, null, null, null, null, false, 100663232,
        )
    }

    private fun createRoom(): MeetingRoom = runBlocking {
        // Creating a room needs a logged-in session, so the first user logs in first.
        store.saveSession(server.login(auth, "13800000001"))
        rooms.createRoom("Daily", "")
    }

    /** The meeting screen's view model after its connect job: in the LiveKit room, in start mode pushing. */
    private fun meeting(room: MeetingRoom, mode: String): MeetingViewModel {
        val viewModel = meetingViewModel(app, room.slug, device.serial, mode, "phone", controller, rooms)
        // Registered in the store so a later clear reaches this view model.
        viewModels.put(mode, viewModel)
        // The connect job is invoked directly and awaited, so the asserts below see its results.
        runBlocking { MeetingConnectJob(viewModel, false, false, null).invoke(null) }
        assertEquals(room.id, viewModel.roomId)
        assertTrue(viewModel.networkMonitor.isConnecting())
        return viewModel
    }

    /** Runs the main looper, its clock advancing, until the condition holds. */
    private fun await(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000L
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200L))
            Thread.sleep(20L)
        }
    }

    private fun pushes() = device.received.filter { it.startsWith("start_rtmp_with_param=") }

    @Test
    fun startModeJoinsTheStreamMakesTheDevicePushAndStartsTheMonitor() {
        val viewModel = meeting(createRoom(), "start")

        // The push and monitor start in the background, so the test waits for the monitor job.
        await("the monitor") { viewModel.streamMonitorJob != null }

        val rtmpUrl = viewModel.rtmpUrl!!
        assertTrue(rtmpUrl.startsWith("rtmp://127.0.0.1:${rtmpHost.localPort}/live/"))
        assertNotNull(viewModel.ingressId)
        // The device command is the RTMP URL without its scheme; anything after '&' is cut off
        // before comparing.
        assertEquals(listOf("start_rtmp_with_param=" + rtmpUrl.removePrefix("rtmp://")), pushes().map { it.substringBefore('&') })
        assertTrue(viewModel.streamMonitorJob!!.isActive)
    }

    @Test
    fun aFailedPushIsTriedThreeTimesThenLogged() {
        val room = createRoom()
        // A socket opened and then closed by use leaves a port that is no longer listening, so
        // each push request to the device fails.
        connectDevice("127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        val viewModel = meeting(room, "start")

        await("the failure log") { ShadowLog.getLogsForTag("MEETAPP").any { it.type == Log.ERROR } }

        // Three log lines of the push attempt mean three tries before the error log.
        val tries = controller.stateFlow.value.legacyMeetingLogs.count { (it as String).contains("启动 RTMP 推流（Room API）：http") }
        assertEquals(3, tries)
        // After the failed tries the monitor stays unset.
        assertEquals(null, viewModel.streamMonitorJob)
    }

    @Test
    fun clearingTheStartersViewModelStopsThePushLeavesTheStreamAndDeletesTheRoom() {
        val room = createRoom()
        val viewModel = meeting(room, "start")
        await("the monitor") { viewModel.streamMonitorJob != null }
        val ingress = viewModel.ingressId!!
        val egress = viewModel.egressId!!

        viewModels.clear()
        // The room is gone once fetching it fails.
        await("the room's deletion") { runCatching { runBlocking { rooms.getRoom(room.id) } }.isFailure }

        assertEquals("stop_rtmp", device.received.last { it.startsWith("stop_rtmp") })
        // A second leave with the same ids answers 404.
        val left = runCatching { runBlocking { rooms.streamLeave(room.id, ingress, egress) } }.exceptionOrNull()
        assertEquals(404, (left as RoomError.HttpError).statusCode)
        assertEquals(null, viewModel.ingressId)
    }

    @Test
    fun clearingAJoinersViewModelLeavesTheRoom() {
        val room = createRoom()
        val viewModel = meeting(room, "join")
        val livekitRoom = viewModel.networkMonitor.getRoom()!!

        viewModels.clear()
        await("the LiveKit leave") { livekitRoom.state == io.livekit.android.room.Room.State.DISCONNECTED }
        // A short real wait gives any stray delete or push call time to land before the checks.
        Thread.sleep(300L)

        // The joiner's clear leaves the room on the back end and sends no push to the device.
        assertEquals(room.id, runBlocking { rooms.getRoom(room.id) }.id)
        assertTrue(pushes().isEmpty())
    }

    @Test
    fun aBlankRoomCodeTakesItsLiveKitTokenFromTheTokenService() {
        // Points the token service at the local back end.
        controller.stateFlow.value = controller.stateFlow.value.copy(tokenServerUrl = server.baseUrl)
        // A blank room code sends the connect job to the token service; the display name is
        // trimmed, giving identity android-Ann.
        val viewModel = meetingViewModel(app, "", device.serial, "join", " Ann ", controller, rooms)
        viewModels.put("token", viewModel)

        runBlocking { MeetingConnectJob(viewModel, false, false, null).invoke(null) }

        val livekitRoom = viewModel.networkMonitor.getRoom()!!
        assertEquals("pending-room", livekitRoom.name)
        assertEquals("android-Ann", livekitRoom.localParticipant.identity!!.value)
        assertEquals("pending-room", viewModel.currentRoomName.getValue())
    }
}
