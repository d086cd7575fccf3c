// Stand-in: the other library names the project's ObjectWrapper plays roles over (a
// descriptor graph walk, a multimap's hash storage, RTSP request headers, a pointer-state map, a
// rope of bytes), under the project's names. Only the members ObjectWrapper calls.
package unnamed

/** Gives a node's neighbours in a graph walk. */
fun interface ChildResolver {
    fun children(node: Any?): Iterable<*>
}

interface DeclarationNode {
    fun original(): DeclarationNode?
}

interface ResolvedNode

/** A class's type constructor: the class it names and its direct supertypes. */
interface TypeConstructorNode {
    fun declaration(): DeclarationNode?
    fun supertypes(): Collection<SupertypeNode>
}

/** A supertype, by its constructor. */
interface SupertypeNode {
    fun getConstructor(): TypeConstructorNode
}

fun interface DescriptorMapper {
    fun map(node: Any): ResolvedNode?
}

fun interface Resettable {
    fun reset()
}

class ThrottleSpec

/** A counter kept between zero and its limit. */
class Throttle(@JvmField val limit: Int) {
    @JvmField var count = 0
    fun adjust(delta: Int) {
        count = (count + delta).coerceIn(0, limit)
    }
}

/** The target of a kind with no role of its own. */
class DefaultTarget

// Request headers

/** A map that keeps its keys in insertion order. */
class OrderedMap : LinkedHashMap<Any?, Any?>() {
    companion object {
        @JvmStatic fun create(): OrderedMap = OrderedMap()
    }
}

/** Names mapped to lists of values, made lazily on the first entry. */
class MultiValueMap(@JvmField val expectedKeys: Int, @JvmField val sorted: Boolean) {
    @JvmField var entries: OrderedMap? = null
}

object HeaderNames {
    private val known = listOf(
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate",
    ).associateBy { it.lowercase() }

    /** A known RTSP header's usual spelling, whatever the case given; other names as they are. */
    @JvmStatic fun canonicalize(name: String): String = known[name.lowercase()] ?: name
}

// Multimap storage: open addressing, one control byte a slot, eight to a long (below 128 is a
// used slot holding 7 bits of the key's hash; 0x80 empty, 0xFE deleted, 0xFF the end).

object MapDefaults {
    @JvmField val emptyMetadata: LongArray = longArrayOf(-0x7f7f7f7f7f7f7f01L, -1L)
}

/** Several values under one key. */
class ValueSet : LinkedHashSet<Any?>()

class HashStorage {
    @JvmField var metadata: LongArray = MapDefaults.emptyMetadata
    @JvmField var keys: Array<Any?> = arrayOfNulls(0)
    @JvmField var values: Array<Any?> = arrayOfNulls(0)
    @JvmField var capacity = 0
    @JvmField var size = 0

    private fun control(index: Int): Int = ((metadata[index shr 3] ushr ((index and 7) shl 3)) and 0xFF).toInt()

    private fun setControl(index: Int, value: Int) {
        val shift = (index and 7) shl 3
        metadata[index shr 3] = (metadata[index shr 3] and (0xFFL shl shift).inv()) or (value.toLong() shl shift)
    }

    private fun hash(key: Any?): Int = (key?.hashCode() ?: 0) * -862048943

    private fun indexOf(key: Any?): Int {
        if (capacity == 0) return -1
        val h2 = hash(key) and 0x7F
        var index = (hash(key) ushr 7) % capacity
        repeat(capacity) {
            val c = control(index)
            if (c == 0x80) return -1
            if (c == h2 && keys[index] == key) return index
            index = (index + 1) % capacity
        }
        return -1
    }

    /** The key's slot, or the inverse of a slot newly taken for it. */
    fun findIndex(key: Any?): Int {
        val found = indexOf(key)
        if (found >= 0) return found
        if (size + 1 > capacity * 7 / 8) resize(capacity * 2 + 1)
        var index = (hash(key) ushr 7) % capacity
        while (control(index) < 0x80) index = (index + 1) % capacity
        setControl(index, hash(key) and 0x7F)
        size++
        return index.inv()
    }

    fun get(key: Any?): Any? = indexOf(key).let { if (it >= 0) values[it] else null }

    fun remove(key: Any?): Any? = indexOf(key).let { if (it >= 0) removeAt(it) else null }

    fun removeAt(index: Int): Any? {
        val old = values[index]
        setControl(index, 0xFE)
        keys[index] = null
        values[index] = null
        size--
        return old
    }

