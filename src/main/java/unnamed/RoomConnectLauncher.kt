package unnamed

import io.livekit.android.room.Room
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * Jobs that several callers launch, chosen by kind. Kind 20, the stop job of a discovery restart:
 * every 5 seconds, devices unheard for 15 seconds leave the list. Kind 27: the room's event loop,
 * each event handed to a RoomEventHandler for the controller.
 */
class RoomConnectLauncher(private val first: Any?, private val second: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    constructor(controller: DeviceStreamController, completion: Continuation<*>?, kind: Int) : this(controller, null, completion, kind)

    private val controller get() = first as DeviceStreamController

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> pruneDevices()
            27 -> {
                val room = first as Room
                val meeting = second as LiveKitMeetingController
                room.events.collect { event -> callBlock(RoomEventHandler(null, meeting, room), event) }
            }
            // 8, 16, 17: the kinds of MeetingTaskLambda 0, SessionLambda 0 and SuspendAction 2, which no job runs.
            else -> pending()
        }
    }

    private suspend fun pruneDevices() {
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
