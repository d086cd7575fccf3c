package unnamed

import com.quavara.jusiai.meeting.data.ApiFactory
import com.quavara.jusiai.meeting.data.auth.remote.AuthApi
import com.quavara.jusiai.meeting.data.auth.remote.AuthTokenResponse
import com.quavara.jusiai.meeting.data.auth.remote.RefreshTokenRequest
import com.quavara.jusiai.meeting.data.auth.remote.SendOtpResponse
import com.quavara.jusiai.meeting.data.auth.remote.VerifyOtpRequest
import retrofit2.HttpException
import retrofit2.Response

/**
 * The app's auth client over AuthApi: sends the OTP (SendOtpAction), verifies it into a session
 * and refreshes a session. A refused verify or refresh throws.
 */
class RemoteAuthSource {
    /** Built by ApiFactory on first use, like the repository's RoomApi. */
    private val api by lazy { ApiFactory.makeAuthApi() }

    fun authApi(): AuthApi = api

    /** A JSON value as plain Kotlin (DispatchingAction 1 maps an object's keys through it): objects to maps, arrays to lists. */
    fun fetch(value: Any?): Any? = when (value) {
        org.json.JSONObject.NULL -> null
        is org.json.JSONObject -> value.keys().asSequence().associateWith { fetch(value.opt(it)) }
        is org.json.JSONArray -> List(value.length()) { fetch(value.opt(it)) }
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun sendOtp(phone: String): Response<SendOtpResponse> =
        callBlock(SendOtpAction(this, phone, null), null) as Response<SendOtpResponse>

    suspend fun verifyOtp(phone: String, otp: String): SessionData =
        toSession(api.verifyOtp(VerifyOtpRequest(phone, otp)), phone)

    suspend fun refresh(refreshToken: String): SessionData =
        toSession(api.refresh(RefreshTokenRequest(refreshToken)), null)

    private fun toSession(response: Response<AuthTokenResponse>, phone: String?): SessionData {
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body()
        check(body != null && body.accessToken.isNotBlank()) { "no access token in the reply" }
        return SessionData(
            null, null, body.accessToken, body.refreshToken, body.tokenType,
            body.expiresIn, body.refreshExpiresIn, phone, null
        )
    }

    companion object {
        /** The settings the client is built from (read by SendOtpAction). */
        val defaults: ApiFactory get() = ApiFactory
    }
}
