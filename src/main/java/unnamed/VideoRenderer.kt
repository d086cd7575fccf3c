package unnamed

import java.util.concurrent.atomic.AtomicLong
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

/** The sink on the shown remote track: counts its frames and keeps the last one's wall time. */
class VideoRenderer : VideoSink {
    @JvmField
    val frameCounter = AtomicLong()
    @JvmField
    val lastFrameTime = AtomicLong()

    override fun onFrame(frame: VideoFrame) {
        frameCounter.incrementAndGet()
        lastFrameTime.set(System.currentTimeMillis())
    }
}
