package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/**
 * Kind 18, after an announcement is stored: the connected device's announcement carries the key it
 * pushes to ("N" when it pushes nothing), which is the active room waitForStream looks for.
 */
class CoroutineTask(
    private val controller: DeviceStreamController,
    private val job: StreamJob,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = job.pushKey ?: return
        controller.stateFlow.update { state ->
            if (!state.isConnected || state.deviceIp != job.ip) {
                state
            } else {
                state.copy(activeRoomId = if (key == "N") "" else key, lastLegacyBroadcastPushKey = key)
            }
        }
    }
}
