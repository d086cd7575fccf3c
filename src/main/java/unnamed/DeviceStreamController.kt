/*
 * Drives a networked camera headset through its CGI remote-control endpoint and keeps one shared
 * MutableStateFlow of connection state. Every device call goes through requestDevice, and
 * sendDeviceMeetingCommand adds logging and a Status check on top of it. startRtmpStream runs
 * best-effort cleanup and setup commands before the one required RTMP start, then polls the state
 * for the device's confirmation. getCameraSettings caches parsed settings in the state, and
 * startRtmpStream later reads them for resolution and bitrate. appendLog keeps a bounded log list
 * inside the same state.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.Pair
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 通过设备 HTTP 命令控制 RTSP 拉流与 RTMP 推流，并维护设备连接状态。
 */
class DeviceStreamController(context: Context) {
    @JvmField var streamConfig: StreamJob? = null

    var pendingStreamConfig: StreamJob? = null

    var meetingSession: MeetingSession? = null

    var enabled: Boolean = false

    @JvmField var streaming: Boolean = false

    @JvmField var startState: BaseDeferred? = null

    @JvmField var stopState: BaseDeferred? = null

    /**
     * The call timeout caps each whole device request at 10 seconds, including connect and read.
     */
    @JvmField val httpClient = OkHttpClient.Builder()
        .callTimeout(10, TimeUnit.SECONDS)
        .connectTimeout(4, TimeUnit.SECONDS)
        .readTimeout(8, TimeUnit.SECONDS)
        .build()

    /**
     * SupervisorJob lets one failed child coroutine end without cancelling the others in this
     * scope.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The scope and the state under the names HeadsetConnector reads. */
    @JvmField val b = scope

    /**
     * Each message the discovery client delivers is forwarded with its source to
     * handleDiscoveryMessage.
     */
    @JvmField val discoveryClient = DiscoveryClient(context) { message, source ->
        handleDiscoveryMessage(message, source)
    }

    /**
     * Holds the deviceIp, isConnected, cameraSettings, activeRoomId and legacyMeetingLogs fields
     * that the methods below read and update.
     */
    @JvmField val stateFlow = MutableStateFlow(DeviceConnectionState())

    @JvmField val d = MutableStateHolder(stateFlow)

    @JvmField val logBuffer = RingBuffer(8)

    @JvmField val pendingCommands = ArrayList<TrackSnapshot>()

    @JvmField val remoteStateFlow = MutableStateFlow(RemoteMeetingState.Default)

    @JvmField val lock = Mutex()

    private val stateHolder = stateFlow.asStateFlow()

    private val remoteStateHolder = remoteStateFlow.asStateFlow()

    private fun handleDiscoveryMessage(message: String, source: String) {
        DeviceFunctionAdapter(2, this, DeviceStreamController::class.java, "handleDiscoveryMessage", "handleDiscoveryMessage(Ljava/lang/String;Ljava/lang/String;)V", 0, 1).invoke(message, source)
    }

    /** A legacy headset answers get_camera_setting when it is reachable; its settings are the connection's result. */
    suspend fun connectLegacy(ip: String): LegacySettings = getCameraSettings(ip)

    /**
     * Pairs each command's key and value as query parameters and returns the raw body without
     * checking its Status tag.
     */
    suspend fun sendCommands(ip: String, commands: List<DeviceCommand>): String =
        requestDevice(ip, commands.map { it.key to it.value })

    /**
     * Only writes a log line; no request is sent.
     */
    fun queryMeetingStatus(serial: String) = appendLog("查询会议状态：$serial")

    suspend fun getCameraSettings(baseUrl: String): LegacySettings {
        val body = requestDevice(baseUrl, listOf("get_camera_setting" to null))
        // The body is rejected only when it has neither a Setting element nor a stream_res tag.
        if (!body.contains("<Setting", ignoreCase = true) && getTagValue("stream_res", body) == null) {
            error("设备返回了无法识别的设置数据")
        }
        // Missing or non-numeric tags fall back to the defaults given here. The stored copy is
        // what startRtmpStream later reads for resolution and bitrate.
        return LegacySettings(
            streamRes = getIntSetting(4, "stream_res", body),
            streamBitrate = getIntSetting(0, "stream_bitrate", body),
            streamFrameRate = getIntSetting(30, "stream_framerate", body),
            dZoomValue = getIntSetting(0, "dzoom", body),
            filterType = getIntSetting(0, "filter", body),
            lightValue = getIntSetting(0, "exposure", body),
            micValue = getIntSetting(0, "mic", body),
            ledOn = getIntSetting(0, "led", body) == 1,
        ).also { settings -> stateFlow.update { it.copy(cameraSettings = settings) } }
    }

