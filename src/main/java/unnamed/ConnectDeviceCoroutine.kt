/*
 * Moves a headset into the connected state held in the controller's state flow, and can be
 * launched directly as a suspend block on a scope. Non-legacy kinds are marked connected at once.
 * The legacy kind is connected by address with up to three attempts, then asked for its camera
 * status so firmware and model fields can be filled in. It then either resets the legacy meeting
 * state or starts a meeting-status query, and if every attempt fails it marks the phase FAILED.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

internal class ConnectDeviceCoroutine(
    private val headsetType: DeviceKind,
    private val manager: DeviceStreamController,
    private val deviceInfo: TrackSnapshot,
) : suspend (CoroutineScope) -> Unit {
    /** The launchable form HeadsetConnector starts: run in the launching scope. */
    constructor(headsetType: DeviceKind, manager: DeviceStreamController, deviceInfo: TrackSnapshot, completion: Continuation<*>?) :
        this(headsetType, manager, deviceInfo)

    /**
     * Delegating to run lets an instance be passed wherever a suspend block taking a
     * CoroutineScope is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val stateFlow = manager.stateFlow
        if (headsetType != DeviceKind.LegacyHeadset) {
            stateFlow.update {
                it.copy(
                    isConnected = true,
                    connectionPhase = ConnectionPhase.CONNECTED,
                )
            }
            DeviceStreamController.logStatus()
        } else {
            val maxRetries = 3
            val retryDelay = 1000L
            // After the loop, lastError doubles as the success flag: it is null only when some
            // attempt got through and broke out early.
            var lastError: Throwable? = null
            var cameraSettings: String? = null

            for (attempt in 1..maxRetries) {
                // runCatching turns an exception from connectLegacy into a failed Result, so the
                // loop retries instead of ending the coroutine.
                val result = runCatching { manager.connectLegacy(deviceInfo.address) }
                if (result.isSuccess) {
                    lastError = null
                    stateFlow.update { state ->
                        state.copy(
                            isConnected = true,
                            connectionPhase = ConnectionPhase.CONNECTED,
                            legacyDevice = result.getOrNull(),
                            lastErrorMessage = null,
                        )
                    }
                    DeviceStreamController.logStatus()
                    // A failing status query is swallowed to null, so the connection stays
                    // CONNECTED and only the firmware and model update is skipped.
                    cameraSettings = runCatching {
                        val commands = listOf(DeviceCommand("get_camera_status", null))
                        withContext(Dispatchers.IO) {
                            manager.sendCommands(deviceInfo.address, commands)
                        }
                    }.getOrNull()
                    break
                }
                lastError = result.exceptionOrNull()
                DeviceStreamController.logStatus()
                // The wait happens only between attempts, so three failures add at most two
                // one-second delays, about two seconds in total.
                if (attempt < maxRetries) {
                    delay(retryDelay)
                }
            }

            if (lastError == null) {
                val settings = cameraSettings
                if (settings != null) {
                    // takeIf turns an empty or whitespace-only tag value into null, so it counts
                    // as absent.
                    val fwVer = DeviceStreamController.extractTagValue("fw_ver", settings)?.takeIf { it.isNotBlank() }
                    val modelName = DeviceStreamController.extractTagValue("model_name", settings)?.takeIf { it.isNotBlank() }
                    if (fwVer != null || modelName != null) {
                        stateFlow.update { state ->
                            state.copy(
                                firmwareVersion = fwVer ?: state.firmwareVersion,
                                deviceName = modelName ?: state.deviceName,
                            )
                        }
                        DeviceStreamController.logStatus()
                    }
                }

                // The check reads the state after the updates above, so it sees the connection and
                // device fields just written.
                val latestState = stateFlow.value
                if (!latestState.isLegacyHeadsetConnected()) {
                    stateFlow.update { state ->
                        state.copy(
                            legacyMeetingConnectionState = LegacyConnectionState.Idle,
                            legacyMeetingSession = LegacyMeetingSession(),
                        )
                    }
                } else {
                    val serial = latestState.deviceSerial.trim()
                    // Trimming means a whitespace-only serial counts as missing, and the query is
                    // skipped with a log entry.
                    if (serial.isBlank()) {
                        manager.appendLog("无法查询会议状态：缺少设备序列号")
                    } else {
                        // This starts in the controller's own scope rather than the scope passed
                        // to run, so this coroutine does not wait for the query.
                        manager.scope.launch {
                            manager.queryMeetingStatus(serial)
                        }
                    }
                }
            }

            if (lastError != null) {
                stateFlow.update {
                    it.copy(
                        isConnected = false,
                        connectionPhase = ConnectionPhase.FAILED,
                        lastErrorMessage = "连接失败，请检查设备状态",
                    )
                }
            }
        }
    }
}
