package unnamed

import okhttp3.OkHttpClient

/**
 * The LiveKit token service client of the blank-room-code path (SessionLambda label 1, which
 * MeetingConnectJob runs as TokenRequestTask): the HTTP client it calls the candidates with.
 */
class MeetingSessionService(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    @JvmField val httpClient = OkHttpClient()

    companion object {
        /** Adds a token service URL to try, trimmed; a null or blank one is left out. */
        @JvmStatic
        fun addCandidate(candidates: MutableSet<String>, url: String?) {
            val candidate = url?.trim()
            if (!candidate.isNullOrEmpty()) candidates.add(candidate)
        }
    }
}

/** What the token service hands back: the LiveKit server URL, the token, room and identity, and the candidate that served them. */
class MeetingCredentials(
    @JvmField val url: String,
    @JvmField val token: String,
    @JvmField val roomName: String,
    @JvmField val identity: String,
    @JvmField val serviceUrl: String,
)

typealias TokenClient = MeetingSessionService
typealias TokenRequestTask = SessionLambda
