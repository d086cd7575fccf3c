package unnamed

import android.os.Looper
import io.livekit.android.room.Room
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.Track
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Two controllers meet in one room of the LiveKit stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveKitMeetingControllerTest {
    private val url = "ws://127.0.0.1:7880"

    private fun token(room: String, identity: String): String {
        val part = { s: String -> Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray()) }
        return part("""{"alg":"HS256"}""") + "." + part("""{"sub":"$identity","video":{"room":"$room"}}""") + ".sig"
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun joined(room: String, identity: String, camera: Boolean = false) =
        LiveKitMeetingController(RuntimeEnvironment.getApplication()).also {
            runBlocking { it.connect(url, token(room, identity), camera, false) }
            idle()
        }

    @After
    fun noPendingEnd() {
        LiveKitMeetingController.endJob = null
    }

    @Test
    fun secondParticipantsCameraBecomesTheDisplayTrack() {
        val first = joined("m-display", "first")
        val second = joined("m-display", "second", camera = true)

        val camera = second.getRoom()!!.localParticipant.getTrackPublication(Track.Source.CAMERA)!!
        assertEquals(camera.sid, first.participantSelector.displayTrackFlow.value!!.sid)
        assertNull(first.participantSelector.getActiveTrack())
        assertTrue(first.isConnecting())
        assertSame(camera.track, second.roomHelper.getTrackState())
    }

    @Test
    fun meetingEndedReachesTheOtherController() {
        val first = joined("m-ended", "first")
        val second = joined("m-ended", "second")

        runBlocking {
            first.getRoom()!!.localParticipant.publishData("meeting_ended".toByteArray(), DataPublishReliability.RELIABLE, "other")
        }
        idle()
        assertEquals(false, second.microphoneFlow.value)

        runBlocking { first.publishMeetingEnded() }
        idle()
        assertEquals(true, second.microphoneFlow.value)
        assertEquals(false, first.microphoneFlow.value)
    }

    @Test
    fun leaveReleasesTheRoomAndALaterConnectWaitsForIt() {
        val first = joined("m-leave", "first", camera = true)
        val second = joined("m-leave", "second")
        val left = first.getRoom()!!
        val track = first.roomHelper.localTrack!!

        first.leaveMeeting()
        idle()

        assertEquals(Room.State.DISCONNECTED, left.state)
        assertThrows(IllegalStateException::class.java) { left.connect(url, token("m-leave", "first")) }
        assertTrue(track.disposed)
        assertTrue(second.getRoom()!!.remoteParticipants.isEmpty())
        assertNull(second.participantSelector.displayTrackFlow.value)
        assertFalse(first.isConnecting())

        val ending = Job()
        LiveKitMeetingController.endJob = LaunchedJob(ending)
        val third = LiveKitMeetingController(RuntimeEnvironment.getApplication())
        CoroutineScope(Dispatchers.Main.immediate).launch { third.connect(url, token("m-leave", "third"), false, false) }
        idle()
        assertNull(third.getRoom())
        ending.complete()
        idle()
        assertEquals(Room.State.CONNECTED, third.getRoom()!!.state)
        assertEquals(1, second.getRoom()!!.remoteParticipants.size)
    }

    @Test
    fun connectingWhileConnectedIsRefused() {
        val first = joined("m-again", "first")
        val room = first.getRoom()!!

        assertThrows(IllegalStateException::class.java) {
            runBlocking { first.connect(url, token("m-again", "first"), false, false) }
        }
        assertSame(room, first.getRoom())
        assertEquals(Room.State.CONNECTED, room.state)
        assertTrue(first.isConnecting())
    }
}
