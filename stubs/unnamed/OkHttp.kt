package unnamed

/*
 * Joins to OkHttp and Okio under the names the project's files use.
 */

import java.security.cert.Certificate
import java.security.cert.X509Certificate

/** OkHttp's CertificateChainCleaner; the project's cleaners implement i(host, chain). */
abstract class ChainCleanerBase(kind: Int) : okhttp3.internal.tls.CertificateChainCleaner() {
    abstract fun i(host: String, chain: List<*>): List<*>

    @Suppress("UNCHECKED_CAST")
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> = i(hostname, chain) as List<Certificate>
}

/** OkHttp's TrustRootIndex: a(cert) finds the trusted certificate that issued and signed cert. */
fun interface TrustRootLookup : okhttp3.internal.tls.TrustRootIndex {
    fun a(cert: X509Certificate): X509Certificate?

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? = a(cert)
}

// ---- Okio: the buffer, segments and sinks as the project's files reach into them (fields) ----

/** A piece of a Buffer: bytes data[pos until limit], linked in a circular list. */
class Segment {
    @JvmField val data = ByteArray(SIZE)
    @JvmField var pos = 0
    @JvmField var limit = 0
    @JvmField var next: Segment? = null
    @JvmField var prev: Segment? = null

    /** Unlinks this segment; returns the one after it, or null if it was alone. */
    fun pop(): Segment? {
        val result = if (next !== this) next else null
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    fun push(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
        return segment
    }

    companion object {
        const val SIZE = 8192
    }
}

object SegmentPool {
    @JvmStatic
    fun take(): Segment = Segment()

    /** Segments are left to the garbage collector. */
    @JvmStatic
    fun recycle(segment: Segment) {
    }
}

object Bytes {
    @JvmField
    val EMPTY = ByteArray(0)
}

object Bounds {
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}

open class TimeoutSpec : okio.Timeout() {
    companion object {
        @JvmField
        val NONE = TimeoutSpec()
    }
}

/** A timeout that forwards to another one, which can be swapped. */
class TimeoutWrapper(@JvmField var timeout: TimeoutSpec) : TimeoutSpec() {
    override fun timeout(timeout: Long, unit: java.util.concurrent.TimeUnit): okio.Timeout = this.timeout.timeout(timeout, unit)
    override fun timeoutNanos(): Long = timeout.timeoutNanos()
    override fun hasDeadline(): Boolean = timeout.hasDeadline()
    override fun deadlineNanoTime(): Long = timeout.deadlineNanoTime()
    override fun deadlineNanoTime(deadlineNanoTime: Long): okio.Timeout = timeout.deadlineNanoTime(deadlineNanoTime)
    override fun clearTimeout(): okio.Timeout = timeout.clearTimeout()
    override fun clearDeadline(): okio.Timeout = timeout.clearDeadline()
    override fun throwIfReached() = timeout.throwIfReached()
}

interface Sink : java.io.Closeable, java.io.Flushable {
    fun write(source: Buffer, byteCount: Long)
    override fun flush()
    fun timeout(): TimeoutSpec
    override fun close()
}

interface BufferedSink : Sink

/** A readable Okio source held by an exchange (BufferedSource). */
interface SourceRef : Source

/** Bytes in memory, in segments (head, size); also a Sink that takes bytes from another buffer (Okio's Buffer). */
class Buffer : Sink {
    @JvmField var head: Segment? = null
    @JvmField var size = 0L

    /** The tail segment, or a new one, with at least minimumCapacity free bytes. */
    fun writableSegment(minimumCapacity: Int): Segment {
        val first = head ?: return SegmentPool.take().also { head = it; it.prev = it; it.next = it }
        val tail = first.prev!!
        return if (tail.limit + minimumCapacity > Segment.SIZE) tail.push(SegmentPool.take()) else tail
    }

    fun write(bytes: ByteArray, offset: Int = 0, count: Int = bytes.size): Buffer {
        var at = offset
        val end = offset + count
        while (at < end) {
            val tail = writableSegment(1)
            val n = minOf(end - at, Segment.SIZE - tail.limit)
            System.arraycopy(bytes, at, tail.data, tail.limit, n)
            tail.limit += n
            size += n
            at += n
        }
        return this
    }

