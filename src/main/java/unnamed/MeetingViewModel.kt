/*
 * Holds a meeting screen's Compose state and drives the stream lifecycle behind it. The init block
 * starts collectors in viewModelScope that mirror the network monitor's flags, error text and
 * remote track into state, feed device store snapshots to SuspendAction, and retry a lost stream
 * when the network or device comes back. Retries join through StreamJoinCoroutine with joinToken,
 * while watchdogRetry stops the current push and stream, rejoins and restarts the RTMP push with
 * bounded attempts. stopAndRelease cancels the jobs, stops and clears the shared stream fields and
 * sets isClosed last, after which it returns at once.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl
import com.quavara.jusiai.meeting.domain.room.model.StreamJoinResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import androidx.compose.runtime.snapshotFlow
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.util.concurrent.CancellationException

class MeetingViewModel(
    @JvmField var roomId: String,
    @JvmField val userId: String,
    @JvmField val mode: MeetingMode,
    private val meetingName: String,
    val meetingCode: String,
    repository: RoomRepositoryImpl,
    private val joinRepository: JoinRepository,
    private val streamRepository: StreamRepository,
    private val streamGateway: StreamGateway,
    private val roomInfoSource: RoomInfoSource,
    stateHolder: DeviceStreamController,
    context: Context
) : ViewModel() {

    private val repository: RoomRepository = repository

    /**
     * Start mode gates the network and device retries, the monitor wait during teardown, and
     * deleting the room at the end.
     */
    private val isStartMode = mode == MeetingMode.Start

    @JvmField val networkMonitor = NetworkMonitor(context)

    private val _titleState = mutableStateOf("")
    private val _micState = mutableStateOf(false)
    private val _deviceState = mutableStateOf("头戴设备")
    private val _errorState = mutableStateOf<String?>(null)
    private val _cameraState = mutableStateOf(false)
    private val _speakerState = mutableStateOf(false)
    private val _cameraEnabledState = mutableStateOf(false)
    private val _screenShareState = mutableStateOf(false)
    private val _roomIdState = mutableStateOf(roomId)

    @JvmField var isStreaming = false
    private var isConnecting = false
    @JvmField var connectJob: unnamed.Job? = null
    private var watchdogJob: Job? = null
    private var retryJob: Job? = null
    @JvmField var heartbeatJob: unnamed.Job? = null
    private var stopJob: Job? = null
    private var pendingJob: Job? = null
    @JvmField var isClosed = false

    /**
     * needsReconnect compares this against the value watchdogRetry captured at its start, so any
     * change while a retry runs makes it stop at its next check.
     */
    private var joinedRoomTime: Long = 0L

    internal var rtspUrl: String? = null

    /**
     * A null ingressId means no stream is joined: retryStreamIfNeeded only starts a join then,
     * while tryRestartStream and the push loop in watchdogRetry give up.
     */
    internal var joinToken: String? = null
    internal var ingressId: String? = null
    internal var egressId: String? = null
    internal var rtmpUrl: String? = null

    // ---- the names the other files read these parts by ----
    private val deviceController = stateHolder
    @JvmField val deviceIdState = MutableValue(mutableStateOf<Any?>(null))
    @JvmField val connectedState = MutableValue(mutableStateOf<Any?>(false))
    @Suppress("UNCHECKED_CAST")
    @JvmField val deviceNameState = MutableValue(_deviceState as androidx.compose.runtime.MutableState<Any?>)
    @JvmField var deviceActive = false
    @JvmField var streamJob: unnamed.Job? = null
    @JvmField var pendingRoom: String? = null
    @JvmField var pendingToken: String? = null
    @JvmField var pendingUrl: String? = null
    @JvmField var pendingParticipant: String? = null
    @JvmField var pendingMetadata: String? = null
    @JvmField val session = RoomSession(networkMonitor)
    @JvmField val cameraState = ViewModelState(_cameraState)
    @JvmField val speakerState = ViewModelState(_speakerState)
    @Suppress("UNCHECKED_CAST")
    val currentRoomName = MutableValue(_roomIdState as androidx.compose.runtime.MutableState<Any?>)
    val roomRepository: RoomRepository get() = repository
    val streamManager get() = networkMonitor
    val roomManager get() = networkMonitor
    val startStreamUseCase get() = streamRepository
    val roomSlug: String get() = roomId
    /** What the blank-room-code token path hands on as the LiveKit server URL (SessionLambda 1's third). */
    val roomName: String get() = deviceController.stateFlow.value.liveKitServerUrl
    val participantName: String get() = meetingName
    val observerMode = false
    val povEnabled get() = isStartMode
    val serverUrl: String get() = deviceController.stateFlow.value.tokenServerUrl
    var streamMonitorJob: LaunchedJob? = null
    @JvmField val startMode = mode == MeetingMode.Start
    /** The LiveKit controller's flags: the room dropped, and the starter ended the meeting. */
    @JvmField val disconnectedState = networkMonitor.cameraFlow
    @JvmField val meetingEndedState = networkMonitor.microphoneFlow
    @JvmField var ending = false

    // ---- what the meeting screen (MeetingComposablesKt) reads ----
    @Suppress("UNCHECKED_CAST")
    @JvmField val meetingTitle = MutableValue(_titleState as androidx.compose.runtime.MutableState<Any?>)
    @JvmField val hostName = deviceNameState
    /** The device's RTSP preview (start mode): rtsp://<host>/live. */
    @JvmField val rtspEnabled = MutableValue(mutableStateOf<Any?>(isStartMode))
    @JvmField val rtspHost = MutableValue(mutableStateOf<Any?>(stateHolder.stateFlow.value.deviceIp ?: ""))
    /** The remote video the LiveKit controller shows, as state the screen follows. */
    @JvmField val remoteVideoTrack = MutableValue(mutableStateOf<Any?>(null))
    @JvmField var endJob: unnamed.Job? = null
    /**
     * isMuted reads the flag toggleMicrophone flips and isVideoOff the one toggleCamera flips, so
     * true means the microphone or camera was turned off.
     */
    fun isMuted(): Boolean = isCameraOn()
    fun isVideoOff(): Boolean = isScreenShareOn()

    /** 静音/取消静音: the local microphone follows the flag. */
    fun toggleMicrophone() {
        _cameraEnabledState.value = !_cameraEnabledState.value
        // The microphone is enabled with the inverse of the new flag, so true means muted; with no
        // room the flag still flips but nothing is sent.
        networkMonitor.getRoom()?.localParticipant?.setMicrophoneEnabled(!_cameraEnabledState.value)
    }

    /** 停止视频/开启视频: the local camera follows the flag. */
    fun toggleCamera() {
        _screenShareState.value = !_screenShareState.value
        networkMonitor.getRoom()?.localParticipant?.setCameraEnabled(!_screenShareState.value)
    }


    /**
     * Every collector runs in viewModelScope and stops with it; snapshotFlow emits only when the
     * read value changes, so repeated equal flags do not rewrite state.
     */
    init {
        // RoomSessionLambda's leave check reads the controller's two flags as speakerState and cameraState.
        viewModelScope.launch { androidx.compose.runtime.snapshotFlow { networkMonitor.microphoneFlow.value as Boolean }.collect { _speakerState.value = it } }
        viewModelScope.launch { androidx.compose.runtime.snapshotFlow { networkMonitor.cameraFlow.value as Boolean }.collect { _cameraState.value = it } }
        viewModelScope.launch { networkMonitor.participantSelector.displayTrackFlow.collect { remoteVideoTrack.setValue(it) } }
        stateHolder.store.state.onEach { handleStoreState(it) }.launchIn(viewModelScope)
        viewModelScope.launch { handleNetworkChanges() }
        viewModelScope.launch { handleServiceHealth() }
        viewModelScope.launch { watchdogLoop() }
        viewModelScope.launch { retryLoop() }
    }

    private suspend fun handleStoreState(state: Any?) {
        // SuspendAction 3 mirrors the device snapshot into the fields below and acts on transitions.
        callBlock(SuspendAction(this, null, 3), state)
    }

    private suspend fun handleNetworkChanges() {
        // Back online: the stream is joined again when it was lost.
        var online = networkMonitor.isNetworkConnected()
        while (currentCoroutineContext().isActive) {
            // Only a false-to-true change between samples two seconds apart triggers a retry; a
            // drop and recovery inside one interval is never seen as offline.
            delay(2000L)
            val now = networkMonitor.isNetworkConnected()
            if (now && !online) retryStreamIfNeeded()
            online = now
        }
    }

    private suspend fun handleServiceHealth() {
        // The LiveKit controller's error text is what the screen shows.
        snapshotFlow { networkMonitor._error.value as String? }.collect { _errorState.value = it }
    }

    private suspend fun watchdogLoop() {
        // The watchdog's Job is stored so onCleared and stopAndRelease can cancel it;
        // coroutineScope keeps this call suspended until the scoped overload and its children
        // finish.
        watchdogJob = currentCoroutineContext()[Job]
        coroutineScope { watchdogLoop(this) }
    }

    private suspend fun retryLoop() {
        // The device connecting again (false to true) retries a lost stream.
        var connected = deviceController.stateFlow.value.isConnected
        // A StateFlow hands a new collector its current value first, which equals connected and
        // triggers nothing; the collect never completes on its own.
        deviceController.stateFlow.collect {
            if (it.isConnected && !connected) retryStreamIfNeeded()
            connected = it.isConnected
        }
    }

    /**
     * Abort test used before each watchdogRetry step: true when offline, when joinedRoomTime
     * differs from the captured value, or when connected is asked and isConnected already holds a
     * value; e.g. online, same time, non-null isConnected gives true and the retry stops.
     */
    fun needsReconnect(currentTime: Long, connected: Boolean): Boolean =
        !networkMonitor.isNetworkConnected() || joinedRoomTime != currentTime || (connected && networkMonitor.isConnected.value != null)

    fun isCameraOn(): Boolean = _cameraEnabledState.value

    fun isScreenShareOn(): Boolean = _screenShareState.value

    fun retryStreamIfNeeded() {
        // Needs start mode, an online network, no joined ingress, a token and a non-blank user id;
        // the earlier retry is cancelled so repeated triggers keep one retryJob.
        if (isStartMode && networkMonitor.isNetworkConnected() && ingressId == null) {
            val token = joinToken
            if (token != null && !userId.isBlank()) {
                retryJob?.cancel()
                retryJob = viewModelScope.launch { retryJoin(token) }
            }
        }
    }

    private suspend fun retryJoin(token: String) {
        // coroutineScope returns only after the join coroutine and anything launched in that scope
        // have finished or failed.
        coroutineScope { callBlock(StreamJoinCoroutine(this@MeetingViewModel, token, null), ScopeAdapter.of(this)) }
    }

    internal suspend fun tryRestartStream(): Boolean {
        // Needs a joined ingress and a known RTMP URL; a missing RTSP URL is sent as an empty
        // string.
        if (ingressId == null) return false
        val t = rtmpUrl ?: return false
        val s = rtspUrl ?: ""
        try {
            streamRepository.api.startRtmp(t, s)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.w("JUSI", "[MeetingViewModel] 轻量重启当前推流失败 error=${e.message}")
            return false
        }
        // A started push still counts as failure unless a connection is reported within eight
        // seconds.
        return awaitConnected(8000L)
    }

    suspend fun awaitConnected(timeoutMs: Long): Boolean {
        // Fast path when a value is present; otherwise first waits for a non-null value, and a
        // timeout becomes null and then false, e.g. 8000 ms with no connection returns false.
        if (networkMonitor.isConnected.value != null) return true
        val connected = withTimeoutOrNull(timeoutMs) {
            networkMonitor.isConnected.first { it != null }
            true
        }
        return connected ?: false
    }

    internal suspend fun watchdogRetry() {
        // Captured once, so every later check compares against the join current when this retry
        // began.
        val currentTime = joinedRoomTime
        if (needsReconnect(currentTime, true)) return
        val token = joinToken
        if (token == null || userId.isBlank()) return
        val ingress = ingressId ?: return
        val egress = egressId ?: return
        try {
            streamGateway.api.stopRtmp()
        } catch (e: Throwable) {
        }
        if (needsReconnect(currentTime, true)) return
        // Fields are cleared before the server-side stop, so from here ingressId is null for
        // retryStreamIfNeeded and for the push loop below.
        ingressId = null
        egressId = null
        rtmpUrl = null
        rtspUrl = null
        try {
            repository.stopStream(token, ingress, egress)
        } catch (e: Throwable) {
        }
        if (needsReconnect(currentTime, true)) return

        // Up to three join attempts, one second apart
        var result: StreamJoinResponse? = null
        for (attempt in 1..3) {
            if (needsReconnect(currentTime, true)) return
            result = runCatching { repository.streamJoin(token, userId) }.getOrNull()
            if (result != null) break
            // Attempts start near 0, 1 and 2 seconds plus call time; no delay follows the third.
            if (attempt < 3) delay(1000L)
        }
        if (result == null) {
            Log.e("JUSI", "[MeetingViewModel] watchdogRetry：streamJoin 全部失败")
            return
        }
        ingressId = result.ingressId
        egressId = result.egressId
        rtmpUrl = result.rtmpUrl
        rtspUrl = result.rtspUrl
        result.ingressId
        // Waits up to about five seconds for the RTMP port; the outcome is not checked and the
        // push attempts follow either way.
        checkRtmpReachable(result.rtmpUrl)
        if (needsReconnect(currentTime, true)) return

        // Up to three push attempts, one second apart
        for (attempt in 1..3) {
            if (needsReconnect(currentTime, true) || ingressId == null) return
            val started = try {
                streamRepository.api.startRtmp(result.rtmpUrl, result.rtspUrl)
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                false
            }
            // Success returns at once; unlike tryRestartStream, no connection wait follows.
            if (started) return
            if (attempt < 3) {
                if (needsReconnect(currentTime, true)) return
                delay(1000L)
            }
        }
        Log.e("JUSI", "[MeetingViewModel] watchdogRetry：startRTMPStream 全部失败")
    }

    private suspend fun checkRtmpReachable(url: String) {
        // An unparsable URL or one without a host skips the wait entirely.
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            return
        }
        val host = uri.host ?: return
        // 1935 is the default RTMP port
        val port = if (uri.port > 0) uri.port else 1935
        // A URL without a port yields -1 and falls back to 1935; the wait is bounded by this
        // deadline.
        val deadline = 5000L + System.currentTimeMillis()
        withContext(Dispatchers.IO) { waitForPort(deadline, host, port) }
    }

    /**
     * Blocks its thread, so it runs on Dispatchers.IO: against a silent host attempts start near
     * 0, 1.2, 2.4, 3.6 and 4.8 s, ending about 6 s in; a refused port retries every 200 ms or so.
     */
    private fun waitForPort(deadline: Long, host: String, port: Int) {
        while (System.currentTimeMillis() < deadline) {
            try {
                Socket().use { it.connect(InetSocketAddress(host, port), 1000) }
                return
            } catch (e: IOException) {
                Thread.sleep(200L)
            }
        }
    }

    override fun onCleared() {
        if (isClosed) return
        if (pendingJob?.isActive == true) return
        connectJob?.cancel()
        watchdogJob?.cancel()
        retryJob?.cancel()
        heartbeatJob?.cancel()
        stopJob?.cancel()
        // viewModelScope is cancelled as the ViewModel is cleared, so teardown runs in a fresh IO
        // scope that is not kept and can outlive this object.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch { stopAndRelease() }
    }

    suspend fun stopAndRelease() {
        // Jobs are cancelled before the monitor is awaited and unregistered, and the token and ids
        // are copied before the fields are cleared, since later steps need them.
        if (isClosed) return
        connectJob?.cancel()
        watchdogJob?.cancel()
        watchdogJob = null
        retryJob?.cancel()
        retryJob = null
        heartbeatJob?.cancel()
        heartbeatJob = null
        stopJob?.cancel()
        stopJob = null
        if (isStartMode) {
            networkMonitor.awaitIdle()
        }
        joinRepository.close()
        networkMonitor.unregister()
        val id = joinToken
        val ingress = ingressId
        val egress = egressId
        // Each remote step swallows its own failure so the following steps and the final isClosed
        // still run.
        try {
            streamGateway.api.stopRtmp()
        } catch (e: Throwable) {
        }
        if (id != null && ingress != null && egress != null) {
            try {
                repository.stopStream(roomId, ingress, egress)
            } catch (e: Throwable) {
            }
        }
        ingressId = null
        egressId = null
        rtmpUrl = null
        rtspUrl = null
        // The room is deleted only in start mode and only when a token had been set.
        if (isStartMode && id != null) {
            try {
                repository.deleteRoom(roomId)
            } catch (e: Throwable) {
            }
        }
        joinToken = null
        isClosed = true
    }

    /** 结束会议: the teardown of onCleared, run by the screen's end action. */
    suspend fun endMeeting() {
        // ending turns true before teardown starts and is not reset afterwards.
        ending = true
        stopAndRelease()
    }

    /** Each stream start opens a new session; a run that sees a newer one (or the close) stops. */
    @Volatile var streamSessionId = 0L

    /**
     * E.g. a run started as session 3 is stale once streamSessionId reaches 4, or when it needs a
     * stream and ingressId is null.
     */
    fun isStreamSessionStale(sessionId: Long, needsStream: Boolean): Boolean =
        isClosed || sessionId != streamSessionId || (needsStream && ingressId == null)

    suspend fun handleRtmpUrl(url: String) = checkRtmpReachable(url)

    /** Start mode, once LiveKit is connected: join the stream for this room and make the device push to it. */
    fun startPovStream() {
        // The room id doubles as the join token, so retryStreamIfNeeded later rejoins with it.
        joinToken = roomId
        // Bumping the session makes earlier runs stale before their job is cancelled and replaced.
        streamSessionId++
        streamJob?.cancel(null)
        streamJob = BaseDeferred(viewModelScope.launch { retryJoin(roomId) })
    }
}
