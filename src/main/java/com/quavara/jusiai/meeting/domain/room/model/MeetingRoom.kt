package com.quavara.jusiai.meeting.domain.room.model

import unnamed.b93

/**
 * A meeting room. accesses and livekit may be null; createdAt defaults to null when omitted.
 */
data class MeetingRoom(
    val id: String,
    val name: String,
    val slug: String,
    @b93("access_level") val accessLevel: String,
    @b93("pin_code") val pinCode: String?,
    @b93("is_administrable") val isAdministrable: Boolean,
    val accesses: List<RoomAccess>?,
    val livekit: RoomLiveKitInfo?,
    @b93("created_at") val createdAt: String? = null,
)
