package unnamed

import io.livekit.android.room.track.VideoSinkVisibility

/** The controller's renderer is always shown, so the remote track is always sent to it. */
class RenderOptions : VideoSinkVisibility() {
    override fun isVisible(): Boolean = true
}
