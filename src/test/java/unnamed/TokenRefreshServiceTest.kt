/*
 * Runs TokenRefreshService against an in-process BackendServer under Robolectric, with a
 * SessionStore on the test application. Each test saves a session and schedules the refresh loop.
 * It then checks what the loop wrote back to the store or emitted on events, and cancels the
 * loop's refreshJob so the loop does not outlive the test. The last test calls mergeTokens
 * directly to pin down which of two sessions' names survive.
 */
package unnamed

import backend.BackendServer
import backend.login
import com.quavara.jusiai.meeting.data.ApiFactory
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class TokenRefreshServiceTest {
    /**
     * Started in the initialiser, so each test instance gets its own server on a free loopback
     * port, since BackendServer binds port 0 by default.
     */
    private val server = BackendServer().start()
    private val auth = RemoteAuthSource()
    private val store = SessionStore(RuntimeEnvironment.getApplication())

    @Before fun pointAtServer() { ApiFactory.baseUrl = server.baseUrl }
    @After fun stopServer() = server.stop()

    @Test
    fun theLoopRefreshesWithTheStoredTokenAndSavesTheMergedSession() = runBlocking {
        // 30 s left on the access token: the first refresh comes after 1 s.
        val login = server.login(auth).copy(userId = "u1", username = "ann", accessTokenExpiresIn = 30)
        store.saveSession(login)
        val service = TokenRefreshService(store, auth)
        service.scheduleRefresh(null)

        // Polls every 50 ms until the stored access token changes, failing after 10 s; the !!
        // expects a session to stay stored while the loop runs.
        withTimeout(10_000) { while (store.load()!!.accessToken == login.accessToken) delay(50) }
        service.refreshJob!!.cancel(null)
        val saved = store.load()!!
        // The server drops a refresh token once it is used and issues a new pair, so a different
        // refresh token shows the refresh reply was saved. That reply carries no user id or name,
        // so u1 and ann can only come from merging with the old session.
        assertNotEquals(login.refreshToken, saved.refreshToken)
        assertEquals("u1", saved.userId)
        assertEquals("ann", saved.username)
    }

    @Test
    fun aRefusedRefreshEmitsOnEventsAndStops() = runBlocking {
        // The refresh token here was never issued by this server, so its refresh endpoint answers
        // 401.
        store.save(SessionData(null, "ann", "stale", "unknown", "Bearer", 30, null, null, null))
        val service = TokenRefreshService(store, auth)
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // waiting on events before scheduleRefresh starts the loop.
        val event = async(start = CoroutineStart.UNDISPATCHED) { service.events.first() }
        service.scheduleRefresh(null)

        withTimeout(10_000) {
            event.await()
            // Joining the job makes the test time out if the loop keeps going after the refusal
            // instead of ending.
            service.refreshJob!!.join()
        }
        assertEquals("stale", store.load()!!.accessToken)
    }

    @Test
    fun aRefreshCancelledInFlightByANewScheduleSignalsNothing() = runBlocking {
        store.saveSession(server.login(auth).copy(accessTokenExpiresIn = 30))
        val refreshing = CountDownLatch(1)
        // The first request to read the clock after this, the refresh in this test, counts the
        // latch down and sleeps 1 s on the server thread while holding the server's lock, which
        // keeps that refresh in flight. Later reads return the real time.
        server.clock = { if (refreshing.count > 0) { refreshing.countDown(); Thread.sleep(1_000) }; System.currentTimeMillis() }
        val service = TokenRefreshService(store, auth)
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(3_000) { service.events.first() } }
        service.scheduleRefresh(null)
        // The latch wait blocks, so it runs on Dispatchers.IO to leave runBlocking's thread free
        // for the service and the collector.
        withContext(Dispatchers.IO) { refreshing.await() }
        // A new login's schedule replaces the loop while its refresh is on the wire.
        service.scheduleRefresh(3600)

        // Null means 3 s passed with no event: the refresh cancelled by the new schedule must emit
        // nothing.
        assertNull(event.await())
        service.refreshJob!!.cancel(null)
    }

    @Test
    fun mergeKeepsADisplayNameThatDiffersFromTheAccount() {
        fun s(user: String?, name: String?, id: String? = null) =
            SessionData(id, user, "t", null, null, null, null, null, null, name)
        // Used as a plain function of two sessions; the cases below show which argument's fields
        // win.
        val merge = TokenRefreshService::mergeTokens
        // Here only the second name differs from its account, so it is taken. In the next case
        // both names differ from the account, and the first argument's name is kept.
        assertEquals("Bob Lee", merge(s("bob", "bob"), s("bob", "Bob Lee")).displayName)
        assertEquals("Ann", merge(s("ann1", "Ann"), s("ann1", "Other")).displayName)
        // A blank account falls back; a name equal to the account is kept only for want of any other.
        val m = merge(s("  ", null), s("ann1", "ann1", "u1"))
        assertEquals("ann1", m.account)
        assertEquals("ann1", m.displayName)
        assertEquals("u1", m.userId)
        // A blank display name counts as none, so when no other name exists the result is null,
        // not a space.
        assertNull(merge(s(null, null), s(null, " ")).displayName)
    }
}
