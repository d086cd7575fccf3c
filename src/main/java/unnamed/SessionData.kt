package unnamed

/**
 * A signed-in session: what SessionStore saves and loads, what RemoteAuthSource returns from a
 * login or a refresh. Expires-in values are seconds from when the tokens were issued.
 */
data class SessionData @JvmOverloads constructor(
    @JvmField val userId: String?,
    @JvmField val username: String?,
    @JvmField val accessToken: String,
    @JvmField val refreshToken: String?,
    @JvmField val tokenType: String?,
    @JvmField val accessTokenExpiresIn: Int?,
    @JvmField val refreshTokenExpiresIn: Int?,
    @JvmField val phoneNumber: String?,
    @JvmField val email: String?,
    @JvmField val displayName: String? = null
) {
    /** The user name under the names SessionStore and TokenRefreshService read it by. */
    @JvmField val userName: String? = username
    val account: String? get() = username
    val expiresIn: Int? get() = accessTokenExpiresIn

    companion object {
        /** copy of the three fields TokenRefreshService.mergeTokens sets; the rest stay. */
        @JvmStatic
        fun copyWith(s: SessionData, userId: String?, displayName: String?, account: String?, unused: Any?, mask: Int) =
            s.copy(userId = userId, displayName = displayName, username = account)
    }
}

/** TokenRefreshService's name for the session. */
typealias SessionTokens = SessionData
