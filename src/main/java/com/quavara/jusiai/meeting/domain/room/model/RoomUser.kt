/*
 * Room access user decoded by Gson; email may be null, unlike both name fields.
 */
package com.quavara.jusiai.meeting.domain.room.model

import com.google.gson.annotations.SerializedName

data class RoomUser(
    val id: String,
    val email: String?,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("short_name") val shortName: String,
)
