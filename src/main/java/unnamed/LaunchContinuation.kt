package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** Kind 1, the start job of a discovery restart: the search is shown for 15 seconds; the device list stays live. */
class LaunchContinuation(private val controller: DeviceStreamController, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(15_000L)
        controller.stateFlow.update { it.copy(isDiscoveringDevices = false) }
    }
}
