package unnamed

import io.livekit.android.room.Room
import kotlinx.coroutines.delay

/**
 * The participants job: while the room stays connected, the shown tracks are chosen again each
 * second, so a change no room event reported still reaches the flows and the renderer.
 */
class ParticipantWatcher(
    completion: Any?,
    val controller: LiveKitMeetingController,
    val room: Room,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        while (room.state == Room.State.CONNECTED) {
            delay(1000L)
            controller.updateTracks(room)
        }
    }
}
