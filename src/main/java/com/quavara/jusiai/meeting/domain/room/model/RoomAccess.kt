/*
 * One room access entry, pairing a user with a role string.
 */
package com.quavara.jusiai.meeting.domain.room.model

data class RoomAccess(
    val id: String,
    val role: String,
    val user: RoomUser,
)
