package com.quavara.jusiai.meeting.data.profile.remote

import unnamed.b93

/**
 * Every field defaults to null; callers set only the ones they change.
 */
data class UpdateAccountProfileRequest(
    val email: String? = null,
    @b93("firstName")
    val firstName: String? = null,
    @b93("lastName")
    val lastName: String? = null
)