    /**
     * Int.MIN_VALUE marks a missing key. Top-level code, status and status_code are tried in that
     * order, then the same keys inside data. A code that really is Int.MIN_VALUE would be skipped
     * as absent.
     */
    private fun parseResponseCode(json: JSONObject): Int {
        val direct = json.optInt("code", Int.MIN_VALUE)
        if (direct != Int.MIN_VALUE) return direct
        val status = json.optInt("status", Int.MIN_VALUE)
        if (status != Int.MIN_VALUE) return status
        val statusCode = json.optInt("status_code", Int.MIN_VALUE)
        if (statusCode != Int.MIN_VALUE) return statusCode
        val data = json.optJSONObject("data")
        if (data != null) {
            listOf("code", "status", "status_code").forEach { key ->
                val value = data.optInt(key, Int.MIN_VALUE)
                if (value != Int.MIN_VALUE) {
                    return value
                }
            }
        }
        // A body whose message is "not found" is reported as 404. Without any code or such a
        // message, the result is -1.
        if (extractMessage(json).equals("not found", ignoreCase = true)) {
            return 404
        }
        return -1
    }

    private fun parseRoomId(json: JSONObject): String? {
        // A top-level room_id wins over one nested in data. Blank values count as absent.
        json.optString("room_id").trim().takeIf { it.isNotBlank() }?.let { return it }
        val data = json.optJSONObject("data") ?: return null
        return data.optString("room_id").trim().takeIf { it.isNotBlank() }
    }

    private fun mapStreamType(deviceType: DeviceKind): LegacySettingsType =
        when (deviceType) {
            DeviceKind.Unknown -> LegacySettingsType.Unknown
            DeviceKind.LegacyHeadset -> LegacySettingsType.Legacy
            DeviceKind.LiveKitHeadset -> LegacySettingsType.LiveKit
        }

    fun appendLog(message: String) {
        val line = "[${currentTimeString()}] $message"
        // Retries compareAndSet until no concurrent update came in between, so no line is lost.
        // takeLast(80) keeps only the newest 80 lines.
        while (true) {
            val current = stateFlow.value
            if (stateFlow.compareAndSet(
                    current,
                    current.copy(legacyMeetingLogs = (current.legacyMeetingLogs + line).takeLast(80)),
                )
            ) {
                break
            }
        }
    }

    private fun getIntSetting(default: Int, key: String, body: String): Int {
        // For example, "<stream_res>3</stream_res>" gives 3, while "<stream_res>x</stream_res>" or
        // a missing tag gives the default.
        return getTagValue(key, body)?.toIntOrNull() ?: default
    }

    private fun truncateForLog(value: String): String {
        val oneLine = value.replace("\n", " ")
        // A 300-character body becomes its first 220 characters plus "...", which is 223 in all.
        return if (oneLine.length <= 220) oneLine else oneLine.substring(0, 220) + "..."
    }

    /**
     * 重启 RTSP 拉流：先停止并等待 1 秒，再最多尝试启动 3 次。
     */
    private suspend fun restartRtsp(encodedLive: String) {
        // Does nothing while disconnected or without a live parameter.
        if (!stateFlow.value.isConnected || encodedLive.isBlank()) {
            return
        }
        // A failed stop is ignored. If the stop throws, the one-second wait inside the same block
        // is skipped.
        runCatching {
            sendDeviceMeetingCommand("重启 RTSP 拉流（远端参与者加入）", listOf("stop_rtsp" to null))
            delay(1_000L)
        }
        // & is sent as ***, following the device's parameter convention.
        val maskedLive = encodedLive.replace("&", "***")
        for (attempt in 1..3) {
            val result = runCatching {
                sendDeviceMeetingCommand(
                    "重启 RTSP 拉流 - 启动（第 $attempt/3 次）",
                    listOf("start_rtsp" to maskedLive),
                )
            }
            if (result.isSuccess) {
                break
            }
            // The 500 ms pause comes only between attempts, so it happens at most twice. If all
            // three attempts fail, the method returns without an error.
            if (attempt < 3) {
                delay(500L)
            }
        }
    }

    /** 向设备的 CGI 接口发送命令参数并返回响应文本。 */
    private suspend fun requestDevice(ip: String, params: List<Pair<String, String?>>): String =
        withContext(Dispatchers.IO) {
            // A null value sends the bare key. Values are inserted into the URL as given, without
            // encoding.
            val query = params.joinToString("&") { (key, value) -> if (value == null) key else "$key=$value" }
            val request = Request.Builder()
                .url("http://$ip/cgi-bin/foream_remote_control?$query")
                .get()
                .build()
            // Returns the body text, or an empty string when there is none. The HTTP status code
            // is not checked.
            httpClient.newCall(request).execute().use { response -> response.body?.string().orEmpty() }
        }

