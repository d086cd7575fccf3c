/*
 * Runs one LiveKit video meeting for the UI: it creates and connects a Room, publishes camera and
 * microphone, and keeps Compose state for the room, error, connecting flag and media toggles.
 * connect builds or reuses a room through createRoom, then calls updateTracks and
 * observeParticipants, which choose which remote video tracks go into participantSelector's flows
 * and attach the active one to videoRenderer. leaveMeeting tears this down in a fixed order and
 * hands the old room to a job kept in the shared endJob. The next connect waits on that job before
 * it starts.
 */
package unnamed

import android.content.Context
import android.util.Log

import io.livekit.android.LiveKit
import io.livekit.android.RoomOptions
import io.livekit.android.room.Room
import io.livekit.android.room.participant.VideoTrackPublishDefaults
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.track.RemoteVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoCodec
import io.livekit.android.room.track.VideoEncoding
import io.livekit.android.room.track.VideoPreset169
import io.livekit.android.room.track.VideoTrack

import java.util.concurrent.CancellationException
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class LiveKitMeetingController(val context: Context) {
    /**
     * The connect launcher and participant watcher run here; leaveMeeting cancels its children but
     * leaves the scope itself usable for the next session.
     */
    val scope: CoroutineScope = CoroutineScope(ku3.S(SupervisorJob(), Dispatchers.Main.immediate))
    val roomHelper = LocalTrackCoordinator()
    @JvmField
    val participantSelector = ParticipantFlows()
    /**
     * Holds the current Room or null; createRoom sets it and leaveMeeting clears it.
     */
    val _room = StateFactory.mutableStateOf(null, structuralEqualityPolicy())
    val _error = StateFactory.mutableStateOf(null, structuralEqualityPolicy())
    val _isConnecting = StateFactory.mutableStateOf(false, structuralEqualityPolicy())
    val _isCameraEnabled = StateFactory.mutableStateOf(false, structuralEqualityPolicy())
    val _isMicrophoneEnabled = StateFactory.mutableStateOf(false, structuralEqualityPolicy())
    val videoRenderer = VideoRenderer()
    /**
     * createRoom cancels the old launcher before replacing it, and leaveMeeting cancels and clears
     * it, so each controller keeps at most one.
     */
    var connectJob: LaunchedJob? = null
    @JvmField
    var participantsJob: LaunchedJob? = null
    /**
     * The track that videoRenderer is attached to; attachRenderer compares against it by identity
     * to skip repeated attaches.
     */
    var activeVideoTrack: VideoTrack? = null

    // The names the Java callers use for the members above.
    @JvmField
    val localTrackCoordinator = roomHelper
    @JvmField
    val participantFlows = participantSelector
    @JvmField
    val participants = participantSelector
    @JvmField
    val cameraFlow = _isCameraEnabled
    @JvmField
    val microphoneFlow = _isMicrophoneEnabled
    @JvmField
    var listener: Callback? = null

    suspend fun connect(url: String, token: String, enableCamera: Boolean, enableMicrophone: Boolean) {
        // Wait until a previous session has finished shutting down.
        endJob?.join()
        // Media flags are reset before each attempt, so values from an earlier session are not
        // shown while connecting.
        _isCameraEnabled.value = false
        _isMicrophoneEnabled.value = false
        // enableCamera is passed as forceRecreate: with the camera requested, a DISCONNECTED room
        // already held is reused instead of replaced, while a CONNECTED or RECONNECTING room makes
        // createRoom throw before anything else runs.
        val room = createRoom(enableCamera)
        if (enableCamera) {
            roomHelper.refreshTrack(room)
        }
        try {
            // A reused room that is already CONNECTED skips this step; every other state goes
            // through room.connect.
            if (room.state != Room.State.CONNECTED) {
                room.connect(url, token)
            }
            if (enableMicrophone) {
                room.localParticipant.setMicrophoneEnabled(true)
            }
            if (enableCamera) {
                roomHelper.enableCamera(room)
            }
            val allParticipants = room.remoteParticipants.values
            participantSelector.describeParticipants(allParticipants)
            updateTracks(room)
            observeParticipants(room)
            // Reached only after connect, track setup and observer launch all succeed; the
            // connecting flag is then set true and any earlier error is cleared.
            setConnecting(true)
            setError(null)
        } catch (cancellation: CancellationException) {
            try {
                room.disconnect()
            } catch (ignored: Throwable) {
                // Disconnect failures are ignored while cancelling.
            }
            throw cancellation
        } catch (error: Throwable) {
            Log.e("JUSI", "[LiveKitMeetingController] 连接失败: " + error.localizedMessage)
            setError("视频连接失败，请检查网络后重试")
            setConnecting(false)
            throw error
        }
    }

    /**
     * Order matters: jobs are cancelled and UI state is reset first, the room is captured before
     * _room is cleared, and scope's children are cancelled before the teardown job starts.
     */
    fun leaveMeeting() {
        connectJob?.cancel(null)
        connectJob = null
        participantsJob?.cancel(null)
        participantsJob = null
        setConnecting(false)
        _isCameraEnabled.value = false
        _isMicrophoneEnabled.value = false
        setError(null)
        attachRenderer(null)
        val disconnectingRoom = getRoom()
        _room.value = null
        scope.coroutineContext.cancelChildren()
        // The teardown job runs in a fresh scope rather than scope, so the cancelChildren above
        // cannot cancel it; it is stored in the shared endJob, which the next connect on any
        // controller joins.
        endJob = JobBuilders.launch(CoroutineScope(Dispatchers.Main.immediate), null, RoomSessionLambda(this, disconnectingRoom, null, 4), 3)
    }

    /**
     * Sends the payload reliably on its topic only while the room is CONNECTED; a null room or one
     * in any other state returns at once.
     */
    suspend fun publishMeetingEnded() {
        val activeRoom = getRoom()
        if (activeRoom == null || activeRoom.state != Room.State.CONNECTED) {
            return
        }
        try {
            activeRoom.localParticipant.publishData(
                "meeting_ended".toByteArray(),
                DataPublishReliability.RELIABLE,
                "jusi-ai-meeting-control"
            )
        } catch (error: Throwable) {
            // Every Throwable, cancellation included, is logged at warn level and swallowed, so
            // publishing never throws to the caller.
            Log.w("JUSI", "[LiveKitMeetingController] 广播 meeting_ended 失败: " + error.localizedMessage)
        }
    }

    fun getRoom(): Room? = _room.value as Room?
    fun isConnecting(): Boolean = _isConnecting.value as Boolean

    /**
     * Examples: a held room that is DISCONNECTED with forceRecreate true is returned as is; a held
     * room that is CONNECTED or RECONNECTING throws whatever forceRecreate is; with no room, or
     * any other state, a new room is built.
     */
    fun createRoom(forceRecreate: Boolean): Room {
        val room = getRoom()
        if (room != null) {
            if (forceRecreate && room.state == Room.State.DISCONNECTED) {
                return room
            }
            if (room.state == Room.State.CONNECTED || room.state == Room.State.RECONNECTING) {
                throw IllegalStateException("当前会议仍在连接或通话中")
            }
        }
        // Options: no adaptive stream, dynacast on, 1080p 16:9 capture, and H.264 publishing
        // capped at 6,000,000 bps and 30 fps.
        val createdRoom = LiveKit.create(
            context,
            RoomOptions(
                adaptiveStream = false,
                dynacast = true,
                videoTrackCaptureDefaults = LocalVideoTrackOptions(
                    captureParams = VideoPreset169.H1080.capture
                ),
                videoTrackPublishDefaults = VideoTrackPublishDefaults(
                    VideoEncoding(6000000, 30),
                    false,
                    VideoCodec.H264.codecName
                )
            )
        )
        // The new room is put into _room before its launcher starts, so getRoom already returns it
        // while that job runs.
        _room.value = createdRoom
        connectJob?.cancel(null)
        connectJob = JobBuilders.launch(scope, null, RoomConnectLauncher(createdRoom, this, null, 27), 3)
        return createdRoom
    }

    /**
     * Picks three tracks from the remote participants and writes each into participantSelector
     * only when it differs by identity from the current value.
     */
    fun updateTracks(room: Room) {
        roomHelper.syncTrackState(room)
        val remoteParticipants = room.remoteParticipants.values
        // Identity of the first primary participant, or null when none is present.
        participantSelector.currentParticipantId =
            remoteParticipants.firstOrNull { ParticipantFlows.isPrimaryParticipant(it) }?.identity?.value
        val displayTrackState = participantSelector.displayTrackFlow
        val secondaryTrackState = participantSelector.secondaryTrackFlow

        // Primary participants: a live camera or screen share first, otherwise any video track they have.
        val nextActiveTrack = remoteParticipants
            .filter { participant -> ParticipantFlows.isPrimaryParticipant(participant) }
            .firstNotNullOfOrNull { participant ->
                val publications = participant.trackPublications.values
                    .filterIsInstance<RemoteTrackPublication>()
                // Example: a primary participant with a muted camera and a subscribed, unmuted
                // screen share yields the screen share; with only a muted camera, the fallback
                // still returns that camera's track if it has one.
                listOf(Track.Source.CAMERA, Track.Source.SCREEN_SHARE).firstNotNullOfOrNull { source ->
                    publications.firstOrNull { publication ->
                        publication.source == source &&
                                publication.subscribed &&
                                !publication.muted
                    }?.track as? VideoTrack
                } ?: publications.firstNotNullOfOrNull { publication -> publication.track as? VideoTrack }
            }

        // Without a primary track, the first live camera or screen share in sorted participant order is shown.
        val nextDisplayTrack = nextActiveTrack ?: remoteParticipants
            .sortedWith(ParticipantComparator(5, participantSelector))
            .firstNotNullOfOrNull { participant ->
                listOf(Track.Source.CAMERA, Track.Source.SCREEN_SHARE).firstNotNullOfOrNull { source ->
                    participant.trackPublications.values
                        .filterIsInstance<RemoteTrackPublication>()
                        .firstOrNull { publication ->
                            publication.source == source &&
                                    publication.subscribed &&
                                    !publication.muted
                        }?.track as? VideoTrack
                }
            }

        // Camera of the other participants, unless it is already the displayed track.
        val nextSecondaryTrack = remoteParticipants
            .filter { participant -> !ParticipantFlows.isPrimaryParticipant(participant) }
            .firstNotNullOfOrNull { participant ->
                participant.trackPublications.values
                    .filterIsInstance<RemoteTrackPublication>()
                    .firstOrNull { publication -> publication.source == Track.Source.CAMERA }
                    ?.track as? VideoTrack
            }
            ?.takeIf { it !== nextDisplayTrack }

        // When a primary track exists, the display track is that same track; the secondary track
        // ignores subscribed and muted flags and is dropped when it is the displayed track.
        if (participantSelector.getActiveTrack() !== nextActiveTrack) {
            participantSelector.activeTrackFlow.value = nextActiveTrack
        }
        if (displayTrackState.value !== nextDisplayTrack) {
            displayTrackState.value = nextDisplayTrack
        }
        if (secondaryTrackState.value !== nextSecondaryTrack) {
            secondaryTrackState.value = nextSecondaryTrack
        }
        // videoRenderer follows participantSelector's active track, not the display track.
        attachRenderer(participantSelector.getActiveTrack())
    }

    fun setConnecting(value: Boolean) {
        _isConnecting.value = value
    }

    fun setError(value: String?) {
        _error.value = value
    }

    /**
     * The previous watcher is cancelled before a new one is launched for this room, so each
     * controller has one watcher at a time.
     */
    fun observeParticipants(room: Room) {
        participantsJob?.cancel(null)
        participantsJob = JobBuilders.launch(scope, null, ParticipantWatcher(null, this, room), 3)
    }

    /**
     * Passing the attached track again does nothing; otherwise the old track loses the renderer,
     * the frame counter restarts at 0, and the new track gains it, with RenderOptions for remote
     * tracks. Passing null only detaches.
     */
    fun attachRenderer(track: VideoTrack?) {
        if (activeVideoTrack === track) {
            return
        }
        activeVideoTrack?.let { videoTrack ->
            videoTrack.removeRenderer(videoRenderer)
        }
        videoRenderer.frameCounter.set(0L)
        activeVideoTrack = track
        track?.let {
            if (it is RemoteVideoTrack) {
                it.addRenderer(videoRenderer, RenderOptions())
            } else {
                it.addRenderer(videoRenderer)
            }
        }
    }

    companion object {
        @JvmField
        @Volatile
        var endJob: LaunchedJob? = null
    }
}
