/*
 * Logs in by phone against a local BackendServer. The code the server records as issued is read
 * back from issuedOtps and verified, and the session that comes back is stored and reloaded. A
 * wrong code must fail with nothing stored.
 */
package unnamed

import backend.BackendServer
import com.quavara.jusiai.meeting.data.ApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** Phone login against the back-end replacement: SendOtpAction, verify, SessionStore. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionTest {
    private val server = BackendServer().start()
    private val auth = RemoteAuthSource()
    private val store = SessionStore(RuntimeEnvironment.getApplication())
    private val phone = "13800000000"

    /**
     * Runs before each test so RemoteAuthSource's calls reach this test's server.
     */
    @Before fun pointAtServer() { ApiFactory.baseUrl = server.baseUrl }
    @After fun stopServer() = server.stop()

    @Test
    fun theIssuedCodeLogsInAndTheSessionIsStored() = runBlocking {
        assertTrue(auth.sendOtp(phone).body()!!.success)
        // single() also asserts one code was issued; the pair's second element is the code.
        val session = auth.verifyOtp(phone, server.issuedOtps.single().second)
        store.saveSession(session)

        val loaded = store.loadSession()!!
        assertEquals(session.accessToken, loaded.accessToken)
        assertEquals(session.refreshToken, loaded.refreshToken)
        assertEquals(phone, loaded.phoneNumber)
        assertTrue(store.hasValidSession())
    }

    @Test
    fun aWrongCodeIsRefused() = runBlocking {
        auth.sendOtp(phone)
        // Adding one modulo a million and padding to six digits gives a different code every time;
        // for example, 999999 becomes 000000.
        val wrong = "%06d".format((server.issuedOtps.single().second.toInt() + 1) % 1_000_000)
        val error = runCatching { auth.verifyOtp(phone, wrong) }.exceptionOrNull()
        // The refusal surfaces as a Retrofit HttpException with status 400.
        assertEquals(400, (error as HttpException).code())
        assertNull(store.loadSession())
    }
}
