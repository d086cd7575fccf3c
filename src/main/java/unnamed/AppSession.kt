package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What hands the app's device controller and session to the view models' initializers. */
interface ManagerProvider {
    /** The app's one device controller (discovery, connection, commands). */
    fun b(): DeviceStreamController
}

/** The app-wide store the screens receive (the session is one). */
abstract class DeviceStore(context: Context) : AuthComponent(context)

/** The device connection as the screens observe it: the app's device controller's state. */
class ConnectionHolder(@JvmField val connection: StateFlow<Any?>)

class SessionState(@JvmField val state: ConnectionHolder)

enum class AppMode {
    Home, Poster;

    fun isHome(): Boolean = this == Home
}

class AppSettings(@JvmField val mode: AppMode)

/**
 * The app's session, created once per application context by MeetingRoute: the stored login
 * (the "auth_session" preferences SessionStore writes) and the device connection state.
 */
class AppSession(private val context: Context) : DeviceStore(context) {
    @JvmField val sessionFlow = MutableStateFlow(SessionState(ConnectionHolder(b().stateFlow)))

    /** Home when a login is stored (an access or refresh token), else the landing poster. */
    fun getSettings(): AppSettings {
        val prefs = context.getSharedPreferences("auth_session", Context.MODE_PRIVATE)
        val stored = listOf("access_token", "refresh_token").any { !prefs.getString(it, null).isNullOrBlank() }
        return AppSettings(if (stored) AppMode.Home else AppMode.Poster)
    }
}
