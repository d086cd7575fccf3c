/*
 * Token reply from verifyOtp and refresh; Gson maps the snake_case keys, and absent keys keep the
 * constructor defaults.
 */
package com.quavara.jusiai.meeting.data.auth.remote

import com.google.gson.annotations.SerializedName

data class AuthTokenResponse(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("refresh_expires_in")
    val refreshExpiresIn: Int? = null
)
