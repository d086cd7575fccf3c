package com.quavara.jusiai.meeting.data.auth.remote

import com.google.gson.annotations.SerializedName

/**
 * Body of refresh: the refresh token a login or an earlier refresh returned.
 */
data class RefreshTokenRequest(
    @SerializedName("refresh_token")
    val refreshToken: String
)
