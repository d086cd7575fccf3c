package unnamed

import android.content.Context
import android.net.ConnectivityManager
import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/*
 * The parts MeetingViewModel is built from, under the names its files use: the start/join mode,
 * the device's push and stop calls, the LiveKit controller as its network monitor, and the jobs
 * SuspendAction 3 and StreamJoinCoroutine launch.
 */

/** The video_meeting route's mode argument ("start" makes the room's stream, "join" watches it). */
enum class MeetingMode {
    Start, Join;

    companion object {
        @JvmStatic
        fun of(value: String?): MeetingMode = if (value.equals("join", true)) Join else Start
    }
}

/** The device's RTMP calls: api.startRtmp pushes, api.stopRtmp stops (StreamGateway is the same). */
class StreamRepository(@JvmField val api: DeviceStreamController) {
    val repository: DeviceStreamController get() = api
}

typealias StreamGateway = StreamRepository

typealias RoomRepository = com.quavara.jusiai.meeting.data.room.RoomRepository

/** What the room's lookups come from: the back end's room repository. */
typealias RoomInfoSource = RoomRepository

/** Closes what the meeting opened on the device besides the push: its RTSP pull. */
class JoinRepository(private val device: DeviceStreamController) {
    fun close() {
        device.scope.launch { device.stopRtsp() }
    }
}

suspend fun DeviceStreamController.startRtmp(rtmpUrl: String, rtspUrl: String) = startRtmpStream(rtmpUrl, rtspUrl)

val DeviceStreamController.store: DeviceStreamController get() = this
val DeviceStreamController.state get() = stateFlow

/** The view model's LiveKit controller, which also tells whether the network is up. */
typealias NetworkMonitor = LiveKitMeetingController

fun LiveKitMeetingController.isNetworkConnected(): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}

/** The ingress (the device's stream) track: non-null once the push reaches the room. */
val LiveKitMeetingController.isConnected get() = participantSelector.activeTrackFlow
val LiveKitMeetingController.streamState get() = participantSelector.activeTrackFlow
fun LiveKitMeetingController.isConnected(): Boolean = isConnecting()
val LiveKitMeetingController.roomState get() = _room

/** Before the starter leaves: the others hear that the meeting ended. */
suspend fun LiveKitMeetingController.awaitIdle() = publishMeetingEnded()

fun LiveKitMeetingController.unregister() = leaveMeeting()

/** After a connect by room slug: the shown tracks are chosen for the participants already there. */
fun LiveKitMeetingController.onConnected() {
    getRoom()?.let { if (it.state == Room.State.CONNECTED) updateTracks(it) }
}

/** The meeting's LiveKit session, open while the room is connected. */
class RoomSession(private val controller: LiveKitMeetingController) {
    fun isOpen(): Boolean = controller.isConnecting()

    /** What the meeting screen draws from the session: the room, its tracks, the camera and the notice. */
    @JvmField val tracks = Tracks()
    @JvmField val camera = Camera()
    @JvmField val noticeText = controller._error
    fun room(): Room? = controller.getRoom()
    fun status(): Boolean = controller.isConnecting()

    inner class Tracks {
        @JvmField val remoteTrack = controller.participantSelector.displayTrackFlow
        @JvmField val localTrack = object : ReadableValue { override fun getValue(): Any? = controller.roomHelper.localTrack }
    }
    inner class Camera { fun track(): io.livekit.android.room.track.VideoTrack? = controller.roomHelper.localTrack }
}

/** The stream's monitor: the watchdog over the pushed stream (WatchdogLoop.kt). */
class StreamMonitorCoroutine(private val viewModel: MeetingViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.watchdogLoop(scope)
    }
}

/** Kind 4: the LiveKit connection that waited for the device (url, room, token). */
class PendingStreamAction(
    private val viewModel: MeetingViewModel, private val url: String, private val room: String,
    private val token: String, completion: Any?, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.networkMonitor.connect(url, token, false, false)
    }
}

/** Kind 2: while the device does not push and the session is open, the stream is retried every 5 seconds. */
class HeartbeatLaunch(private val viewModel: MeetingViewModel, completion: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && viewModel.session.isOpen()) {
            delay(5_000L)
            viewModel.retryStreamIfNeeded()
        }
    }
}

/**
 * The video_meeting route's view model, from its arguments (roomId, deviceSerial, mode) and the
 * app's back-end repository and device controller; the view model makes its own LiveKit controller.
 */
fun meetingViewModel(
    context: Context, roomId: String, deviceSerial: String, mode: String?, name: String,
    device: DeviceStreamController, rooms: com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl,
) = MeetingViewModel(
    roomId, deviceSerial, MeetingMode.of(mode), name, deviceSerial, rooms, JoinRepository(device),
    StreamRepository(device), StreamRepository(device), rooms, device, context,
)
