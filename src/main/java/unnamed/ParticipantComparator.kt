package unnamed

import io.livekit.android.room.participant.Participant

/**
 * Orders remote participants for the displayed track (kind 5): the participant already on screen
 * first, so the display does not jump between equal choices, then by identity.
 */
class ParticipantComparator(val kind: Int, val flows: ParticipantFlows) : Comparator<Participant> {
    override fun compare(first: Participant, second: Participant): Int =
        compareValuesBy(first, second, { !shows(it) }, { it.identity?.value })

    private fun shows(participant: Participant): Boolean {
        val shown = flows.displayTrackFlow.value ?: return false
        return participant.trackPublications.values.any { it.track === shown }
    }
}
