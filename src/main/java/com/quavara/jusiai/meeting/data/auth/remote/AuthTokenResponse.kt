package com.quavara.jusiai.meeting.data.auth.remote

import unnamed.b93

/**
 * Absent fields take these defaults, so a missing access token reads as empty.
 */
data class AuthTokenResponse(
    @b93("access_token")
    val accessToken: String = "",
    @b93("refresh_token")
    val refreshToken: String? = null,
    @b93("token_type")
    val tokenType: String? = null,
    @b93("expires_in")
    val expiresIn: Int? = null,
    @b93("refresh_expires_in")
    val refreshExpiresIn: Int? = null
)
