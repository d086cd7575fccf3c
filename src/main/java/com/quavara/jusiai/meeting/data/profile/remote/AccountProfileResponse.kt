package com.quavara.jusiai.meeting.data.profile.remote

import com.google.gson.annotations.SerializedName

data class AccountProfileResponse(
    val id: String,
    val username: String,
    val email: String? = null,
    @SerializedName("emailVerified")
    val emailVerified: Boolean? = null,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null
) {
    // Trimmed first name, falling back to the last name when the first name is blank.
    val displayName: String
        get() {
            val f = firstName?.trim().orEmpty()
            return if (f.isNotEmpty()) f else lastName?.trim().orEmpty()
        }
}