    override fun write(source: Buffer, byteCount: Long) {
        Bounds.checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            val first = source.head!!
            val n = minOf(remaining, (first.limit - first.pos).toLong()).toInt()
            write(first.data, first.pos, n)
            first.pos += n
            source.size -= n
            remaining -= n
            if (first.pos == first.limit) {
                source.head = first.pop()
                SegmentPool.recycle(first)
            }
        }
    }

    fun readByteArray(): ByteArray {
        val out = java.io.ByteArrayOutputStream(size.toInt())
        while (head != null) {
            val first = head!!
            out.write(first.data, first.pos, first.limit - first.pos)
            head = first.pop()
        }
        size = 0
        return out.toByteArray()
    }

    override fun flush() {}
    override fun timeout(): TimeoutSpec = TimeoutSpec.NONE
    override fun close() {}
}

/** A sink with a buffer in front of it (Okio's RealBufferedSink). */
class BufferedSinkWrapper(@JvmField val sink: Sink) : BufferedSink {
    @JvmField val buffer = Buffer()
    @JvmField var closed = false

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    /** Hands on every byte in full segments, keeping a partly filled tail. */
    fun emitCompleteSegments() {
        var count = buffer.size
        val tail = buffer.head?.prev
        if (tail != null && tail.limit < Segment.SIZE) count -= (tail.limit - tail.pos)
        if (count > 0) sink.write(buffer, count)
    }

    override fun flush() {
        check(!closed) { "closed" }
        if (buffer.size > 0) sink.write(buffer, buffer.size)
        sink.flush()
    }

    override fun timeout(): TimeoutSpec = sink.timeout()

    override fun close() {
        if (closed) return
        try {
            if (buffer.size > 0) sink.write(buffer, buffer.size)
        } finally {
            closed = true
            sink.close()
        }
    }

    override fun toString() = "buffer($sink)"
}

/** Okio's system file system, handed on to (FileSystem.SYSTEM). */
open class JvmSystemFileSystem : okio.ForwardingFileSystem(okio.FileSystem.SYSTEM)

/** OkHttp's Platform, with the TLS hooks under the names the project's platforms implement. */
abstract class PlatformBase : okhttp3.internal.platform.Platform() {
    abstract fun configureProtocols(sslSocket: javax.net.ssl.SSLSocket, hostname: String?, protocols: List<*>)

    @Throws(java.security.NoSuchAlgorithmException::class)
    abstract fun createSslContext(): javax.net.ssl.SSLContext

    override fun newSSLContext(): javax.net.ssl.SSLContext = createSslContext()

    override fun configureTlsExtensions(sslSocket: javax.net.ssl.SSLSocket, hostname: String?, protocols: List<okhttp3.Protocol>) =
        configureProtocols(sslSocket, hostname, protocols.map { HttpProtocol.of(it) })
}

/** OkHttp's Protocol, with its ALPN name as a field. */
enum class HttpProtocol(@JvmField val protocolName: String) {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), SPDY_3("spdy/3.1"), HTTP_2("h2"), H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"), QUIC("quic");

    companion object {
        @JvmStatic
        fun of(protocol: okhttp3.Protocol): HttpProtocol = values().first { it.protocolName == protocol.toString() }
    }
}

object ConscryptSupport {
    /** Conscrypt 2.1.0 or later. */
    @JvmStatic
    fun isSupportedVersion(): Boolean {
        val v = org.conscrypt.Conscrypt.version() ?: return false
        return v.major() > 2 || v.major() == 2 && v.minor() >= 1
    }
}

/** Leaves Conscrypt's own host check open: OkHttp checks the host name itself after the handshake. */
object PermissiveHostnameVerifier : org.conscrypt.ConscryptHostnameVerifier {
    override fun verify(certificates: Array<out X509Certificate>?, hostname: String?, session: javax.net.ssl.SSLSession?) = true
}

/** A readable response source (Okio's BufferedSource). */
interface ByteSource

interface BufferedByteSource : ByteSource

/** A response body: its length, media type and source (OkHttp's ResponseBody). */
abstract class HttpResponseBody {
    abstract fun contentLength(): Long
    abstract fun contentType(): MediaType?
    abstract fun source(): ByteSource
}

/** A parsed media type such as "text/plain; charset=utf-8" (OkHttp's MediaType). */
class MediaType(@JvmField val mediaType: String, @JvmField val type: String, @JvmField val subtype: String) {
    override fun toString() = mediaType

    companion object {
        @JvmField
        val PATTERN: java.util.regex.Pattern = java.util.regex.Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)")
    }
}

