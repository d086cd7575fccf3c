package unnamed

import android.content.Context
import com.quavara.jusiai.meeting.data.profile.remote.AccountProfileResponse
import com.quavara.jusiai.meeting.data.profile.remote.UpdateAccountProfileRequest
import retrofit2.HttpException
import retrofit2.Response

/**
 * The app's auth parts the view models reach through their provider: the session store with the
 * auth client (remoteSource) and the token refresh service, made once per component.
 */
open class AuthComponent(context: Context) : ManagerProvider {
    private val remote by lazy { RemoteAuthDataSource(SessionStore(context.applicationContext), RemoteAuthSource()) }

    @JvmField
    val tokenService: Lazy<TokenRefreshService> = lazy { TokenRefreshService(remote.dataStore, remote.api) }

    fun remoteSource(): RemoteAuthDataSource = remote

    private val device by lazy { DeviceStreamController(context.applicationContext) }

    override fun b(): DeviceStreamController = device
}

/** The stored session (dataStore) and the back end's auth and profile calls over it. */
class RemoteAuthDataSource(@JvmField val dataStore: SessionStore, @JvmField val api: RemoteAuthSource) {
    suspend fun profile(session: SessionData): AccountProfileResponse =
        body(api.authApi().getProfile(authorization(session)))

    /** Saves the name as the profile's first name; the reply's display name is what it now reads. */
    suspend fun saveName(session: SessionData, name: String): AccountProfileResponse =
        body(api.authApi().updateProfile(authorization(session), UpdateAccountProfileRequest(firstName = name)))

    /** Deletes the signed-in account; true when the back end took it. */
    suspend fun deregister(session: SessionData): Boolean = api.authApi().deregister(authorization(session)).isSuccessful

    private fun authorization(session: SessionData) = (session.tokenType ?: "Bearer") + " " + session.accessToken

    private fun <T> body(response: Response<T>): T {
        if (!response.isSuccessful) throw HttpException(response)
        return response.body() ?: throw IllegalStateException("empty reply")
    }
}

/** Verifies a one-time code for one phone (SuspendAction 5 runs it off the main thread). */
class CodeVerifier(private val source: RemoteAuthSource, private val phone: String) {
    fun verify(code: String): SessionData = kotlinx.coroutines.runBlocking { source.verifyOtp(phone, code) }
}

/** Checks a phone number before a code is sent to it. */
fun interface PhoneValidator {
    fun isValid(phone: String): Boolean
}

object DialCodeFormatter {
    /** A mainland mobile number: 11 digits starting with 1 (the number pad takes up to 11). */
    @JvmField
    val VALIDATOR = PhoneValidator { it.matches(Regex("1[0-9]{10}")) }
}
