// Stand-in for the LiveKit Android SDK's tracks and publications (see io.livekit.android.LiveKit):
// no media is captured or carried; a remote track stands for the publisher's track in another room.
package io.livekit.android.room.track

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger
import livekit.org.webrtc.VideoSink

abstract class Track(val name: String, val sid: String) {
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, UNKNOWN }

    @Volatile
    var enabled = false
        internal set

    open fun start() {
        enabled = true
    }

    open fun stop() {
        enabled = false
    }

    internal companion object {
        private val next = AtomicInteger()
        fun newSid() = "TR_" + next.incrementAndGet()
    }
}

open class VideoTrack(name: String, sid: String) : Track(name, sid) {
    val sinks: MutableSet<VideoSink> = CopyOnWriteArraySet()

    open fun addRenderer(renderer: VideoSink) {
        sinks.add(renderer)
    }

    open fun removeRenderer(renderer: VideoSink) {
        sinks.remove(renderer)
    }
}

class LocalVideoTrack internal constructor(name: String, val options: LocalVideoTrackOptions) :
    VideoTrack(name, newSid()) {
    @Volatile
    var capturing = false
        private set
    @Volatile
    var disposed = false
        private set

    /** A disposed track captures nothing. */
    fun startCapture() {
        capturing = !disposed
    }

    fun stopCapture() {
        capturing = false
    }

    fun dispose() {
        stop()
        capturing = false
        disposed = true
    }
}

class RemoteVideoTrack internal constructor(name: String, sid: String) : VideoTrack(name, sid) {
    /** A frame without pixels stands for the publisher's video reaching the new sink. */
    override fun addRenderer(renderer: VideoSink) {
        super.addRenderer(renderer)
        renderer.onFrame(livekit.org.webrtc.VideoFrame(0, 0, System.nanoTime()))
    }

    fun addRenderer(renderer: VideoSink, visibility: VideoSinkVisibility) {
        addRenderer(renderer)
    }
}

/** A microphone track: published and muted like the others, never read by the project. */
class AudioTrack internal constructor(sid: String) : Track("microphone", sid)

/** Tells a remote video track whether its sink is on screen. */
abstract class VideoSinkVisibility {
    abstract fun isVisible(): Boolean
}

open class TrackPublication internal constructor(track: Track?, val source: Track.Source) {
    val sid: String = track?.sid ?: ""
    @Volatile
    open var track: Track? = track
        internal set
    @Volatile
    var muted = false
        internal set
}

class LocalTrackPublication internal constructor(track: Track, source: Track.Source) : TrackPublication(track, source)

class RemoteTrackPublication internal constructor(track: Track, source: Track.Source) : TrackPublication(track, source) {
    @Volatile
    var subscribed = true
        internal set
}

enum class DataPublishReliability { RELIABLE, LOSSY }

data class VideoCaptureParameter(val width: Int, val height: Int, val maxFps: Int)

data class LocalVideoTrackOptions(val captureParams: VideoCaptureParameter = VideoPreset169.H720.capture)

enum class VideoPreset169(val capture: VideoCaptureParameter) {
    H720(VideoCaptureParameter(1280, 720, 30)),
    H1080(VideoCaptureParameter(1920, 1080, 30)),
}

data class VideoEncoding(val maxBitrate: Int, val maxFps: Int)

enum class VideoCodec(val codecName: String) { VP8("vp8"), H264("h264") }
