package com.quavara.jusiai.meeting.data.auth.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {
    @POST("api/mobile/auth/send-otp/")
    suspend fun sendOtp(@Body request: SendOtpRequest): Response<SendOtpResponse>

    @POST("api/mobile/auth/verify-otp/")
    suspend fun verifyOtp(@Body request: VerifyOtpRequest): Response<AuthTokenResponse>

    @POST("api/mobile/auth/refresh/")
    suspend fun refresh(@Body request: RefreshTokenRequest): Response<AuthTokenResponse>

    /**
     * Takes the whole Authorization header value, scheme included; success shows only in the
     * response status.
     */
    @POST("api/v1.0/users/me/deregister/")
    suspend fun deregister(
        @Header("Authorization") authorization: String
    ): Response<Unit>
}
