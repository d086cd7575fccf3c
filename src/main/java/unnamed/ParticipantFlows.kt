package unnamed

import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The remote video tracks a meeting shows: the primary participant's (active), the one on screen
 * (display) and another participant's camera (secondary). LiveKitMeetingController.updateTracks
 * writes them; the Java callers know the three flows under other names.
 */
class ParticipantFlows {
    @JvmField
    val activeTrackFlow = MutableStateFlow<VideoTrack?>(null)
    @JvmField
    val displayTrackFlow = MutableStateFlow<VideoTrack?>(null)
    @JvmField
    val secondaryTrackFlow = MutableStateFlow<VideoTrack?>(null)

    @JvmField
    val participantState = activeTrackFlow
    @JvmField
    val videoState = displayTrackFlow
    @JvmField
    val audioState = secondaryTrackFlow
    @JvmField
    val remoteParticipants = activeTrackFlow
    @JvmField
    val activeSpeakers = displayTrackFlow
    @JvmField
    val trackStates = secondaryTrackFlow

    /** The primary (ingress) participant's identity, as the last track choice saw it. */
    @Volatile
    @JvmField
    var currentParticipantId: String? = null

    fun getActiveTrack(): VideoTrack? = activeTrackFlow.value

    fun describeParticipants(participants: Collection<RemoteParticipant>): String = syncParticipants(participants)

    companion object {
        /** The head-worn camera's stream enters the room as an ingress participant. */
        @JvmStatic
        fun isPrimaryParticipant(participant: Participant): Boolean = participant.kind == Participant.Kind.INGRESS

        /** One line for the log: each participant's identity and its track sources. */
        @JvmStatic
        fun syncParticipants(participants: Collection<RemoteParticipant>): String =
            participants.joinToString { participant ->
                participant.identity?.value + participant.trackPublications.values.map { it.source }
            }
    }
}
