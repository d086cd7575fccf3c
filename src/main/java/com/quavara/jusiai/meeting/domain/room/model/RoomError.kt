package com.quavara.jusiai.meeting.domain.room.model

/** 房间相关操作错误。 */
sealed class RoomError(message: String) : Exception(message) {
    /** 用户未登录，无法访问房间接口。 */
    object Unauthenticated : RoomError("用户未登录，无法访问房间接口")

    /** 请求 URL 无效。 */
    data class InvalidUrl(val url: String) : RoomError("房间接口地址无效：$url")

    /** HTTP 响应状态异常。 */
    data class HttpError(val statusCode: Int, val body: String) :
        RoomError("房间接口 HTTP $statusCode：$body")

    /** 响应体解析失败。 */
    data class DecodingFailed(val body: String) :
        RoomError("房间接口返回了无法解析的数据：$body")
}
