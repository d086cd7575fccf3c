package com.quavara.jusiai.meeting.data.profile.remote

import unnamed.b93

data class AccountProfileResponse(
    val id: String,
    val username: String,
    val email: String? = null,
    @b93("emailVerified")
    val emailVerified: Boolean? = null,
    @b93("firstName")
    val firstName: String? = null,
    @b93("lastName")
    val lastName: String? = null
) {
    // Trimmed first name, falling back to the last name when the first name is blank.
    val displayName: String
        get() {
            val f = firstName?.trim().orEmpty()
            return if (f.isNotEmpty()) f else lastName?.trim().orEmpty()
        }
}
