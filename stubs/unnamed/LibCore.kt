package unnamed

/*
 * Small classes of the library pieces (ZXing's version table, view helpers) that no served package
 * offers under the shape the project's files use.
 */

import android.view.View
import android.util.SparseBooleanArray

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

// ---- bases and parts of the second wave's library pieces ----

/** What shows a title; TitleProvider reads it once. */
interface TitleSource {
    fun displayTitle(): String
}

/** A serial descriptor's name. */
class NamedDescriptor(@JvmField val serialName: String)

/**
 * A coroutine with its own job (kotlinx.coroutines' AbstractCoroutine) in context k; handleError
 * gets a failure no parent took and says whether it was handled.
 */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
open class CoroutineHandler(context: ContextCollection, active: Boolean) :
    kotlinx.coroutines.AbstractCoroutine<Unit>(context, true, active) {
    @JvmField val k: kotlin.coroutines.CoroutineContext = this.context
    open fun handleError(th: Throwable): Boolean = false
    override fun handleJobException(exception: Throwable): Boolean = handleError(exception)
}

/** A type descriptor: its owner and type arguments. */
interface DescriptorOwner

interface TypeArgumentRef

open class DescriptorBase(@JvmField val owner: DescriptorOwner, @JvmField val arguments: Array<TypeArgumentRef>)

/** An iterator over an array. */
class ArrayIterator(array: Array<Any?>) : Iterator<Any?> by array.iterator()

/** A read-only list of getSize() items (the stdlib's AbstractList); ListSlice is a window on one. */
abstract class AbstractListView(kind: Int) : AbstractList<Any?>()

/** FilteredIterable's iterator: the source's items through transform, those that filter accepts (all without one). */
class FilteringIterator(private val iterable: FilteredIterable) : Iterator<Any?> {
    private val source = iterable.source.iterator()
    private var ready = false
    private var nextItem: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun hasNext(): Boolean {
        while (!ready && source.hasNext()) {
            val item = (iterable.transform as Function1<Any?, Any?>).invoke(source.next())
            ready = (iterable.filter as Function1<Any?, Any?>?)?.invoke(item) ?: true == true
            if (ready) nextItem = item
        }
        return ready
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return nextItem.also { nextItem = null }
    }
}

/** A step of an editing pipeline: it acts on the buffer and tells the output. */
abstract class BaseStep(@JvmField val count: Int, @JvmField val flags: Int, @JvmField val priority: Int) {
    abstract fun execute(context: StepContext, buffer: ImeRequestState, output: StepOutput, listener: StepListener)
}

interface StepContext

interface StepListener

interface StepOutput {
    fun finish()
}

// the parts of an SDP session description
interface SdpConnectionInfo

interface InfoValue

interface KeyInfo

interface OriginInfo

interface SessionNameInfo

interface VersionValue

/** A number from a system property, within its range (kotlinx.coroutines' systemProp). */
object SystemProps {
    @JvmStatic
    fun systemProp(name: String, default: Long, min: Long, max: Long): Long {
        val value = System.getProperty(name) ?: return default
        val parsed = value.toLongOrNull() ?: error("System property '$name' has unrecognized value '$value'")
        if (parsed !in min..max) error("System property '$name' should be in range $min..$max, but is '$parsed'")
        return parsed
    }
}

/** A map of insertion-ordered keys and values in one array; entryCount pairs are used. MapEntrySet kind 0 is its entry set. */
class CompactArrayMap : java.util.AbstractMap<Any?, Any?>() {
    @JvmField var entryCount = 0
    @JvmField var items = arrayOfNulls<Any?>(8)

    private fun indexOf(key: Any?) = (0 until entryCount).firstOrNull { items[2 * it] == key } ?: -1

    override fun put(key: Any?, value: Any?): Any? {
        val index = indexOf(key)
        if (index >= 0) return items[2 * index + 1].also { items[2 * index + 1] = value }
        if (2 * entryCount == items.size) items = items.copyOf(2 * items.size)
        items[2 * entryCount] = key
        items[2 * entryCount++ + 1] = value
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = MapEntrySet(this, 0) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>
}

class CompactArrayMapIterator(private val map: CompactArrayMap) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>> {
    private var index = 0

