/*
 * Implements RoomRepository on top of RoomApi. Room calls read the stored access token, send it as
 * a bearer header and, on a 401, refresh the session once and retry exactly once. Any unexpected
 * status becomes RoomError.HttpError and a null body becomes DecodingFailed. Stream join and leave
 * use the device header and never refresh. Failed refreshes emit on authFailureFlow so an observer
 * can react to the lost session.
 */
package com.quavara.jusiai.meeting.data.room

import com.quavara.jusiai.meeting.domain.room.model.MeetingRoom
import com.quavara.jusiai.meeting.domain.room.model.RoomError
import com.quavara.jusiai.meeting.domain.room.model.StreamJoinResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import com.quavara.jusiai.meeting.data.ApiFactory
import unnamed.RemoteAuthSource
import unnamed.SessionData
import unnamed.SessionStore

class RoomRepositoryImpl(
    private val sessionStore: SessionStore,
    private val authSource: RemoteAuthSource
) : RoomRepository {

    /**
     * ApiFactory.makeRoomApi runs on the first use of api, not at construction, and Kotlin's
     * default synchronized lazy makes concurrent first callers share one instance.
     */
    private val apiLazy = lazy { ApiFactory.makeRoomApi() }
    private val api get() = apiLazy.value

    /**
     * With replay 0, late subscribers never see earlier failures. One extra buffer slot lets
     * tryEmit succeed without suspending while a collector is busy; once that slot is full,
     * further signals are dropped.
     */
    private val _authFailureFlow = MutableSharedFlow<Unit>(
        replay = 0, extraBufferCapacity = 1
    )
    val authFailureFlow: MutableSharedFlow<Unit> = _authFailureFlow

    /** 获取当前 access_token（未登录时抛 Unauthenticated） */
    private fun requireToken(): String {
        // Trimming makes a whitespace-only token such as "  " count as missing. Unlike
        // refreshSession, this path throws without emitting on authFailureFlow.
        return sessionStore.loadSession()?.accessToken?.trim()?.takeIf { it.isNotEmpty() }
            ?: throw RoomError.Unauthenticated
    }

    /** 刷新 access_token；失败时清空会话、通知并抛 Unauthenticated */
    private suspend fun refreshSession(): String? {
        // With no session, or a blank refresh token, there is nothing to refresh with, so it
        // signals and throws without clearing prefs.
        val current = sessionStore.loadSession()
            ?: run { _authFailureFlow.tryEmit(Unit); throw RoomError.Unauthenticated }
        val refresh = current.refreshToken?.trim()?.takeIf { it.isNotEmpty() }
            ?: run { _authFailureFlow.tryEmit(Unit); throw RoomError.Unauthenticated }

        // Any refresh failure clears every key in the prefs, signals authFailureFlow, then throws
        // Unauthenticated; a cancelled caller's refresh is no failure.
        val refreshed = try {
            // The refresh runs on the IO dispatcher, so the caller's context is never blocked by
            // it.
            withContext(Dispatchers.IO) { authSource.refresh(refresh) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            sessionStore.prefs.edit().clear().apply()
            _authFailureFlow.tryEmit(Unit)
            throw RoomError.Unauthenticated
        }

        // Merging or saving can also throw, and that failure gets the same clear, signal and throw
        // handling as a failed refresh.
        return try {
            // The refreshed data is the primary, so its tokens win, and the old session only fills
            // missing identity fields.
            val merged = merge(refreshed, current)
            sessionStore.saveSession(merged)
            merged.accessToken
        } catch (e: Exception) {
            sessionStore.prefs.edit().clear().apply()
            _authFailureFlow.tryEmit(Unit)
            throw RoomError.Unauthenticated
        }
    }

    // ===== Meeting Rooms =====

    override suspend fun listRooms(): List<MeetingRoom> {
        // Flow: send the first request; on 401, refresh and send one retry. A second 401 becomes
        // HttpError rather than another refresh.
        val token = requireToken()
        val response = api.listRooms("Bearer $token")
        if (response.code() == 401) {
            val refreshed = refreshSession()
            val retryResponse = api.listRooms("Bearer $refreshed")
            if (retryResponse.code() != 200) {
                // The error body is read as text, and an absent body gives an empty message.
                throw RoomError.HttpError(retryResponse.code(), retryResponse.errorBody()?.string().orEmpty())
            }
            return retryResponse.body()?.results
                ?: throw RoomError.DecodingFailed("响应体为空")
        }
        if (response.code() != 200) {
            throw RoomError.HttpError(response.code(), response.errorBody()?.string().orEmpty())
        }
        return response.body()?.results
            ?: throw RoomError.DecodingFailed("响应体为空")
    }

    /**
     * Creation succeeds only on 201; even a 200 is thrown as HttpError. The request body is
     * rebuilt for the retry.
     */
    override suspend fun createRoom(name: String, description: String): MeetingRoom {
        val token = requireToken()
        val response = api.createRoom("Bearer $token", CreateRoomRequest(name, description))
        if (response.code() == 401) {
            val refreshed = refreshSession()
            val retryResponse = api.createRoom("Bearer $refreshed", CreateRoomRequest(name, description))
            if (retryResponse.code() != 201) {
                throw RoomError.HttpError(retryResponse.code(), retryResponse.errorBody()?.string().orEmpty())
            }
            return retryResponse.body()
                ?: throw RoomError.DecodingFailed("响应体为空")
        }
        if (response.code() != 201) {
            throw RoomError.HttpError(response.code(), response.errorBody()?.string().orEmpty())
        }
        return response.body()
            ?: throw RoomError.DecodingFailed("响应体为空")
    }

    /**
     * Same refresh-and-retry pattern as listRooms, with 200 as the only accepted status.
     */
    override suspend fun getRoom(roomId: String): MeetingRoom {
        val token = requireToken()
        val response = api.getRoom("Bearer $token", roomId)
        if (response.code() == 401) {
            val refreshed = refreshSession()
            val retryResponse = api.getRoom("Bearer $refreshed", roomId)
            if (retryResponse.code() != 200) {
                throw RoomError.HttpError(retryResponse.code(), retryResponse.errorBody()?.string().orEmpty())
            }
            return retryResponse.body()
                ?: throw RoomError.DecodingFailed("响应体为空")
        }
        if (response.code() != 200) {
            throw RoomError.HttpError(response.code(), response.errorBody()?.string().orEmpty())
        }
        return response.body()
            ?: throw RoomError.DecodingFailed("响应体为空")
    }

    /**
     * Success is only 204, and no response body is read.
     */
    override suspend fun deleteRoom(roomId: String) {
        val token = requireToken()
        val response = api.deleteRoom("Bearer $token", roomId)
        if (response.code() == 401) {
            val refreshed = refreshSession()
            val retryResponse = api.deleteRoom("Bearer $refreshed", roomId)
            if (retryResponse.code() != 204) {
                throw RoomError.HttpError(retryResponse.code(), retryResponse.errorBody()?.string().orEmpty())
            }
            return
        }
        if (response.code() != 204) {
            throw RoomError.HttpError(response.code(), response.errorBody()?.string().orEmpty())
        }
    }

    // ===== Stream Join/Leave =====

    override suspend fun streamJoin(roomId: String, streamId: String): StreamJoinResponse {
        // No user token is used here, so a 401 simply becomes HttpError, with no refresh and no
        // authFailureFlow signal.
        val response = api.streamJoin(RoomApi.deviceAuthHeader, roomId, StreamJoinRequest(streamId = streamId))
        if (response.code() != 200) {
            throw RoomError.HttpError(response.code(), response.errorBody()?.string().orEmpty())
        }
        return response.body()
            ?: throw RoomError.DecodingFailed("响应体为空")
    }

    /**
     * Leaving succeeds only on 204; any other status throws with the error body text.
     */
    override suspend fun streamLeave(roomId: String, sessionId: String, streamId: String) {
        val response = api.streamLeave(
            RoomApi.deviceAuthHeader,
            roomId,
            StreamLeaveRequest(sessionId = sessionId, streamId = streamId)
        )
        if (response.code() != 204) {
            throw RoomError.HttpError(response.code(), response.errorBody()?.string().orEmpty())
        }
    }

    /** 合并两个 SessionData（primary 优先，缺失字段取 fallback） */
    private fun merge(primary: SessionData, fallback: SessionData): SessionData {
        // The primary username is used when it is non-empty after trimming; otherwise the
        // fallback's username is taken untrimmed, and it may be null.
        val pl = primary.username?.trim()?.takeIf { it.isNotEmpty() } ?: fallback.username
        val pb = primary.displayName?.trim() ?: ""
        val fb = fallback.displayName?.trim() ?: ""
        // baseUrl picks a display name that differs from the username, preferring primary, then
        // any non-empty name, then the username. Example: pl="u1", pb="u1", fb="Ops" gives "Ops";
        // both names empty gives "u1".
        val baseUrl = when {
            pb.isNotEmpty() && pb != pl -> pb
            fb.isNotEmpty() && fb != pl -> fb
            pb.isNotEmpty() -> pb
            fb.isNotEmpty() -> fb
            pl != null -> pl
            else -> null
        }
        // copy keeps every other primary field. A missing userId falls back to the old session,
        // and an empty baseUrl is stored as null.
        return primary.copy(
            userId = primary.userId ?: fallback.userId,
            displayName = baseUrl?.takeIf { it.isNotEmpty() },
            username = pl
        )
    }
}
