package com.quavara.jusiai.meeting.domain.room.model

import com.google.gson.annotations.SerializedName

/**
 * 加入推流后返回的数据：按 [rtmpUrl] 推流，按 [rtspUrl] 拉流。
 */
data class StreamJoinResponse(
    @SerializedName("rtmp_url") val rtmpUrl: String,
    @SerializedName("stream_key") val streamKey: String,
    @SerializedName("rtsp_url") val rtspUrl: String,
    @SerializedName("ingress_id") val ingressId: String,
    @SerializedName("egress_id") val egressId: String,
)
