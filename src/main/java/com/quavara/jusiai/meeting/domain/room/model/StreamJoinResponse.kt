package com.quavara.jusiai.meeting.domain.room.model

import unnamed.b93

/**
 * 加入推流后返回的数据：按 [rtmpUrl] 推流，按 [rtspUrl] 拉流。
 */
data class StreamJoinResponse(
    @b93("rtmp_url") val rtmpUrl: String,
    @b93("stream_key") val streamKey: String,
    @b93("rtsp_url") val rtspUrl: String,
    @b93("ingress_id") val ingressId: String,
    @b93("egress_id") val egressId: String,
)
