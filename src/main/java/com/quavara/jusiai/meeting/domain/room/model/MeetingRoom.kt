/*
 * Room record that Gson decodes, mapping snake_case JSON keys through SerializedName.
 */
package com.quavara.jusiai.meeting.domain.room.model

import com.google.gson.annotations.SerializedName

/**
 * Pin code, access list and LiveKit details may be null.
 */
data class MeetingRoom(
    val id: String,
    val name: String,
    val slug: String,
    @SerializedName("access_level") val accessLevel: String,
    @SerializedName("pin_code") val pinCode: String?,
    @SerializedName("is_administrable") val isAdministrable: Boolean,
    val accesses: List<RoomAccess>?,
    val livekit: RoomLiveKitInfo?,
    @SerializedName("created_at") val createdAt: String? = null,
)
