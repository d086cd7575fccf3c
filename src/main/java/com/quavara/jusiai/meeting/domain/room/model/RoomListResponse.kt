package com.quavara.jusiai.meeting.domain.room.model

/**
 * 房间列表的分页响应：`{count, next, previous, results}`。
 */
data class RoomListResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<MeetingRoom>,
)
