// Stand-in for the WebRTC classes the LiveKit Android SDK ships (native code that cannot run
// here): the members the project calls, and no media.
package livekit.org.webrtc

fun interface VideoSink {
    fun onFrame(frame: VideoFrame)
}

class VideoFrame(val width: Int, val height: Int, val timestampNs: Long)

object RendererCommon {
    enum class ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }
}

/** Opens and closes render windows for its listeners; b and c are the posted open and close. */
class RenderSynchronizer {
    fun interface Listener {
        fun onRenderWindow(open: Boolean)
    }

    val listeners: MutableList<Listener> = java.util.concurrent.CopyOnWriteArrayList()
    @Volatile
    var windowOpen = false
        private set

    companion object {
        @JvmStatic
        fun b(sync: RenderSynchronizer) = sync.set(true)

        @JvmStatic
        fun c(sync: RenderSynchronizer) = sync.set(false)
    }

    private fun set(open: Boolean) {
        windowOpen = open
        listeners.forEach { it.onRenderWindow(open) }
    }
}

/**
 * A texture frame source: f returns the frame in use, e stops listening, b disposes, g delivers a
 * pending frame when none is in use. No texture exists here, so a frame carries no pixels.
 */
class SurfaceTextureHelper(private val sink: VideoSink?) {
    @Volatile
    var listening = sink != null
    @Volatile
    var frameInUse = false
    @Volatile
    var pendingFrame = false
    @Volatile
    var disposed = false

    companion object {
        @JvmStatic
        fun f(helper: SurfaceTextureHelper) {
            helper.frameInUse = false
            g(helper)
        }

        @JvmStatic
        fun e(helper: SurfaceTextureHelper) {
            helper.listening = false
        }

        @JvmStatic
        fun b(helper: SurfaceTextureHelper) {
            helper.listening = false
            helper.disposed = true
        }

        @JvmStatic
        fun g(helper: SurfaceTextureHelper) {
            if (helper.disposed || !helper.listening || helper.frameInUse || !helper.pendingFrame) return
            helper.pendingFrame = false
            helper.frameInUse = true
            helper.sink?.onFrame(VideoFrame(0, 0, System.nanoTime()))
        }
    }
}

/** a stops the capture. */
class ScreenCapturerAndroid {
    @Volatile
    var capturing = false

    companion object {
        @JvmStatic
        fun a(capturer: ScreenCapturerAndroid) {
            capturer.capturing = false
        }
    }
}

/** a releases the file it writes to. */
class VideoFileRenderer(private val output: java.io.Closeable) : VideoSink {
    override fun onFrame(frame: VideoFrame) {}

    companion object {
        @JvmStatic
        fun a(renderer: VideoFileRenderer) = renderer.output.close()
    }
}
