/*
 * Body for verifyOtp, pairing the phone with the code sent to it.
 */
package com.quavara.jusiai.meeting.data.auth.remote

data class VerifyOtpRequest(
    val phone: String,
    val otp: String
)
