/*
 * PATCH body for updateProfile; Gson by default omits null fields, so only the fields that are set
 * get sent.
 */
package com.quavara.jusiai.meeting.data.profile.remote

import com.google.gson.annotations.SerializedName

data class UpdateAccountProfileRequest(
    val email: String? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null
)
