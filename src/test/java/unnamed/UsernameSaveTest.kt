/*
 * Logs a user in against an in-process BackendServer and saves the session. It then drives
 * TextFieldController with the function objects its dialog binds, feeding a name padded with
 * spaces. Finally it checks the trimmed name in the controller's state, in the stored session and
 * in the profile the server returns.
 */
package unnamed

import android.os.Looper
import backend.BackendServer
import backend.login
import com.quavara.jusiai.meeting.data.ApiFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 3's user-name change through the profile's view model, with the actions its dialog binds
 * (FocusActionFunction 5 and 6, FocusKeyHandlerFunction 2): the dialog comes with the home issue.
 */
@RunWith(RobolectricTestRunner::class)
class UsernameSaveTest {
    private val server = BackendServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before fun pointAtServer() { ApiFactory.baseUrl = server.baseUrl }
    @After fun stopServer() = server.stop()

    /**
     * Builds a FocusActionFunction on the controller with the given kind as its last argument and
     * invokes it with no arguments; the test uses kinds 5 and 6.
     */
    private fun action(controller: TextFieldController, kind: Int) =
        FocusActionFunction(0, controller, TextFieldController::class.java, "k$kind", "k$kind()V", 0, kind).invoke()

    @Test
    fun theTrimmedNameIsSavedToTheBackEndAndStored() {
        val session = server.login(RemoteAuthSource())
        SessionStore(app).saveSession(session)
        val controller = TextFieldController(AuthComponent(app))

        action(controller, 5)
        // The server's str also trims what it receives, so only the checks on the controller state
        // and the stored session show that the trim happens on the client.
        FocusKeyHandlerFunction(1, controller, TextFieldController::class.java, "name", "name(Ljava/lang/String;)V", 0, 2).invoke("  阿强 ")
        action(controller, 6)
        // Polls for up to 10 s, idling Robolectric's main looper on each pass so work posted to
        // the main thread runs; the loop ends once isSubmitting clears.
        val end = System.currentTimeMillis() + 10_000
        while (controller.getState().isSubmitting && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("阿强", controller.getState().username)
        assertFalse(controller.getState().isDialogVisible)
        assertEquals("阿强", SessionStore(app).loadSession()!!.userName)
        // Reads the profile back with the session's token. firstName is the field the server's
        // updateProfile sets, and the server refuses a blank one.
        val profile = runBlocking { ApiFactory.makeAuthApi().getProfile("Bearer " + session.accessToken) }
        assertEquals("阿强", profile.body()!!.firstName)
    }
}
