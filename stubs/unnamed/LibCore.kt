package unnamed

/*
 * Small classes of the library pieces (ZXing's version table, view helpers) that no served package
 * offers under the shape the project's files use.
 */

import android.view.View

/** One error-correction level of a QR version: EC codewords per block and its blocks (ViewBounds: count, data codewords). */
class EcBlockGroup(@JvmField val ecCodewordsPerBlock: Int, kind: Int, @JvmField val blocks: Any)

object IllegalStateUtil {
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException("Illegal version number")
}

/** A list item's holder: the item view. */
open class ItemHolder(@JvmField val itemView: View)

// ---- supertypes of the small library pieces (marker interfaces and bases) ----

interface Destroyable

interface Adapter

interface Listener

interface ResourceOwner

interface ListenerEntry

interface Descriptive

interface m31

interface AnnotationOwner

interface Origin

interface OriginDetail

interface BoundView

interface BindingContext

/** A base that keeps the file it works on. */
abstract class FileBase(@JvmField val file: java.io.File)

/** A spacing given as one Int. */
abstract class SpacingBase(@JvmField val spacing: Int)

/** A pool that keeps at most maxSize released objects. */
class SizedPool(@JvmField val maxSize: Int)

object StackTraces {
    @JvmField
    val EMPTY_STACK = arrayOf<StackTraceElement>()
}

object ViewCompatUtil {
    @JvmStatic
    fun refresh(view: View) = view.invalidate()
}

open class t20 : IllegalStateException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
    /** Thrown after a collection that never ends normally (kind is unused). */
    constructor(kind: Int) : super(null as String?)
}

open class AppException : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}

/** An input stream that can go back: it is marked at its start and seek resets and skips. */
open class SeekableInputStream(@JvmField val stream: java.io.InputStream) {
    init {
        stream.mark(Int.MAX_VALUE)
    }

    fun seek(position: Long) {
        stream.reset()
        var left = position
        while (left > 0) {
            val skipped = stream.skip(left)
            if (skipped <= 0) throw java.io.EOFException("seek past the end: $position")
            left -= skipped
        }
    }

    fun read(buffer: ByteArray, offset: Int, length: Int): Int = stream.read(buffer, offset, length)
}

/** Something a screen holds to run its pending action. */
interface ActionHolder

/** A node of a NodeList: its value and its neighbours in insertion order. */
class ListNode(@JvmField val value: Any?) {
    @JvmField var next: ListNode = this
    @JvmField var prev: ListNode = this
}

/** The insertion-ordered node chain of a linked map: a header sentinel and a modification count. */
class NodeList {
    @JvmField val header = ListNode(null)
    @JvmField var modCount = 0

    fun removeNode(node: ListNode, unlink: Boolean) {
        if (unlink) {
            node.prev.next = node.next
            node.next.prev = node.prev
        }
        modCount++
    }
}

object SdkInfo {
    @JvmField
    val sdkVersion: Int? = android.os.Build.VERSION.SDK_INT
}

/** The API-level-specific implementation a selector picks once. */
interface ApiLevelImpl

class LegacyApiLevelImpl : ApiLevelImpl

class ModernApiLevelImpl : ApiLevelImpl
