/*
 * Reply to sendOtp; success stays false unless the server sends true.
 */
package com.quavara.jusiai.meeting.data.auth.remote

data class SendOtpResponse(
    val success: Boolean = false
)
