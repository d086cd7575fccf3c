/*
 * Tests RoomRepositoryImpl against a local BackendServer, through a SessionStore that holds a
 * freshly logged-in session. Moving the server's clock forward makes the back end refuse tokens,
 * and that drives the repository's refresh path. A refresh that succeeds retries the call. A
 * refused refresh clears the session and emits on authFailureFlow. A call cancelled mid-refresh
 * leaves the session in place.
 */
package com.quavara.jusiai.meeting.data.room

import backend.BackendServer
import backend.login
import com.quavara.jusiai.meeting.data.ApiFactory
import com.quavara.jusiai.meeting.domain.room.model.RoomError
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.RemoteAuthSource
import unnamed.SessionStore
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class RoomRepositoryImplTest {
    private val server = BackendServer().start()
    private val auth = RemoteAuthSource()
    private val store = SessionStore(RuntimeEnvironment.getApplication())
    private val repo = RoomRepositoryImpl(store, auth)

    @Before
    fun logIn() {
        ApiFactory.baseUrl = server.baseUrl
        // The user name is overridden so the refresh test can check it survives.
        store.saveSession(server.login(auth).copy(username = "ann"))
    }

    @After fun stopServer() = server.stop()

    /**
     * Epoch milliseconds the given number of seconds from now, as server.clock returns.
     */
    private fun laterBy(seconds: Long) = System.currentTimeMillis() + seconds * 1000

    /**
     * The exception the suspending block throws, or null if it returns normally.
     */
    private suspend fun failure(block: suspend () -> Unit) = runCatching { block() }.exceptionOrNull()

    @Test
    fun roomsAreCreatedListedReadAndDeleted() = runBlocking {
        val room = repo.createRoom("Daily", "stand-up")
        assertEquals(listOf(room.id), repo.listRooms().map { it.id })
        val read = repo.getRoom(room.id)
        assertEquals("Daily", read.name)
        assertTrue(read.isAdministrable)
        // The room's LiveKit room is named by its slug.
        assertEquals(room.slug, read.livekit!!.room)
        assertEquals(room.id, repo.getRoomBySlug(room.slug).id)

        repo.deleteRoom(room.id)
        assertTrue(repo.listRooms().isEmpty())
        // Once deleted, the room reads as an HttpError with status 404.
        assertEquals(404, (failure { repo.getRoom(room.id) } as RoomError.HttpError).statusCode)
    }

    @Test
    fun aStreamJoinedWithTheDeviceHeaderIsLeftOnce() = runBlocking {
        val room = repo.createRoom("Daily", "")
        val joined = repo.streamJoin(room.id, "user-1")
        assertTrue(joined.rtmpUrl.endsWith(joined.streamKey))

        repo.stopStream(room.id, joined.ingressId, joined.egressId)
        // stopStream already left the stream, so a second leave with the same ids gets a 404.
        val again = failure { repo.streamLeave(room.id, joined.ingressId, joined.egressId) }
        assertEquals(404, (again as RoomError.HttpError).statusCode)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        val before = store.loadSession()!!
        // An hour and a second ahead, the access token is refused but the refresh still succeeds.
        server.clock = { laterBy(3601) }

        // An empty list here means the call was retried and succeeded after the refresh.
        assertTrue(repo.listRooms().isEmpty())
        val after = store.loadSession()!!
        assertNotEquals(before.accessToken, after.accessToken)
        // The refresh reply names no user: the stored name is kept.
        assertEquals("ann", after.username)
    }

    @Test
    fun aFailedRefreshClearsTheSessionAndSignalsLogout() = runBlocking {
        // Thirty-one days ahead, the refresh is refused as well.
        server.clock = { laterBy(31L * 24 * 3600) }
        // Started undispatched, the collector is already waiting on authFailureFlow before
        // listRooms runs.
        val signal = async(start = CoroutineStart.UNDISPATCHED) { repo.authFailureFlow.first() }

        assertSame(RoomError.Unauthenticated, failure { repo.listRooms() })
        withTimeout(5_000) { signal.await() }
        assertNull(store.loadSession())
        // All stored preferences are gone, not only the session.
        assertTrue(store.prefs.all.isEmpty())
    }

    @Test
    fun aCallCancelledDuringItsRefreshKeepsTheSession() = runBlocking {
        val refreshing = CountDownLatch(1)
        var calls = 0
        // The first call's token check is refused; the refresh it starts is held a second.
        server.clock = { if (++calls == 2) { refreshing.countDown(); Thread.sleep(1_000) }; laterBy(3601) }
        // A null result after 3 s means no logout was signalled.
        val signal = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(3_000) { repo.authFailureFlow.first() } }
        val call = launch(Dispatchers.IO) { repo.listRooms() }
        // Waits on an IO thread until the refresh has begun, so the cancel below lands while it is
        // held.
        withContext(Dispatchers.IO) { refreshing.await() }
        call.cancelAndJoin()

        assertNull(signal.await())
        assertNotNull(store.loadSession())
    }
}
