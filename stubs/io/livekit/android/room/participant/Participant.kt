// Stand-in for the LiveKit Android SDK's participants (see io.livekit.android.LiveKit). A local
// participant's publications and data reach the other rooms of its name through LiveKitServer.
package io.livekit.android.room.participant

import io.livekit.android.room.LiveKitServer
import io.livekit.android.room.Room
import io.livekit.android.room.track.AudioTrack
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.LocalTrackPublication
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.track.VideoEncoding
import java.util.concurrent.ConcurrentHashMap

abstract class Participant internal constructor(identity: Identity?, val kind: Kind) {
    /**
     * This is a data class here, while the SDK declares Identity as an inline value class that
     * wraps the same string.
     */
    data class Identity(val value: String)

    enum class Kind { STANDARD, INGRESS, EGRESS, SIP, AGENT }

    @Volatile
    @get:JvmName("getIdentity_4WamZwg")
    var identity: Identity? = identity
        internal set

    internal val publications: MutableMap<String, TrackPublication> = ConcurrentHashMap()

    /** The participant's publications by track sid. */
    val trackPublications: Map<String, TrackPublication> get() = LinkedHashMap(publications)

    val videoTrackPublications: List<Pair<TrackPublication, Track?>>
        get() = publications.values.filter { it.source == Track.Source.CAMERA || it.source == Track.Source.SCREEN_SHARE }
            .map { it to it.track }

    fun getTrackPublication(source: Track.Source): TrackPublication? = publications.values.firstOrNull { it.source == source }
}

class RemoteParticipant internal constructor(identity: Identity, kind: Kind) : Participant(identity, kind)

class LocalParticipant internal constructor(private val room: Room) : Participant(null, Kind.STANDARD) {

    fun createVideoTrack(name: String = "camera", options: LocalVideoTrackOptions =
        room.options.videoTrackCaptureDefaults ?: LocalVideoTrackOptions()): LocalVideoTrack = LocalVideoTrack(name, options)

    /** False when the room is not connected or the track is disposed or already published. */
    fun publishVideoTrack(track: LocalVideoTrack): Boolean {
        if (room.state != Room.State.CONNECTED || track.disposed || publications.containsKey(track.sid)) return false
        publish(track, Track.Source.CAMERA)
        return true
    }

    /**
     * Unlike the SDK, this is not a suspend function, and the new camera track captures nothing:
     * it only marks itself started and capturing.
     */
    fun setCameraEnabled(enabled: Boolean): Boolean = setTrackEnabled(Track.Source.CAMERA, enabled) {
        createVideoTrack().apply { start(); startCapture() }
    }

    fun setMicrophoneEnabled(enabled: Boolean): Boolean = setTrackEnabled(Track.Source.MICROPHONE, enabled) {
        AudioTrack(Track.newSid()).apply { start() }
    }

    /** Enabling unmutes the source's publication or publishes a new track; disabling mutes it. */
    private fun setTrackEnabled(source: Track.Source, enabled: Boolean, create: () -> Track): Boolean {
        check(room.state == Room.State.CONNECTED) { "room not connected" }
        val publication = getTrackPublication(source)
        if (publication == null) {
            if (enabled) publish(create(), source)
        } else if (publication.muted == enabled) {
            val track = publication.track
            if (enabled) track?.start() else track?.stop()
            if (track is LocalVideoTrack) if (enabled) track.startCapture() else track.stopCapture()
            LiveKitServer.mute(room, publication, !enabled)
        }
        return true
    }

    private fun publish(track: Track, source: Track.Source) {
        val publication = LocalTrackPublication(track, source)
        publications[track.sid] = publication
        LiveKitServer.publish(room, publication)
    }

    /**
     * This neither suspends nor returns a Result as the SDK's does, and it ignores reliability, so
     * every payload reaches each other room of the name.
     */
    fun publishData(data: ByteArray, reliability: DataPublishReliability = DataPublishReliability.RELIABLE, topic: String? = null) {
        check(room.state == Room.State.CONNECTED) { "room not connected" }
        LiveKitServer.sendData(room, data, topic)
    }

    internal fun clear() = publications.clear()
}

data class VideoTrackPublishDefaults(
    val videoEncoding: VideoEncoding? = null,
    val simulcast: Boolean = true,
    val videoCodec: String = "vp8",
)

class RpcResponseError(val code: Int, message: String) : Exception(message)
