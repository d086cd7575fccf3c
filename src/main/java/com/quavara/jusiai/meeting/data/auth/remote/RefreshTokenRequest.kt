package com.quavara.jusiai.meeting.data.auth.remote

import unnamed.b93

/**
 * Body of refresh: the refresh token a login or an earlier refresh returned.
 */
data class RefreshTokenRequest(
    @b93("refresh_token")
    val refreshToken: String
)
