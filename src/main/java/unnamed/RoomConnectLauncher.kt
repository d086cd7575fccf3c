package unnamed

import io.livekit.android.room.Room

/**
 * Jobs that several callers launch, chosen by kind. Kind 27: the room's event loop, each event
 * handed to a RoomEventHandler for the controller.
 */
class RoomConnectLauncher(
    val first: Any?,
    val second: Any?,
    completion: Any?,
    val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        when (kind) {
            27 -> {
                val room = first as Room
                val controller = second as LiveKitMeetingController
                room.events.collect { event -> callBlock(RoomEventHandler(null, controller, room), event) }
            }
            else -> throw UnsupportedOperationException("RoomConnectLauncher kind $kind")
        }
    }
}