    override fun hasNext() = index < map.entryCount

    override fun next(): MutableMap.MutableEntry<Any?, Any?> {
        if (!hasNext()) throw NoSuchElementException()
        index++
        return object : java.util.AbstractMap.SimpleEntry<Any?, Any?>(map.items[2 * index - 2], map.items[2 * index - 1]) {
            val at = index - 1
            override fun setValue(value: Any?): Any? = super.setValue(value).also { map.items[2 * at + 1] = value }
        }
    }

    override fun remove() {
        check(index > 0)
        index--
        System.arraycopy(map.items, 2 * index + 2, map.items, 2 * index, 2 * (map.entryCount - index - 1))
        map.entryCount--
        map.items[2 * map.entryCount] = null
        map.items[2 * map.entryCount + 1] = null
    }
}

/** A map sorted by its comparable keys; MapEntrySet kind 1 (kind 2 for the lite one) is its entry set. */
open class SortedArrayMap : java.util.AbstractMap<Any?, Any?>() {
    @JvmField val sorted = java.util.TreeMap<Any?, Any?>()

    fun putEntry(key: Comparable<*>, value: Any?): Any? = sorted.put(key, value)
    override fun put(key: Any?, value: Any?): Any? = sorted.put(key, value)
    override fun get(key: Any?): Any? = sorted[key]
    override fun remove(key: Any?): Any? = sorted.remove(key)
    override fun clear() = sorted.clear()
    override val size: Int get() = sorted.size

    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = MapEntrySet(this, if (this is LiteSortedArrayMap) 2 else 1) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>
}

class LiteSortedArrayMap : SortedArrayMap()

class SortedArrayMapIterator(map: SortedArrayMap, kind: Int) :
    MutableIterator<MutableMap.MutableEntry<Any?, Any?>> by map.sorted.entries.iterator()

/** The flags a JsonStringWriter (kind 1) collected. */
class FlagSet(@JvmField val flags: SparseBooleanArray)

/**
 * JSON string escapes by character code: marker 0 copies the character, 1 writes ESCAPE_STRINGS'
 * \u00XX form, any other marker is the character written after the backslash.
 */
object JsonEscapes {
    @JvmField val ESCAPE_STRINGS: Array<String?> = arrayOfNulls<String>(93).also { strings ->
        for (c in 0 until 0x20) strings[c] = "\\u%04x".format(c)
    }
    @JvmField val ESCAPE_MARKERS: ByteArray = ByteArray(93).also { markers ->
        for (c in 0 until 0x20) markers[c] = 1
        "b\bt\tn\nf\u000cr\r\"\"\\\\".chunked(2).forEach { markers[it[1].code] = it[0].code.toByte() }
    }
}

/** The nested-scroll callbacks a JsonStringWriter (kind 3) answers after the child has scrolled. */
interface ScrollConnection {
    fun postScroll(consumed: Long, source: Int, available: Long): Long
    suspend fun postFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity
}

/** A fling velocity, x and y packed as two float bit patterns. */
data class FlingVelocity(@JvmField val packed: Long) {
    val x: Float get() = SizeUtil.width(packed)
    val y: Float get() = SizeUtil.height(packed)

    operator fun minus(other: FlingVelocity) = FlingVelocity(Points.of(x - other.x, y - other.y))
}

/** What a scrollable hands its nested-scroll connection: one axis, its direction and its fling. */
interface ScrollDriver {
    val scrollable: Target
    suspend fun fling(available: FlingVelocity): FlingVelocity
    fun toAxisValue(offset: Long): Float
    fun toPackedOffset(value: Float): Long
    fun reverseIfNeeded(value: Float): Float

    interface Target {
        fun isBusy(): Boolean
        fun dispatchDelta(delta: Float): Float
    }
}
