package com.quavara.jusiai.meeting.domain.room.model

/** 房间内嵌的 LiveKit 接入信息。 */
data class RoomLiveKitInfo(
    val url: String,
    val room: String,
    val token: String,
)