    /** 发送设备命令；响应中 Status 不为 1 时抛出异常。 */
    private suspend fun sendDeviceMeetingCommand(
        tag: String,
        params: List<Pair<String, String?>>,
    ) {
        // The target IP always comes from the current state, not from a parameter.
        val ip = stateFlow.value.deviceIp
        val query = params.joinToString("&") { (key, value) -> if (value == null) key else "$key=$value" }
        appendLog("设备命令 $tag：http://$ip/cgi-bin/foream_remote_control?$query")
        val body = requestDevice(ip, params)
        appendLog("设备命令响应 $tag：${truncateForLog(body)}")
        // The trimmed Status tag must equal "1" exactly. A body without the tag also fails.
        if (getTagValue("Status", body) != "1") {
            throw IllegalStateException("设备命令失败：$tag")
        }
    }

    suspend fun startRtmpStream(streamKey: String, roomName: String) {
        val current = stateFlow.value
        if (!current.isConnected) {
            return
        }
        val trimmedKey = streamKey.removeSuffix("/")
        // 设备命令参数中的 & 以 *** 代替
        val rtmpParam = trimmedKey.replace("rtmp://", "").replace("&", "***")
        val lastSlash = trimmedKey.lastIndexOf('/')
        val lastSegment = if (lastSlash != -1) trimmedKey.substring(lastSlash + 1) else ""
        // With that key, the last segment is "abcdefghij" and expectedRoomId is "cdefghij". With
        // no slash, the segment is empty and this is null.
        val expectedRoomId = lastSegment.trim().takeIf { it.isNotBlank() }?.takeLast(8)
        // Clearing activeRoomId first keeps waitForStream from matching a value left over from an
        // earlier stream.
        stateFlow.update { it.copy(activeRoomId = "") }
        // The cleanup, microphone and RTSP steps are best-effort. Their failures are only logged,
        // and the RTMP start still runs.
        runCatching {
            sendDeviceMeetingCommand("预清理旧 RTMP 推流（Room API）", listOf("stop_rtmp" to null))
            delay(250L)
        }.onFailure {
            appendLog("预清理 RTMP 失败（继续推流）：${it.localizedMessage}")
        }
        if (roomName.isNotBlank()) {
            runCatching {
                sendDeviceMeetingCommand("预清理旧 RTSP 拉流（Room API）", listOf("stop_rtsp" to null))
                delay(150L)
            }.onFailure {
                appendLog("预清理 RTSP 失败（继续推流）：${it.localizedMessage}")
            }
        }
        runCatching {
            sendDeviceMeetingCommand("设置麦克风灵敏度（Room API）", listOf("mic_sensitivity" to "4"))
        }.onFailure {
            appendLog("麦克风灵敏度设置失败（继续推流）：${it.localizedMessage}")
        }
        if (roomName.isNotBlank()) {
            runCatching {
                sendDeviceMeetingCommand(
                    "启动 RTSP 拉流（Room API）",
                    listOf("start_rtsp" to roomName.replace("&", "***")),
                )
            }.onFailure {
                appendLog("RTSP 可选命令失败（继续 RTMP）：${it.localizedMessage}")
            }
        }
        // Without cached settings, 4 is used, which gives "720P". Any code outside 0 to 4 gives
        // "WVGA".
        val resolution = when (stateFlow.value.cameraSettings?.streamRes ?: 4) {
            0 -> "4K"
            1 -> "4KUHD"
            2 -> "2.7K"
            3 -> "1080P"
            4 -> "720P"
            else -> "WVGA"
        }
        val bitrate = stateFlow.value.cameraSettings?.streamBitrate ?: 0
        // This is the one step whose failure propagates to the caller. A bitrate of 0 or less is
        // sent as 2000000.
        sendDeviceMeetingCommand(
            "启动 RTMP 推流（Room API）",
            listOf(
                "start_rtmp_with_param" to rtmpParam,
                "stream_res" to resolution,
                "stream_bitrate" to if (bitrate > 0) bitrate.toString() else "2000000",
            ),
        )
        // A missing confirmation is only logged. The method still returns normally.
        if (!waitForStream(expectedRoomId)) {
            Log.w(
                "CAMAPP",
                "[DeviceRepositoryImpl] 广播未确认新 RTMP 推流，转由 LiveKit 轨道/首帧做最终确认 expected=${expectedRoomId ?: "unknown"}",
            )
        }
    }

    suspend fun stopRtmp() {
        if (!stateFlow.value.isConnected) {
            return
        }
        runCatching {
            sendDeviceMeetingCommand("停止 RTMP 推流（Room API）", listOf("stop_rtmp" to null))
        }.onFailure {
            appendLog("停止 RTMP 推流失败：${it.localizedMessage}")
        }
    }

