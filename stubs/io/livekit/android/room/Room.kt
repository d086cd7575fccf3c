// Stand-in for the LiveKit Android SDK's Room and for its server (see io.livekit.android.LiveKit).
// connect reads the room name and identity from the token's JWT claims (video.room, sub, kind);
// rooms of one name in this process then see each other's participants, tracks and data. An
// ingress that a stream-join registered under its RTMP URL joins its room as a participant of kind
// INGRESS with a camera track while something pushes to that URL; the track's sinks then get a
// frame without pixels every FRAME_INTERVAL_MS.
package io.livekit.android.room

import android.content.Context
import io.livekit.android.RoomOptions
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.track.RemoteVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.AudioTrack
import io.livekit.android.room.track.LocalTrackPublication
import io.livekit.android.room.track.TrackPublication
import io.livekit.android.room.track.VideoTrack
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.MutableSharedFlow
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink
import org.json.JSONObject

class Room internal constructor(val context: Context, val options: RoomOptions) {
    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    @Volatile
    var state = State.DISCONNECTED
        internal set
    @Volatile
    var name: String? = null
        private set
    private var released = false

    private val eventFlow = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 1024)
    val events = EventListenable(eventFlow)

    val localParticipant = LocalParticipant(this)
    internal val remotes: MutableMap<Participant.Identity, RemoteParticipant> = ConcurrentHashMap()
    val remoteParticipants: Map<Participant.Identity, RemoteParticipant> get() = LinkedHashMap(remotes)

    internal fun emit(event: RoomEvent) {
        eventFlow.tryEmit(event)
    }

    fun connect(url: String, token: String) {
        check(!released) { "room released" }
        check(state == State.DISCONNECTED) { "room already $state" }
        val claims = try {
            require(url.matches(Regex("(?i)(wss?|https?)://.+"))) { "bad LiveKit url: $url" }
            val payload = token.split('.').getOrNull(1) ?: throw IllegalArgumentException("token is not a JWT")
            JSONObject(String(Base64.getUrlDecoder().decode(payload)))
        } catch (e: Exception) {
            emit(RoomEvent.FailedToConnect(this, e))
            throw e
        }
        name = claims.getJSONObject("video").getString("room")
        localParticipant.identity = Participant.Identity(claims.getString("sub"))
        state = State.CONNECTING
        LiveKitServer.join(this, Participant.Kind.valueOf(claims.optString("kind", "standard").uppercase()))
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        LiveKitServer.leave(this)
        remotes.clear()
        localParticipant.clear()
        state = State.DISCONNECTED
        emit(RoomEvent.Disconnected(this, null))
    }

    fun release() {
        disconnect()
        released = true
    }
}

/** The server's side: the connected rooms by name. Every change runs under this object's lock. */
internal object LiveKitServer {
    private val rooms = HashMap<String?, MutableList<Pair<Room, Participant.Kind>>>()

    /** How often a pushed ingress hands a frame to its sinks. */
    const val FRAME_INTERVAL_MS = 250L

    /** An ingress of [roomName]; [camera] is its track while a push lasts, else null. */
    private class Ingress(val roomName: String, val id: String) {
        val identity = Participant.Identity(id)
        var camera: TrackPublication? = null
    }

    /** The ingresses by the RTMP URL their stream-join handed out. */
    private val ingresses = HashMap<String, Ingress>()

    private fun others(room: Room): List<Pair<Room, Participant.Kind>> =
        rooms[room.name].orEmpty().filter { it.first !== room }

    @Synchronized
    fun join(room: Room, kind: Participant.Kind) {
        val members = rooms.getOrPut(room.name!!) { ArrayList() }
        members.firstOrNull { it.first.localParticipant.identity == room.localParticipant.identity }?.first?.disconnect()
        val existing = others(room)
        members.add(room to kind)
        room.state = Room.State.CONNECTED
        for ((member, memberKind) in existing) {
            member.emit(RoomEvent.ParticipantConnected(member, remoteOf(member, room, kind)))
            remoteOf(room, member, memberKind)
        }
        val pushed = ingresses.values.filter { it.roomName == room.name && it.camera != null }
        for (ingress in pushed) room.remotes[ingress.identity] = RemoteParticipant(ingress.identity, Participant.Kind.INGRESS)
        room.emit(RoomEvent.Connected(room))
        for ((member, _) in existing) {
            val remote = room.remotes.getValue(member.localParticipant.identity!!)
            for (publication in member.localParticipant.trackPublications.values) {
                subscribe(room, remote, publication)
            }
        }
        for (ingress in pushed) subscribe(room, room.remotes.getValue(ingress.identity), ingress.camera!!)
    }

    /** The participant for [publisher] as [viewer] sees it, made on first use. */
    private fun remoteOf(viewer: Room, publisher: Room, kind: Participant.Kind): RemoteParticipant {
        val identity = publisher.localParticipant.identity!!
        return viewer.remotes.getOrPut(identity) { RemoteParticipant(identity, kind) }
    }

