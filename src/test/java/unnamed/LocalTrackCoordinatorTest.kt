/*
 * Two LiveKit rooms connect to the same local server with hand-made tokens: one room's
 * LocalTrackCoordinator prepares, publishes, mutes and replaces its camera track, while the other
 * room checks what it receives. refreshTrack may run before the host connects, and enableCamera
 * then publishes that prepared track. getTrackState reports whichever track is in use.
 */
package unnamed

import io.livekit.android.LiveKit
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.RemoteTrackPublication
import io.livekit.android.room.track.Track
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local camera track: prepared before the connect, published, seen and muted in the room. */
@RunWith(RobolectricTestRunner::class)
class LocalTrackCoordinatorTest {
    /**
     * Builds a dot-separated token of three parts: base64url header and claims without padding,
     * then the fixed text sig. The claims carry the identity as sub and the room name under video.
     */
    private fun token(room: String, identity: String): String {
        val part = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
        return part("""{"alg":"HS256"}""") + "." + part("""{"sub":"$identity","video":{"room":"$room"}}""") + ".sig"
    }

    /**
     * Every room connects to the same local server address, so rooms given the same name meet.
     */
    private fun room(name: String, identity: String): Room =
        LiveKit.create(RuntimeEnvironment.getApplication()).apply { connect("ws://127.0.0.1:7880", token(name, identity)) }

    /**
     * Throws unless the viewer sees exactly one remote participant with exactly one camera
     * publication.
     */
    private fun cameraSeenBy(viewer: Room) = viewer.remoteParticipants.values.single().trackPublications.values
        .filterIsInstance<RemoteTrackPublication>().single { it.source == Track.Source.CAMERA }

    @Test
    fun preparedTrackIsPublishedAndReachesTheOtherRoom() = runBlocking {
        val viewer = room("lt-a", "viewer")
        val coordinator = LocalTrackCoordinator()
        val host = LiveKit.create(RuntimeEnvironment.getApplication())
        // Called before the host connects, so the track is prepared with no room joined.
        coordinator.refreshTrack(host)
        val prepared = coordinator.localTrack!!
        assertTrue(prepared.capturing)
        assertSame(prepared, coordinator.getTrackState())

        host.connect("ws://127.0.0.1:7880", token("lt-a", "host"))
        // enableCamera publishes the prepared track rather than a new one, as the identity check
        // below shows.
        coordinator.enableCamera(host)

        assertSame(prepared, host.localParticipant.getTrackPublication(Track.Source.CAMERA)!!.track)
        // The viewer receives the track under the same sid.
        assertEquals(prepared.sid, cameraSeenBy(viewer).track!!.sid)

        // Turning the camera off mutes the publication as the viewer sees it.
        coordinator.switchCamera(false, host)
        assertTrue(cameraSeenBy(viewer).muted)
        // A muted camera is no longer the coordinator's video track; the prepared one stays.
        assertNull(LocalTrackCoordinator.findVideoTrack(host))
        assertSame(prepared, coordinator.getTrackState())
        coordinator.switchCamera(true, host)
        assertFalse(cameraSeenBy(viewer).muted)
    }

    @Test
    fun disposedPreparedTrackFallsBackToANewCamera() = runBlocking {
        val host = room("lt-b", "host")
        val coordinator = LocalTrackCoordinator()
        // The track is disposed before it is handed over, so the coordinator has to replace it.
        val stale = host.localParticipant.createVideoTrack()
        stale.dispose()
        coordinator.localTrack = stale

        coordinator.enableCamera(host)

        // The published camera is a new track; the disposed one is cleared from localTrack, and
        // getTrackState returns the new one.
        val published = host.localParticipant.getTrackPublication(Track.Source.CAMERA)!!.track as LocalVideoTrack
        assertTrue(published !== stale)
        assertSame(published, coordinator.getTrackState())
        assertNull(coordinator.localTrack)
    }

    @Test
    fun switchingWithoutARoomOnlyTogglesCapture() = runBlocking {
        val coordinator = LocalTrackCoordinator()
        coordinator.refreshTrack(LiveKit.create(RuntimeEnvironment.getApplication()))
        val track = coordinator.localTrack!!
        // Without a room, switching only stops and starts capture; the track stays with the
        // coordinator.
        coordinator.switchCamera(false, null)
        assertFalse(track.capturing)
        coordinator.switchCamera(true, null)
        assertTrue(track.capturing)
        assertNotNull(coordinator.getTrackState())
    }
}
