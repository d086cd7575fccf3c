package com.quavara.jusiai.meeting.domain.room.model

import unnamed.b93

/**
 * A room user. Only email may be null; both names are required.
 */
data class RoomUser(
    val id: String,
    val email: String?,
    @b93("full_name") val fullName: String,
    @b93("short_name") val shortName: String,
)
