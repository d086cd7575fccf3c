/*
 * Each test logs phones into BackendServer, creates one room and gathers each phone's LiveKit URL
 * and token, then connects LiveKitMeetingController instances with them. After each connect or
 * action, idle drains the main looper, so callbacks posted to the main thread have run before the
 * assertions. The shared endJob is cleared after every test, since one test sets it to hold back a
 * later connect.
 */
package unnamed

import android.os.Looper
import backend.BackendServer
import backend.login
import com.quavara.jusiai.meeting.data.ApiFactory
import com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl
import com.quavara.jusiai.meeting.domain.room.model.RoomLiveKitInfo
import io.livekit.android.room.Room
import io.livekit.android.room.track.DataPublishReliability
import io.livekit.android.room.track.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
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

/** Controllers meet in one room of the LiveKit stand-in, with the back-end replacement's LiveKit info. */
@RunWith(RobolectricTestRunner::class)
class LiveKitMeetingControllerTest {
    /**
     * Started at construction, and JUnit makes one instance per test, so each test gets its own
     * server.
     */
    private val server = BackendServer().start()
    private val auth = RemoteAuthSource()
    private val store = SessionStore(RuntimeEnvironment.getApplication())
    private val rooms = RoomRepositoryImpl(store, auth)

    @Before
    fun pointAtServer() {
        // ApiFactory.baseUrl is shared, so it is pointed at this test's server before each test.
        ApiFactory.baseUrl = server.baseUrl
    }

    @After
    fun stop() {
        // endJob is shared by all controllers, so a value left over from one test would hold back
        // connects in the next.
        LiveKitMeetingController.endJob = null
        server.stop()
    }

    /** One room, created by the first phone; each phone's LiveKit info for it. */
    private fun livekitInfo(vararg phones: String): List<RoomLiveKitInfo> = runBlocking {
        var slug: String? = null
        phones.map { phone ->
            store.saveSession(server.login(auth, phone))
            // Only the first phone creates the room; the later phones reuse its slug.
            val room = slug ?: rooms.createRoom("Daily", "").slug.also { slug = it }
            rooms.getRoomBySlug(room).livekit!!
        }
    }

    /**
     * Runs everything queued on Robolectric's main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun joined(info: RoomLiveKitInfo, camera: Boolean = false) =
        LiveKitMeetingController(RuntimeEnvironment.getApplication()).also {
            // connect is awaited, and then the main looper is drained so its callbacks have run.
            runBlocking { it.connect(info.url, info.token, camera, false) }
            idle()
        }

    @Test
    fun secondParticipantsCameraBecomesTheDisplayTrack() {
        val (one, two) = livekitInfo("13800000001", "13800000002")
        val first = joined(one)
        val second = joined(two, camera = true)

        val camera = second.getRoom()!!.localParticipant.getTrackPublication(Track.Source.CAMERA)!!
        // first takes second's camera publication as its display track, matched by sid.
        assertEquals(camera.sid, first.participantSelector.displayTrackFlow.value!!.sid)
        assertNull(first.participantSelector.getActiveTrack())
        // isConnecting still reports true once connected.
        assertTrue(first.isConnecting())
        assertSame(camera.track, second.roomHelper.getTrackState())
    }

    @Test
    fun meetingEndedReachesTheOtherController() {
        val (one, two) = livekitInfo("13800000001", "13800000002")
        val first = joined(one)
        val second = joined(two)

        runBlocking {
            // The same bytes, published by hand with "other" as the last argument, leave the
            // second controller's flag unchanged at false.
            first.getRoom()!!.localParticipant.publishData("meeting_ended".toByteArray(), DataPublishReliability.RELIABLE, "other")
        }
        idle()
        assertEquals(false, second.microphoneFlow.value)

        // publishMeetingEnded sets the flag to true on the other controller and leaves it false on
        // the sender.
        runBlocking { first.publishMeetingEnded() }
        idle()
        assertEquals(true, second.microphoneFlow.value)
        assertEquals(false, first.microphoneFlow.value)
    }

    @Test
    fun leaveReleasesTheRoomAndALaterConnectWaitsForIt() {
        val (one, two, three) = livekitInfo("13800000001", "13800000002", "13800000003")
        val first = joined(one, camera = true)
        val second = joined(two)
        val left = first.getRoom()!!
        val track = first.roomHelper.localTrack!!

        // After leaving, the old room is disconnected and refuses to connect again, and the local
        // track is disposed. The other controller drops the participant and its display track.
        first.leaveMeeting()
        idle()

        assertEquals(Room.State.DISCONNECTED, left.state)
        assertThrows(IllegalStateException::class.java) { left.connect(one.url, one.token) }
        assertTrue(track.disposed)
        assertTrue(second.getRoom()!!.remoteParticipants.isEmpty())
        assertNull(second.participantSelector.displayTrackFlow.value)
        assertFalse(first.isConnecting())

        val ending = Job()
        // An uncompleted job becomes endJob, so the third connect waits until it completes.
        LiveKitMeetingController.endJob = BaseDeferred(ending)
        val third = LiveKitMeetingController(RuntimeEnvironment.getApplication())
        // Launched on Main.immediate, so the connect runs on the main looper without blocking this
        // thread.
        CoroutineScope(Dispatchers.Main.immediate).launch { third.connect(three.url, three.token, false, false) }
        idle()
        // While the job is open, the third controller has no room yet.
        assertNull(third.getRoom())
        ending.complete()
        idle()
        assertEquals(Room.State.CONNECTED, third.getRoom()!!.state)
        // Once the job completes, the third joins, and the second sees exactly one remote
        // participant because the first has left.
        assertEquals(1, second.getRoom()!!.remoteParticipants.size)

        // The controller that left joins again and still follows the room's tracks.
        runBlocking { first.connect(one.url, one.token, false, false) }
        idle()
        // The camera is enabled after the reconnect, so the check below concerns a track published
        // later.
        val camera = second.getRoom()!!.localParticipant.run { setCameraEnabled(true); getTrackPublication(Track.Source.CAMERA)!! }
        idle()
        assertEquals(camera.sid, first.participantSelector.displayTrackFlow.value?.sid)
    }

    @Test
    fun connectingWhileConnectedIsRefused() {
        val (one) = livekitInfo("13800000001")
        val first = joined(one)
        val room = first.getRoom()!!

        // A second connect while connected throws IllegalStateException and leaves the same room
        // connected.
        assertThrows(IllegalStateException::class.java) {
            runBlocking { first.connect(one.url, one.token, false, false) }
        }
        assertSame(room, first.getRoom())
        assertEquals(Room.State.CONNECTED, room.state)
        assertTrue(first.isConnecting())
    }
}