    suspend fun stopRtsp() {
        if (!stateFlow.value.isConnected) {
            return
        }
        runCatching {
            sendDeviceMeetingCommand("停止 RTSP 拉流", listOf("stop_rtsp" to null))
        }.onFailure {
            appendLog("停止 RTSP 拉流失败：${it.localizedMessage}")
        }
    }

    /** 轮询等待设备广播确认新的 RTMP 推流（最多 25 次，每次间隔 200 毫秒）。 */
    suspend fun waitForStream(expectedStreamKey: String?): Boolean {
        // A null or blank key returns false at once without waiting.
        if (expectedStreamKey.isNullOrBlank()) {
            return false
        }
        // Checks up to 25 times with 200 ms between checks, about five seconds in all. Only a
        // change to activeRoomId made by other code during this wait can make it return true.
        repeat(25) {
            if (stateFlow.value.activeRoomId == expectedStreamKey) {
                return true
            }
            delay(200L)
        }
        val observed = stateFlow.value.activeRoomId
        Log.w(
            "CAMAPP",
            "[DeviceRepositoryImpl] 广播未确认新 RTMP 推流 expected=$expectedStreamKey observed=${if (observed.isBlank()) "N" else observed}",
        )
        return false
    }

    companion object {
        @JvmStatic fun currentTimeString(): String {
            // A new formatter is made for each call, so no SimpleDateFormat instance is shared
            // between threads.
            val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            return formatter.format(Date())
        }

        @JvmStatic fun extractMessage(json: JSONObject): String {
            // The first non-blank value among these keys wins. The top level is searched before
            // data.
            val keys = listOf("message", "detail", "error", "msg")
            keys.forEach { key ->
                val value = json.optString(key).trim()
                if (value.isNotEmpty()) return value
            }
            val data = json.optJSONObject("data")
            if (data != null) {
                keys.forEach { key ->
                    val value = data.optString(key).trim()
                    if (value.isNotEmpty()) return value
                }
            }
            // When no key holds text, a fixed fallback text is returned.
            return "会议服务返回异常"
        }

        @JvmStatic fun getTagValue(tag: String, body: String): String? {
            // Quoting makes the tag match literally. Case-insensitive DOTALL matching lets the
            // value span lines. The non-greedy group stops at the first closing tag.
            val pattern = Pattern.compile(
                "<${Pattern.quote(tag)}>(.*?)</${Pattern.quote(tag)}>",
                Pattern.DOTALL or Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE,
            )
            val matcher = pattern.matcher(body)
            // Only the first occurrence is used, and it is trimmed, so "<Status> 1 </Status>"
            // gives "1".
            return if (matcher.find()) matcher.group(1)?.trim() else null
        }

        @JvmStatic fun extractTagValue(tag: String, body: String): String? = getTagValue(tag, body)

        @JvmStatic fun truncateForLog(controller: DeviceStreamController, value: String): String = controller.truncateForLog(value)

        /**
         * getCameraSettings in its compiled form: ContinuationState, resumed with the read's outcome,
         * passes it back in with the top bit of labelBits set, and gets it handed on.
         */
        @JvmStatic fun getCameraSettings(controller: DeviceStreamController, baseUrl: String?, continuation: Continuation<Any?>): Any? {
            // A set top bit means the continuation is being resumed with the read's outcome. The
            // bit is cleared, a failure is rethrown, and the result is returned.
            if (continuation is ContinuationState && continuation.labelBits and Int.MIN_VALUE != 0) {
                continuation.labelBits = continuation.labelBits and Int.MAX_VALUE
                ResultKt.throwOnFailure(continuation.result)
                return continuation.result
            }
            val read: suspend (String) -> Any? = controller::getCameraSettings
            // A null baseUrl falls back to the device IP in the current state. The result is
            // either the settings or a suspension marker.
            return read.startCoroutineUninterceptedOrReturn(baseUrl ?: controller.stateFlow.value.deviceIp, continuation)
        }

        @JvmStatic fun logStatus() = Log.d("CAMAPP", "[DeviceRepositoryImpl] status")

        @JvmStatic fun resetPendingState() = Log.d("CAMAPP", "[DeviceRepositoryImpl] pending reset")

        @JvmStatic fun onDisconnect() = Log.d("CAMAPP", "[DeviceRepositoryImpl] disconnect")

        @JvmField val JSON_MEDIA_TYPE = "application/json".toMediaType()

        /**
         * Returns null if base does not parse. path should start with "/", since it is appended to
         * the base path as given.
         */
        @JvmStatic fun buildUrl(base: String, path: String): HttpUrl? {
            val parsedBase = base.toHttpUrlOrNull() ?: return null
            val trimmedPath = parsedBase.encodedPath.trimEnd('/')
            val smartPath = if (trimmedPath.isNotBlank()) trimmedPath + path else path
            return parsedBase.newBuilder().encodedPath(smartPath).build()
        }
    }
}
