/*
 * Keeps the local camera video track in observable state and drives its capture and publishing.
 * refreshTrack prepares a preview track and starts it before anything is published. enableCamera
 * publishes that prepared track, or disposes it and falls back to setCameraEnabled if publishing
 * fails. switchCamera starts or stops capture. All paths share the capturing flag, so a track is
 * never started twice. syncTrackState re-resolves the state after each room change.
 */
package unnamed

import android.util.Log
import androidx.compose.runtime.structuralEqualityPolicy
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.VideoTrack

/**
 * 本地视频轨道协调器，负责预备轨道与发布。
 */
class LocalTrackCoordinator {

    @JvmField
    val trackState: TypedMutableState<VideoTrack?> = StateFactory.mutableStateOf(null, structuralEqualityPolicy())
    @JvmField
    var localTrack: LocalVideoTrack? = null
    /**
     * Set only by startCapture and cleared by each stop path; both sides check it first, so start
     * and stop are not repeated.
     */
    @JvmField
    var capturing = false

    fun getTrackState(): VideoTrack? = trackState.value

    companion object {
        /**
         * 查找本地参与者未静音的视频轨道。
         */
        @JvmStatic
        fun findVideoTrack(room: Room): VideoTrack? {
            // Returns the first unmuted publication whose track is a VideoTrack, so null means
            // there is no live local video.
            for ((pub, trackRef) in room.localParticipant.videoTrackPublications) {
                if (!pub.muted && trackRef is VideoTrack) return trackRef
            }
            return null
        }
    }

    /**
     * 刷新预备轨道——未发布时提供可预览的视频轨道。
     */
    fun refreshTrack(room: Room) {
        // A live published track wins; the safe cast leaves localTrack null when that track is not
        // a LocalVideoTrack.
        var track = findVideoTrack(room)
        if (track != null) {
            localTrack = track as? LocalVideoTrack
            if (getTrackState() != track) {
                trackState.value = track
            }
            return
        }

        // A track is created only once; later calls reuse it and only ensure that capture is
        // running.
        if (localTrack == null) {
            val newTrack = room.localParticipant.createVideoTrack()
            localTrack = newTrack
            trackState.value = newTrack
        }

        // Repeated refreshes do not restart the camera, because startCapture returns early while
        // capturing is true.
        startCapture(localTrack!!)
    }

    /**
     * 启用采集与发布——优先复用预备轨道。
     */
    suspend fun enableCamera(room: Room) {
        val local = room.localParticipant
        val publication = local.getTrackPublication(Track.Source.CAMERA)
        if (publication != null) {
            // 已有采集轨道，确保不被静音
            if (publication.muted) {
                local.setCameraEnabled(true)
            }
            syncTrackState(room)
            return
        }

        // 优先用已有预备轨道发布
        var targetTrack = localTrack ?: (getTrackState() as? LocalVideoTrack)
        if (targetTrack != null) {
            startCapture(targetTrack)
            val published = local.publishVideoTrack(targetTrack)
            if (published) {
                localTrack = targetTrack
                syncTrackState(room)
                return
            }

            Log.e("ACME", "[LocalTrackCoordinator] 发布预备轨道失败，回退到 setCameraEnabled")
            // Stops and disposes the failed track so setCameraEnabled can supply its own. Errors
            // are swallowed so the fallback is always reached.
            try {
                if (capturing) {
                    targetTrack.stopCapture()
                    targetTrack.stop()
                    capturing = false
                }
            } catch (_: Throwable) {
            }

            // 销毁预备轨道
            try {
                targetTrack.dispose()
            } catch (_: Throwable) {
            }

            // Clears each reference only if it still points at the disposed track.
            if (localTrack == targetTrack) {
                localTrack = null
            }
            if (getTrackState() == targetTrack) {
                trackState.value = null
            }
        }

        local.setCameraEnabled(true)
        syncTrackState(room)
    }

    fun syncTrackState(room: Room) {
        // Prefers an unmuted published track, then the prepared track, then the current value. A
        // non-null state is therefore never set to null here.
        val resolved = findVideoTrack(room) ?: localTrack ?: getTrackState()
        if (getTrackState() != resolved) {
            trackState.value = resolved
        }
    }

    /**
     * 开启或关闭摄像头；未连接房间时只控制预备轨道的采集。
     */
    suspend fun switchCamera(front: Boolean, room: Room?) {
        // When offline, front=true starts preview capture and front=false stops it. Nothing
        // happens if the state holds no local track.
        if (room == null || room.state != Room.State.CONNECTED) {
            val localTrack = getTrackState() as? LocalVideoTrack ?: return
            if (front) {
                startCapture(localTrack)
            } else if (capturing) {
                localTrack.stopCapture()
                localTrack.stop()
                capturing = false
            }
            return
        }

        val publication = room.localParticipant.getTrackPublication(Track.Source.CAMERA)
        val isPublished = publication != null && !publication.muted
        val hasMutedPublication = publication != null && publication.muted

        // 开启时跳过已发布的轨道，关闭时只处理未静音的发布
        if ((!front || !isPublished) && (front || publication != null && !hasMutedPublication)) {
            room.localParticipant.setCameraEnabled(front)
        }
        syncTrackState(room)
    }

    fun startCapture(track: LocalVideoTrack) {
        if (capturing) return

        track.start()
        track.startCapture()
        capturing = true
    }
}
