// Stand-in: the playback-library (Media3) names the project's player pieces call, under the
// project's names: timelines, metadata, video-frame and audio types, player callbacks. Only the
// members those pieces call or override; the real library's classes differ in name and shape.
package unnamed

import android.hardware.display.DisplayManager
import android.media.AudioFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.nio.ByteBuffer

/** Media helpers: channel masks, handlers. */
object MediaUtil {
    /** The output channel mask for a channel count, or AudioFormat.CHANNEL_INVALID. */
    @JvmStatic fun channelMask(channelCount: Int): Int = when (channelCount) {
        1 -> AudioFormat.CHANNEL_OUT_MONO
        2 -> AudioFormat.CHANNEL_OUT_STEREO
        3 -> AudioFormat.CHANNEL_OUT_STEREO or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        4 -> AudioFormat.CHANNEL_OUT_QUAD
        5 -> AudioFormat.CHANNEL_OUT_QUAD or AudioFormat.CHANNEL_OUT_FRONT_CENTER
        6 -> AudioFormat.CHANNEL_OUT_5POINT1
        7 -> AudioFormat.CHANNEL_OUT_5POINT1 or AudioFormat.CHANNEL_OUT_BACK_CENTER
        8 -> AudioFormat.CHANNEL_OUT_7POINT1_SURROUND
        10 -> if (Build.VERSION.SDK_INT >= 32) AudioFormat.CHANNEL_OUT_5POINT1POINT4 else AudioFormat.CHANNEL_INVALID
        12 -> if (Build.VERSION.SDK_INT >= 32) AudioFormat.CHANNEL_OUT_7POINT1POINT4 else AudioFormat.CHANNEL_INVALID
        else -> AudioFormat.CHANNEL_INVALID
    }

    /** A handler on the given looper, else this thread's, else the main one. */
    @JvmStatic fun createHandler(looper: Looper?): Handler =
        Handler(looper ?: Looper.myLooper() ?: Looper.getMainLooper())
}

// Metadata

interface MetadataEntry

class MetadataResult(@JvmField val entries: Array<MetadataEntry>)

/** The input buffer a metadata decoder reads. */
open class MetadataInput

abstract class BufferMetadataDecoder {
    abstract fun decode(input: MetadataInput?, buffer: ByteBuffer): MetadataResult
}

/** An ICY stream block: its title, URL and raw bytes. */
class IcyMetadata(@JvmField val title: String?, @JvmField val url: String?, @JvmField val rawMetadata: ByteArray) : MetadataEntry

// Timelines

class PeriodInfo {
    @JvmField var uid: Any? = null
}

class WindowInfo {
    @JvmField var uid: Any? = null

    companion object {
        @JvmField val SINGLE_WINDOW_UID: Any = Any()
    }
}

abstract class MediaTimeline {
    abstract fun getIndexOfPeriod(uid: Any?): Int
    abstract fun getPeriod(index: Int, period: PeriodInfo, setIds: Boolean): PeriodInfo
    abstract fun getUidOfPeriod(index: Int): Any?
    abstract fun getWindow(index: Int, window: WindowInfo, defaultPositionProjectionUs: Long): WindowInfo
}

/** Hands every call on to the wrapped timeline. */
open class ForwardingMediaTimeline(@JvmField val timeline: MediaTimeline) : MediaTimeline() {
    override fun getIndexOfPeriod(uid: Any?): Int = timeline.getIndexOfPeriod(uid)
    override fun getPeriod(index: Int, period: PeriodInfo, setIds: Boolean): PeriodInfo = timeline.getPeriod(index, period, setIds)
    override fun getUidOfPeriod(index: Int): Any? = timeline.getUidOfPeriod(index)
    override fun getWindow(index: Int, window: WindowInfo, defaultPositionProjectionUs: Long): WindowInfo =
        timeline.getWindow(index, window, defaultPositionProjectionUs)
}

// Video frames

/** A track's format. */
open class TrackFormat

