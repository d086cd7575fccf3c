package com.quavara.jusiai.meeting.data.room

import com.quavara.jusiai.meeting.domain.room.model.MeetingRoom
import com.quavara.jusiai.meeting.domain.room.model.StreamJoinResponse
import com.google.gson.annotations.SerializedName

/** The rooms and stream calls of the back end, as RoomRepositoryImpl serves them. */
interface RoomRepository {
    suspend fun listRooms(): List<MeetingRoom>
    suspend fun createRoom(name: String, description: String): MeetingRoom
    suspend fun getRoom(roomId: String): MeetingRoom
    suspend fun deleteRoom(roomId: String)
    suspend fun streamJoin(roomId: String, streamId: String): StreamJoinResponse
    suspend fun streamLeave(roomId: String, sessionId: String, streamId: String)

    /** A room looked up by its slug (the room code); the back end takes an id or a slug. */
    suspend fun getRoomBySlug(slug: String): MeetingRoom = getRoom(slug)

    /** streamLeave under the name MeetingViewModel calls it by (session = ingress, stream = egress). */
    suspend fun stopStream(roomId: String, sessionId: String, streamId: String) =
        streamLeave(roomId, sessionId, streamId)
}

data class CreateRoomRequest(val name: String, val description: String)

data class StreamJoinRequest(@SerializedName("stream_id") val streamId: String)

data class StreamLeaveRequest(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("stream_id") val streamId: String
)
