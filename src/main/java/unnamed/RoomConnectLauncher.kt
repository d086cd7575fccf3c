package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/** Kind 20, the stop job of a discovery restart: every 5 seconds, devices unheard for 15 seconds leave the list. */
class RoomConnectLauncher(private val controller: DeviceStreamController, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (currentCoroutineContext().isActive) {
            delay(5_000L)
            val cutoff = System.currentTimeMillis() - 15_000L
            synchronized(controller.pendingCommands) {
                if (controller.pendingCommands.removeAll { (it.lastSeen ?: it.firstSeen) < cutoff }) {
                    controller.remoteStateFlow.value = controller.pendingCommands.toList()
                }
            }
        }
    }
}