    private fun resize(newCapacity: Int) {
        val oldKeys = keys
        val oldValues = values
        val oldControls = IntArray(capacity) { control(it) }
        capacity = newCapacity
        metadata = LongArray((newCapacity + 9) / 8) { -0x7f7f7f7f7f7f7f80L }
        setControl(newCapacity, 0xFF)
        keys = arrayOfNulls(newCapacity)
        values = arrayOfNulls(newCapacity)
        size = 0
        for (i in oldControls.indices) {
            if (oldControls[i] < 0x80) {
                val slot = findIndex(oldKeys[i]).inv()
                keys[slot] = oldKeys[i]
                values[slot] = oldValues[i]
            }
        }
    }
}

// Pointer states

/** Values sorted by long key; a removed value stays as REMOVED until the keys are compacted. */
class LongSparseMap(capacity: Int) {
    constructor() : this(10)

    @JvmField var keys = LongArray(capacity)
    @JvmField var values = arrayOfNulls<Any?>(capacity)
    @JvmField var size = 0
    @JvmField var garbage = false

    private fun search(key: Long): Int = java.util.Arrays.binarySearch(keys, 0, size, key)

    private fun compact() {
        var kept = 0
        for (i in 0 until size) {
            if (values[i] !== REMOVED) {
                keys[kept] = keys[i]
                values[kept] = values[i]
                kept++
            }
        }
        for (i in kept until size) values[i] = null
        size = kept
        garbage = false
    }

    fun put(value: Any?, key: Long) {
        var index = search(key)
        if (index >= 0) {
            values[index] = value
            return
        }
        index = index.inv()
        if (index < size && values[index] === REMOVED) {
            keys[index] = key
            values[index] = value
            return
        }
        if (garbage && size >= keys.size) {
            compact()
            index = search(key).inv()
        }
        if (size >= keys.size) {
            val grown = maxOf(size * 2, 4)
            keys = keys.copyOf(grown)
            values = values.copyOf(grown)
        }
        System.arraycopy(keys, index, keys, index + 1, size - index)
        System.arraycopy(values, index, values, index + 1, size - index)
        keys[index] = key
        values[index] = value
        size++
    }

    companion object {
        @JvmField val REMOVED = Any()
    }
}

/** One batch of pointer input. */
class PointerBatch(@JvmField val pointers: List<*>)

class PointerInputEventData(
    @JvmField val id: Long, @JvmField val uptime: Long, @JvmField val position: Long,
    @JvmField val screenPosition: Long, @JvmField val down: Boolean, @JvmField val pressure: Float,
    @JvmField val type: Int, @JvmField val historical: List<*>, @JvmField val scrollDelta: Long,
    @JvmField val originalPosition: Long,
)

class EntryState(@JvmField val uptime: Long, @JvmField val screenPosition: Long, @JvmField val down: Boolean)

class ResolvedEntry(
    @JvmField val id: Long, @JvmField val uptime: Long, @JvmField val position: Long, @JvmField val down: Boolean,
    @JvmField val pressure: Float, @JvmField val previousUptime: Long, @JvmField val previousPosition: Long,
    @JvmField val previousDown: Boolean, @JvmField val type: Int, @JvmField val historical: List<*>,
    @JvmField val scrollDelta: Long, @JvmField val originalPosition: Long,
)

class ResolvedBatch(@JvmField val changes: LongSparseMap, @JvmField val batch: PointerBatch)

fun interface PositionMapper {
    fun toLocal(screenPosition: Long): Long
}

// Byte ropes

abstract class ByteSequence {
    abstract fun size(): Int
    abstract fun isBalanced(): Boolean
    abstract fun treeDepth(): Int
}

class RopeSequence(@JvmField val left: ByteSequence, @JvmField val right: ByteSequence) : ByteSequence() {
    @JvmField val totalLength: Int = left.size() + right.size()
    private val depth = maxOf(left.treeDepth(), right.treeDepth()) + 1

    override fun size(): Int = totalLength
    override fun treeDepth(): Int = depth
    override fun isBalanced(): Boolean = totalLength >= minLengthByDepth[depth]

    companion object {
        /** Fibonacci numbers from 1, 1, then Int.MAX_VALUE: the least length of a balanced rope of each depth. */
        @JvmField val minLengthByDepth: IntArray = run {
            val lengths = mutableListOf(1, 1)
            while (lengths[lengths.size - 1].toLong() + lengths[lengths.size - 2] <= Int.MAX_VALUE) {
                lengths.add(lengths[lengths.size - 1] + lengths[lengths.size - 2])
            }
            (lengths + Int.MAX_VALUE).toIntArray()
        }
    }
}

object TextJoiner {
    @JvmStatic fun join(prefix: String, name: String, builder: StringBuilder): String =
        builder.append(prefix).append(name).toString()
}
