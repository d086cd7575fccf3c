/*
 * Retrofit interface declaring suspend HTTP calls for room create/list/get/delete under
 * api/v1.0/rooms/ and for stream join and leave under device-api/v1.0. Each method takes the
 * complete Authorization header value as a plain string and returns the raw Response, so status
 * checks, error bodies and null bodies are left to the caller. Room calls expect a user bearer
 * header built by the caller, while the stream calls are meant to receive the device header from
 * the companion object.
 */
package com.quavara.jusiai.meeting.data.room

import com.quavara.jusiai.meeting.domain.room.model.MeetingRoom
import com.quavara.jusiai.meeting.domain.room.model.RoomListResponse
import com.quavara.jusiai.meeting.domain.room.model.StreamJoinResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/** 房间 & 入会 数据层 Retrofit 定义 */

// ===== Retrofit API =====

interface RoomApi {

    /** 列出用户名下所有房间 */
    @GET("api/v1.0/rooms/")
    suspend fun listRooms(
        @Header("Authorization") auth: String
    ): Response<RoomListResponse>

    /** 创建房间 */
    @POST("api/v1.0/rooms/")
    suspend fun createRoom(
        @Header("Authorization") auth: String,
        @Body body: CreateRoomRequest
    ): Response<MeetingRoom>

    /** 获取房间详情 */
    @GET("api/v1.0/rooms/{id}/")
    suspend fun getRoom(
        @Header("Authorization") auth: String,
        @Path("id") roomId: String
    ): Response<MeetingRoom>

    /** 删除房间 */
    @DELETE("api/v1.0/rooms/{id}/")
    suspend fun deleteRoom(
        @Header("Authorization") auth: String,
        @Path("id") roomId: String
    ): Response<Unit>

    /** Stream 入会 —— Device Bearer auth */
    @POST("device-api/v1.0/rooms/{roomId}/stream-join/")
    suspend fun streamJoin(
        @Header("Authorization") auth: String,
        @Path("roomId") roomId: String,
        @Body body: StreamJoinRequest
    ): Response<StreamJoinResponse>

    /** Stream 离会 —— Device Bearer auth */
    @POST("device-api/v1.0/rooms/{roomId}/stream-leave/")
    suspend fun streamLeave(
        @Header("Authorization") auth: String,
        @Path("roomId") roomId: String,
        @Body body: StreamLeaveRequest
    ): Response<Unit>

    /**
     * The getter needs no instance and returns the same fixed bearer string on every access, so
     * callers can pass it directly as the Authorization header of the stream join and leave calls.
     */
    companion object {
        /** 设备 Bearer 请求头 */
        val deviceAuthHeader: String
            get() = "Bearer DEVICE_TOKEN_PLACEHOLDER"
    }
}