/** Sets a paint's shader or colour for a size; DEFAULT_DENSITY is density 1, font scale 1. */
abstract class BrushBase {
    abstract fun applyTo(alpha: Float, size: Long, paint: PaintWrapper)
    companion object {
        /** Parses with OkHttp; throws IllegalArgumentException for a string that is not a media type. */
        @JvmStatic
        fun parseMediaType(text: String): MediaType {
            val parsed = okhttp3.MediaType.Companion.run { text.toMediaType() }
            return MediaType(parsed.toString(), parsed.type, parsed.subtype)
        }

        @JvmField val DEFAULT_DENSITY: ScreenDensity = object : ScreenDensity {
            override fun getDensity() = 1f
            override fun getFontScale() = 1f
        }
    }
}


// ---- OkHttp's URL, request, call and response under the names SessionLambda calls them by ----

/** okhttp3.HttpUrl.Builder (parse throws IllegalArgumentException). */
class UrlBuilderJoin(private var builder: okhttp3.HttpUrl.Builder = okhttp3.HttpUrl.Builder()) {
    fun parse(base: HttpUrlJoin?, input: String): UrlBuilderJoin = apply {
        val url = if (base == null) with(okhttp3.HttpUrl.Companion) { input.toHttpUrl() }
        else base.url.resolve(input) ?: throw IllegalArgumentException(input)
        builder = url.newBuilder()
    }
    fun encodedPath(path: String): UrlBuilderJoin = apply { builder.encodedPath(path.ifEmpty { "/" }) }
    fun port(port: Int): UrlBuilderJoin = apply { builder.port(port) }
    fun addQueryParameter(name: String, value: String?): UrlBuilderJoin = apply { builder.addQueryParameter(name, value) }
    fun build(): HttpUrlJoin = HttpUrlJoin(builder.build())
}

/** okhttp3.HttpUrl and its text. */
class HttpUrlJoin(@JvmField val url: okhttp3.HttpUrl) {
    @JvmField val text: String = url.toString()
    fun newBuilder(): UrlBuilderJoin = UrlBuilderJoin(url.newBuilder())
}

/** okhttp3.Request.Builder: the field url, method and build. */
class RequestBuilderJoin {
    @JvmField var url: HttpUrlJoin? = null
    private var method = "GET"
    private var body: okhttp3.RequestBody? = null
    fun method(method: String, body: okhttp3.RequestBody?) { this.method = method; this.body = body }
    fun build(): okhttp3.Request = okhttp3.Request.Builder().url(url!!.url).method(method, body).build()
}

/** okhttp3's RealCall. */
class CallJoin(private val client: okhttp3.OkHttpClient, private val request: okhttp3.Request, private val forWebSocket: Boolean) {
    fun execute(): ResponseJoin = ResponseJoin(okhttp3.internal.connection.RealCall(client, request, forWebSocket).execute())
}

/** okhttp3.Response: its body, status code and isSuccessful. */
class ResponseJoin(private val response: okhttp3.Response) : java.io.Closeable {
    @JvmField val body: okhttp3.ResponseBody? = response.body
    @JvmField val code: Int = response.code
    fun isSuccessful(): Boolean = response.isSuccessful
    override fun close() = response.close()
}

// ---- OkHttp under the names MeetingTaskLambda's legacy meeting call uses ----

/** okhttp3.HttpUrl.Builder's parse (throws IllegalArgumentException) and build. */
class HttpUrlBuilder {
    private var url: okhttp3.HttpUrl? = null
    fun parse(base: okhttp3.HttpUrl?, input: String): HttpUrlBuilder = apply {
        url = if (base == null) with(okhttp3.HttpUrl.Companion) { input.toHttpUrl() }
        else base.resolve(input) ?: throw IllegalArgumentException(input)
    }
    fun build(): okhttp3.HttpUrl = url!!
}

/** A request body of text (okhttp3's RequestBody.create(text, type)). */
class ContentRequestBody(private val body: okhttp3.RequestBody) : okhttp3.RequestBody() {
    override fun contentType() = body.contentType()
    override fun contentLength() = body.contentLength()
    override fun writeTo(sink: okio.BufferedSink) = body.writeTo(sink)
}

object RequestBodyCompanion {
    @JvmStatic
    fun create(text: String, type: okhttp3.MediaType?) = ContentRequestBody(with(okhttp3.RequestBody.Companion) { text.toRequestBody(type) })
}
