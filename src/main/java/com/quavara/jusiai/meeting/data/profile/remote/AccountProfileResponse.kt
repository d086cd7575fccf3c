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
            // A null first name returns an empty string without checking the last name; only a
            // blank one falls back.
            val f = firstName?.trim() ?: return ""
            return if (f.isNotEmpty()) f else lastName?.trim().orEmpty()
        }
}