    private fun subscribe(viewer: Room, remote: RemoteParticipant, local: TrackPublication) {
        val localTrack = local.track!!
        val track = if (localTrack is VideoTrack) RemoteVideoTrack(localTrack.name, localTrack.sid) else AudioTrack(localTrack.sid)
        val publication = RemoteTrackPublication(track, local.source).apply { muted = local.muted }
        remote.publications[track.sid] = publication
        viewer.emit(RoomEvent.TrackPublished(viewer, publication, remote))
        viewer.emit(RoomEvent.TrackSubscribed(viewer, track, publication, remote))
    }

    @Synchronized
    fun publish(room: Room, publication: LocalTrackPublication) {
        for ((member, _) in others(room)) {
            subscribe(member, member.remotes.getValue(room.localParticipant.identity!!), publication)
            room.emit(RoomEvent.LocalTrackSubscribed(room, publication, room.localParticipant))
        }
    }

    @Synchronized
    fun mute(room: Room, publication: TrackPublication, muted: Boolean) {
        publication.muted = muted
        for ((member, _) in others(room)) {
            val remote = member.remotes.getValue(room.localParticipant.identity!!)
            val seen = remote.publications[publication.sid] ?: continue
            seen.muted = muted
            member.emit(if (muted) RoomEvent.TrackMuted(member, seen, remote) else RoomEvent.TrackUnmuted(member, seen, remote))
        }
    }

    @Synchronized
    fun sendData(room: Room, data: ByteArray, topic: String?) {
        for ((member, _) in others(room)) {
            member.emit(RoomEvent.DataReceived(member, data.copyOf(), member.remotes[room.localParticipant.identity!!], topic))
        }
    }

    @Synchronized
    fun leave(room: Room) {
        for ((member, _) in others(room)) drop(member, room.localParticipant.identity!!)
        rooms[room.name]?.removeAll { it.first === room }
    }

    /** [member] sees the participant [identity] unpublish its tracks and leave. */
    private fun drop(member: Room, identity: Participant.Identity) {
        val remote = member.remotes.remove(identity) ?: return
        for (publication in remote.publications.values) {
            member.emit(RoomEvent.TrackUnsubscribed(member, publication.track!!, remote))
            member.emit(RoomEvent.TrackUnpublished(member, publication, remote))
        }
        member.emit(RoomEvent.ParticipantDisconnected(member, remote))
    }

    /** A stream-join handed out [rtmpUrl]: a push to it will feed the room [roomName]. */
    @Synchronized
    fun registerIngress(rtmpUrl: String, roomName: String, ingressId: String) {
        ingresses[rtmpUrl] = Ingress(roomName, ingressId)
    }

    /** A stream-leave: the ingress stops and no push reaches a room through its URL any more. */
    @Synchronized
    fun unregisterIngress(ingressId: String) {
        val rtmpUrl = ingresses.entries.firstOrNull { it.value.id == ingressId }?.key ?: return
        stopIngress(rtmpUrl)
        ingresses.remove(rtmpUrl)
    }

    /**
     * A push to [rtmpUrl] begins: its ingress joins its room with a camera track, whose copies hand
     * their sinks a frame every FRAME_INTERVAL_MS until [stopIngress]. A URL not registered reaches no room.
     */
    @Synchronized
    fun startIngress(rtmpUrl: String) {
        val ingress = ingresses[rtmpUrl] ?: return
        if (ingress.camera != null) return
        val camera = TrackPublication(VideoTrack("camera", Track.newSid()), Track.Source.CAMERA)
        ingress.camera = camera
        for ((member, _) in rooms[ingress.roomName].orEmpty()) {
            val remote = RemoteParticipant(ingress.identity, Participant.Kind.INGRESS)
            member.remotes[ingress.identity] = remote
            member.emit(RoomEvent.ParticipantConnected(member, remote))
            subscribe(member, remote, camera)
        }
        thread(isDaemon = true, name = "ingress-${ingress.id}") {
            while (true) {
                Thread.sleep(FRAME_INTERVAL_MS)
                val sinks = sinksOf(ingress, camera) ?: break
                sinks.forEach { it.onFrame(VideoFrame(0, 0, System.nanoTime())) }
            }
        }
    }

    /** The sinks on [camera]'s copies in the ingress's room, or null once that push has stopped. */
    @Synchronized
    private fun sinksOf(ingress: Ingress, camera: TrackPublication): List<VideoSink>? {
        if (ingress.camera !== camera) return null
        return rooms[ingress.roomName].orEmpty().flatMap { (member, _) ->
            (member.remotes[ingress.identity]?.publications?.get(camera.sid)?.track as? VideoTrack)?.sinks.orEmpty()
        }
    }

    /** The push to [rtmpUrl] ends: its ingress participant leaves its room and its frames stop. */
    @Synchronized
    fun stopIngress(rtmpUrl: String) {
        val ingress = ingresses[rtmpUrl] ?: return
        if (ingress.camera == null) return
        ingress.camera = null
        for ((member, _) in rooms[ingress.roomName].orEmpty()) drop(member, ingress.identity)
    }
}