interface FrameMetadataCallback {
    fun onFrameAboutToBeRendered(presentationTimeUs: Long, releaseTimeNs: Long, format: TrackFormat?, mediaFormat: android.media.MediaFormat?)
}

interface MotionCallback {
    fun onCameraMotion(timeUs: Long, rotation: FloatArray)
    fun onCameraMotionReset()
}

interface MessageTarget {
    fun handleMessage(messageType: Int, message: Any?)
}

/** Keeps the display's vsync duration and the last frame time; the subclass registers for them. */
abstract class FrameReleaseHelper(
    @JvmField val choreographer: Choreographer,
    @JvmField val displayManager: DisplayManager,
) : DisplayManager.DisplayListener {
    @JvmField var vsyncDuration: Long = -9223372036854775807L
    @JvmField var lastFrameTimeNs: Long = -9223372036854775807L

    abstract fun register()
    abstract fun unregister()
    override fun onDisplayAdded(displayId: Int) {}
    override fun onDisplayRemoved(displayId: Int) {}
}

/** Takes the frame time from the Choreographer's vsync callback (API 33), for which it posts itself. */
class FrameCallbackHolder(@JvmField val choreographer: Choreographer) : Choreographer.VsyncCallback {
    @JvmField var lastFrameTimeNs: Long = -9223372036854775807L
    override fun onVsync(data: Choreographer.FrameData) {
        lastFrameTimeNs = data.frameTimeNanos
    }
}

// Audio

/** An audio format description, shown in messages. */
open class AudioFormatInfo

/** The audio track's own failure, kept as a cause. */
open class UnderlyingAudioError(message: String?) : Exception(message)

// Player events

fun interface ValueSupplier {
    fun get(): Any?
}

fun interface ValueMapper {
    fun apply(value: Any?): Any?
}

fun interface EventAction {
    fun invoke(listener: Any?)
}

class PlaybackEventTime
class PlaybackPosition

class PlaybackStatsTracker {
    @JvmField var seekSeen: Boolean = false
    @JvmField var discontinuityReason: Int = 0
}

interface PlayerEventListener {
    fun notifyMode(mode: Int)
    fun notifyState(state: Int)
}

/** The player state a monitor reads. */
interface PlayerControl {
    fun getCurrentWindowIndex(): Int
    fun getPlayWhenReady(): Boolean
    fun getPlaybackState(): Int
}

/** A handler whose pending messages can be cancelled by type. */
class MonitorHandler(@JvmField val handler: Handler) {
    fun cancel(what: Int) = handler.removeMessages(what)
}

/** Events waiting to be sent to the listeners, in order. */
class EventQueue {
    @JvmField val events = ArrayDeque<Any>()
    fun enqueue(event: Any) = events.addLast(event)
}

class PlayerListeners {
    @JvmField val eventQueue = EventQueue()
}

/** What a playback monitor works for: the player, its handler and its listeners. */
class PlaybackOwner(@JvmField val player: PlayerControl, @JvmField val handler: MonitorHandler) {
    @JvmField val listeners = PlayerListeners()
}

class StallCheckMessage(@JvmField val type: Int, @JvmField val intervalMs: Int)

class ListenerEvent(@JvmField val flag: Int, @JvmField val message: Any?, @JvmField val eventType: Int)

/** A video surface and the targets it was handed to. */
class SurfaceHolderState {
    @JvmField var surface: android.view.Surface? = null
    @JvmField var surfaceTexture: android.graphics.SurfaceTexture? = null
    @JvmField val callbacks = java.util.concurrent.CopyOnWriteArrayList<SurfaceCallbackEntry>()
    var videoFrameMetadataListener: FrameMetadataCallback? = null
    var cameraMotionListener: MotionCallback? = null
}

class SurfaceCallbackEntry(@JvmField val target: SurfaceTarget)

interface SurfaceTarget {
    fun setSurface(surface: android.view.Surface?)
}
