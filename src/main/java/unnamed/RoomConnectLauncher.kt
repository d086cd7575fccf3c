package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/** Kind 20, the stop job of a discovery restart: every 5 seconds, devices unheard for 15 seconds leave the list. */
class RoomConnectLauncher(private val first: Any?, private val second: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    constructor(controller: DeviceStreamController, completion: Continuation<*>?, kind: Int) : this(controller, null, completion, kind)

    private val controller get() = first as DeviceStreamController

    override suspend fun invoke(scope: CoroutineScope) {
        // Kinds other than 20 (17: the BLE scan job, 27, 16, 8: meeting jobs) belong to other issues.
        if (kind != 20) pending()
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
