// Stand-in: the playback library's (Media3) loader, RTSP, subtitle-cue and audio-renderer names
// the project's ObjectWrapper and RequestCallback call, under its own names. Only the
// members called; the state they hold is plain fields, as those callers read and write them.
package unnamed

import android.net.Uri
import android.os.Handler
import android.util.Log
import java.io.IOException

// Loading

/** Something a loader runs. */
interface Call

/** What to do after a load error. */
open class RetryAction(@JvmField val type: Int, @JvmField val retryDelayMs: Long)

class LoadAction(type: Int, retryDelayMs: Long) : RetryAction(type, retryDelayMs)

/** The loader's two fixed error actions. */
object Loader {
    @JvmField val RETRY = LoadAction(0, -9223372036854775807L)
    @JvmField val DONT_RETRY = LoadAction(2, -9223372036854775807L)
}

/** An RTSP track, or a track's timing from a PLAY response: its URI, RTP timestamp and sequence number. */
class Track(@JvmField val uri: Uri, @JvmField val timestamp: Long, @JvmField val sequenceNumber: Int)

/** The RTP reader: its first timestamp and sequence number may be seeded until the first packet. */
class PacketExtractor {
    @JvmField var firstPacketRead = false
    @JvmField var firstTimestamp = -9223372036854775807L
    @JvmField var firstSequenceNumber = -1
}

/** Loads one RTSP track. */
class LoadTask(@JvmField val track: Track, @JvmField val extractor: PacketExtractor) : Call {
    @JvmField var seekPosition = -9223372036854775807L
    @JvmField var seekTimestamp = -9223372036854775807L
}

class LoadInfo(@JvmField val loadable: LoadTask)

/** One track's loader. */
class LoaderWrapper(@JvmField val loadInfo: LoadInfo) {
    @JvmField var canceled = false
    fun cancel() {
        canceled = true
    }
}

open class LoadError(message: String?, cause: Throwable?) : IOException(message, cause)

class TransportException(message: String?, cause: Throwable?) : LoadError(message, cause)

/** The media source over an RTSP session. */
open class RtspSource {
    @JvmField var seekable = true
    @JvmField var refreshCount = 0
    open fun refresh() {
        refreshCount++
    }
}

class PeriodListener(@JvmField val owner: Any?)

class RtspClientState {
    @JvmField var state = 0
}

/** An RTSP media period: its track loaders, seek state and errors. */
class PeriodLoader(@JvmField val listener: PeriodListener, @JvmField val client: RtspClientState) {
    @JvmField val loaderWrappers = ArrayList<LoaderWrapper>()
    @JvmField val selectedLoadInfos = ArrayList<LoadInfo>()
    @JvmField var usingTcp = false
    @JvmField var prepared = false
    @JvmField var preparationError: IOException? = null
    @JvmField var playbackException: IOException? = null
    @JvmField var portRetryCount = 0
    @JvmField var notifyDiscontinuity = false
    @JvmField var bufferedPositionUs = 0L
    @JvmField var pendingSeekPosition = -9223372036854775807L
    @JvmField var requestedSeekPosition = -9223372036854775807L
    @JvmField var pendingTcpSeekPosition = -9223372036854775807L

    fun bufferedPosition(): Long = bufferedPositionUs
    fun isSeekPending(): Boolean = pendingSeekPosition != -9223372036854775807L

    fun seekTo(positionUs: Long): Long {
        requestedSeekPosition = positionUs
        pendingSeekPosition = positionUs
        return positionUs
    }

    companion object {
        /** Interleaved RTP over the RTSP connection from now on. */
        @JvmStatic fun restartOverTcp(loader: PeriodLoader) {
            loader.usingTcp = true
        }
    }
}

// Subtitles

fun interface CueConsumer {
    fun accept(cues: CueList)
}

interface SubtitleDecoder {
    fun parse(data: ByteArray, length: Int, output: CueConsumer)
}

class Cue(@JvmField val text: CharSequence, @JvmField val settings: Map<String, String>)

class CueList(@JvmField val startTimeUs: Long, @JvmField val endTimeUs: Long, @JvmField val cues: List<*>)

class CueTextBuilder(@JvmField val settings: Map<String, String>) {
    @JvmField var text: CharSequence? = null
    @JvmField var style: Any? = null
    fun build(): Cue = Cue(text ?: "", settings)
}

/** A cue's text and settings as read from a WebVTT box. */
class CueBuilder {
    @JvmField var text: CharSequence? = null
    @JvmField val settings = LinkedHashMap<String, String>()
    fun toTextBuilder(): CueTextBuilder = CueTextBuilder(settings).also { it.text = text }
}

object CueParser {
    /** "name:value" settings separated by white space. */
    @JvmStatic fun parseSettings(settings: String, builder: CueBuilder) {
        for (part in settings.trim().split(Regex("\\s+"))) {
            val colon = part.indexOf(':')
            if (colon > 0) builder.settings[part.substring(0, colon)] = part.substring(colon + 1)
        }
    }

    /** The cue's text without its tags, with the four escapes read. */
    @JvmStatic fun parseText(id: String?, markup: String, styles: List<*>): CharSequence =
        markup.replace(Regex("<[^>]*>"), "").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&nbsp;", " ").replace("&amp;", "&")
}

/** Big-endian reads over a byte array up to a limit. */
class ByteReader {
    @JvmField var data = ByteArray(0)
    @JvmField var position = 0
    @JvmField var limit = 0

    fun reset(data: ByteArray, limit: Int) {
        this.data = data
        this.limit = limit
        position = 0
    }

    fun setPosition(position: Int) {
        require(position in 0..limit)
        this.position = position
    }

    fun bytesLeft(): Int = limit - position

    fun skipBytes(count: Int) = setPosition(position + count)

    fun readInt(): Int {
        var value = 0
        repeat(4) { value = (value shl 8) or (data[position++].toInt() and 0xFF) }
        return value
    }
}

// Audio

fun interface AudioEventListener {
    fun onEvent(kind: Int, payload: Any?)
}

/** Posts renderer events to a listener on the handler's thread. */
class EventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: AudioEventListener?)

class EventTask(@JvmField val dispatcher: EventDispatcher, @JvmField val payload: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        dispatcher.listener?.onEvent(kind, payload)
    }
}

class AudioRenderer(@JvmField val eventDispatcher: EventDispatcher)

object LogUtil {
    @JvmStatic fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}

// Profile installation

interface InstallResultListener {
    fun onResultReceived(code: Int, data: Any?)
}
