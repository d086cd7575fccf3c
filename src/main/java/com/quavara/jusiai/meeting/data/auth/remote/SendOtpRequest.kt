/*
 * Body for sendOtp; Gson writes the number under the key phone.
 */
package com.quavara.jusiai.meeting.data.auth.remote

data class SendOtpRequest(
    val phone: String
)
