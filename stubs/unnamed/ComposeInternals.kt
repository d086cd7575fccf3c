/*
 * Stand-in for the Compose runtime/UI internals that the project's library pieces (CanvasDrawScope,
 * ParcelableIntState, DelayedFactory, path segments, ...) call under their own names and that no
 * served package has under those names: a small snapshot system for the project's Linkable records,
 * animation spec factories, path-segment bases, text-edit buffers and a few hosts. Called members
 * only; own code written from the callers.
 */
@file:Suppress("unused", "ClassName", "UNCHECKED_CAST", "FunctionName")

package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.accessibility.AccessibilityManager

// ---- snapshots of the project's Linkable records ----

/** An isolated view of state: records written in it are seen by it alone until it is applied. */
open class SnapshotHandle(@JvmField var id: Int, @JvmField val invalid: MutableSet<Int>, @JvmField val parent: Snapshot?) {
    @JvmField val modified = LinkedHashSet<StateObject>()
    fun getId(): Int = id
}

class Snapshot(id: Int, invalid: MutableSet<Int>, parent: Snapshot?) : SnapshotHandle(id, invalid, parent) {
    private var readObserver: ((Any?) -> Unit)? = null
    fun getReadObserver(): ((Any?) -> Unit)? = readObserver

    /** Runs block with this snapshot current on the calling thread. */
    fun <T> enter(block: () -> T): T {
        val previous = Snapshots.snapshotHolder.get()
        Snapshots.snapshotHolder.set(this)
        try { return block() } finally { Snapshots.snapshotHolder.set(previous) }
    }

    /** Makes this snapshot's writes visible to the global state; false when a write conflicts and does not merge. */
    fun apply(): Boolean = synchronized(Snapshots.lock) {
        val global = Snapshots.globalSnapshot
        for (state in modified) {
            val mine = Snapshots.recordFor(state.getFirstRecord(), this) ?: continue
            val current = Snapshots.recordFor(state.getFirstRecord(), global) ?: continue
            if (current.uniqueId > id || current.uniqueId in invalid) {
                val previous = Snapshots.recordFor(state.getFirstRecord(), this, true)
                if (state.mergeRecords(previous ?: current, current, mine) == null) return false
            }
        }
        global.invalid.remove(id)
        Snapshots.advanceGlobal()
        true
    }
}

/** The record list's ids; 1 is the id every snapshot sees (records made before any snapshot). */
object Snapshots {
    @JvmField val lock = Any()
    private var nextId = 2
    @JvmField val globalSnapshot = Snapshot(nextId++, HashSet(), null)
    @JvmField val snapshotHolder = ThreadLocal<Snapshot?>()

    internal fun advanceGlobal() {
        val g = globalSnapshot
        // the global snapshot moves on to a new id; records of open snapshots stay hidden from it
        g.id = nextId++
    }

    /** A new mutable snapshot of the current global state. */
    @JvmStatic fun takeMutableSnapshot(): Snapshot = synchronized(lock) {
        val g = globalSnapshot
        val child = Snapshot(nextId++, HashSet(g.invalid), g)
        g.invalid.add(child.id)
        advanceGlobal()
        child
    }

    @JvmStatic fun currentSnapshot(): Snapshot = snapshotHolder.get() ?: globalSnapshot
    @JvmStatic fun takeNewSnapshot(): Snapshot = currentSnapshot()

    internal fun recordFor(first: Linkable?, snapshot: SnapshotHandle, excludeOwn: Boolean = false): Linkable? {
        var best: Linkable? = null
        var r = first
        while (r != null) {
            val id = r.uniqueId
            val valid = id <= snapshot.id && id !in snapshot.invalid && !(excludeOwn && id == snapshot.id)
            if (valid && (best == null || id > best.uniqueId)) best = r
            r = r.next
        }
        return best
    }

    /** The record the current snapshot sees, reported to its read observer. */
    @JvmStatic fun readable(first: Linkable, state: StateObject): Linkable {
        val snapshot = currentSnapshot()
        snapshot.getReadObserver()?.invoke(state)
        return recordFor(first, snapshot) ?: throw IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied")
    }

    @JvmStatic fun current(first: Linkable): Linkable = recordFor(first, currentSnapshot())
        ?: throw IllegalStateException("No record visible to the current snapshot")
    @JvmStatic fun firstRecord(first: Linkable): Linkable = current(first)

    /** The record of this snapshot to write to: a copy of the read record when the snapshot has none. */
    @JvmStatic fun writable(first: Linkable, state: StateObject, snapshot: SnapshotHandle, read: Linkable): Linkable {
        if (read.uniqueId == snapshot.id) return read
        val copy = read.copy()
        copy.uniqueId = snapshot.id
        copy.next = state.getFirstRecord()
        state.setFirstRecord(copy)
        snapshot.modified.add(state)
        return copy
    }

    @JvmStatic fun notifyWrite(snapshot: SnapshotHandle, state: StateObject) {}
}

object SnapshotTracker { @JvmStatic fun current(): SnapshotHandle = Snapshots.currentSnapshot() }

/** A state whose values live in a chain of Linkable records. */
interface StateObject : ObservedObject {
    fun getFirstRecord(): Linkable
    fun setFirstRecord(record: Linkable)
    fun mergeRecords(previous: Linkable, current: Linkable, applied: Linkable): Linkable?
}

abstract class StateObjectBase : StateObject

/** The same state object under the record names getStateRecord/assignRecord. */
abstract class BaseStateObject : StateObject {
    abstract fun getStateRecord(): Linkable
    abstract fun assignRecord(value: Linkable)
    override fun getFirstRecord(): Linkable = getStateRecord()
    override fun setFirstRecord(record: Linkable) = assignRecord(record)
}

fun interface SnapshotPolicy { fun equivalent(a: Any?, b: Any?): Boolean }
object Policies { @JvmField val defaultPolicy = SnapshotPolicy { a, b -> a == b } }

interface ValueState {
    fun getPolicy(): SnapshotPolicy
    fun getValue(): Any?
    fun setValue(value: Any?)
}

interface ObservableState {
    fun getPolicy(): androidx.compose.runtime.SnapshotMutationPolicy<Any?>
    fun getValue(): Any?
    fun setValue(value: Any?)
}

class IntRecord(@JvmField var value: Int) : Linkable() {
    override fun copy(): Linkable = IntRecord(value)
    override fun setNext(linkable: Linkable) { value = (linkable as IntRecord).value }
}

/** Parcelable creators of the parcelable states (kind 8: float, 9: int). */
open class ParcelCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = when (kind) {
        8 -> ParcelableFloatState(source.readFloat())
        else -> ParcelableIntState(source.readInt())
    } as T
    override fun newArray(size: Int): Array<T> = (if (kind == 8) arrayOfNulls<ParcelableFloatState>(size) else arrayOfNulls<ParcelableIntState>(size)) as Array<T>
}
class IntStateCreator<T>(kind: Int) : ParcelCreator<T>(kind)

// ---- animation specs ----

/** The value converter a spec is made for (floats as they are). */
open class Request2
/** A spec made for a converter: its value at a play time (nanoseconds) between two values. */
interface Response2 {
    fun getDurationNanos(): Long
    fun valueAt(playTimeNanos: Long, start: Float, end: Float): Float
}
interface SpecFactory { fun create(request: Request2): Response2 }

/** A linear tween of the given length (milliseconds). */
open class BasicSpecFactory(@JvmField val durationMillis: Int) : SpecFactory {
    override fun create(request: Request2): Response2 = object : Response2 {
        override fun getDurationNanos() = durationMillis * 1_000_000L
        override fun valueAt(playTimeNanos: Long, start: Float, end: Float): Float {
            val d = getDurationNanos()
            val f = if (d == 0L) 1f else (playTimeNanos.coerceIn(0L, d).toFloat() / d)
            return start + (end - start) * f
        }
    }
}

/** A spec that holds its start value for the delay (milliseconds), then runs the wrapped spec. */
class DelayedResponse(@JvmField val spec: Response2, @JvmField val delay: Long) : Response2 {
    private val delayNanos = delay * 1_000_000L
    override fun getDurationNanos() = spec.getDurationNanos() + delayNanos
    override fun valueAt(playTimeNanos: Long, start: Float, end: Float): Float =
        if (playTimeNanos < delayNanos) start else spec.valueAt(playTimeNanos - delayNanos, start, end)
}

fun interface FloatConverter { fun map(input: Float): Float }

// ---- path segments ----

/** A path segment's base: the flags say whether it is a curve (1) or a quad (2). */
abstract class PathNode(@JvmField val flags: Int)
abstract class bh2(flags: Int) : PathNode(flags)
abstract class PathSegment(flags: Int) : bh2(flags)
abstract class PathCommand(flags: Int) : PathSegment(flags)

// ---- text editing ----

/** The text being edited, with its composition region (-1 when none). */
class EditBuffer(@JvmField val text: StringBuilder) {
    @JvmField var compositionStart = -1
    @JvmField var compositionEnd = -1
}
interface EditCommand { fun apply(buffer: EditBuffer) }

/** An emoji-span walker: u0 is called per span; false stops the walk. */
interface no0 {
    fun b(): Any?
    fun u0(text: CharSequence, start: Int, end: Int, metadata: du3): Boolean
}
/** An emoji span's metadata. */
open class du3

// ---- hosts and small holders ----

class AccessibilityHost(@JvmField val accessibilityManager: AccessibilityManager) {
    @JvmField var enabledServices: List<*> = emptyList<Any>()
}

interface DisplayInfo {
    fun apply()
    fun getWidth(): Int
    fun getHeight(): Int
    fun getAttributes(): Map<*, *>
}
object MapConstants { @JvmField val EMPTY_MAP: Map<Any?, Any?> = emptyMap() }

/** An iterator over keys and values kept interleaved in one array. */
abstract class EntryIteratorBase : Iterator<Any?> {
    @JvmField var index = 0
    @JvmField var entries: Array<Any?> = emptyArray()
    @JvmField var size = 0
    override fun hasNext(): Boolean = index < size * 2
}
data class KeyValuePair(@JvmField val key: Any?, @JvmField val value: Any?)

enum class LayoutDirection { Ltr, Rtl }

object StringBuilderUtils {
    @JvmStatic fun appendWithSuffix(builder: StringBuilder, value: Float, suffix: Char): String = builder.append(value).append(suffix).toString()
}
object HashUtil { @JvmStatic fun accumulate(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor }
enum class AnchorDirection { Start, End }

/** A value map keyed by ValueKeys, read by the observers registered on it. */
class ValueRegistry {
    private val values = HashMap<Any, Any?>()
    fun current(key: Any): Any? = values[key]
    fun set(key: Any, value: Any?) { values[key] = value }
}
interface ActionInterface { fun observe(registry: ValueRegistry) }
open class ObservedValue
object ValueKeys { @JvmField val observedKey = Any() }

/** Remembered-object callbacks: a abandoned, d remembered, c forgotten. */
interface sw2 {
    fun a()
    fun d()
    fun c()
}

/** A growable array (MutableVector): items in i, l empty, m not empty, o removes at an index. */
class i52(@JvmField var i: Array<Any?>) {
    @JvmField var size = 0
    fun l(): Boolean = size == 0
    fun m(): Boolean = size != 0
    fun add(item: Any?) {
        if (size == i.size) i = i.copyOf(maxOf(16, size * 2))
        i[size++] = item
    }
    fun o(index: Int): Any? {
        val item = i[index]
        System.arraycopy(i, index + 1, i, index, size - index - 1)
        i[--size] = null
        return item
    }
}

/** The time left in a frame (nanoseconds) until its deadline. */
class aa(@JvmField val deadlineNanos: Long) { fun a(): Long = maxOf(0L, deadlineNanos - System.nanoTime()) }
/** Work run within a frame's time; true asks for another frame. */
fun interface zl2 { fun a(time: aa): Boolean }

/** Scrolls by an offset, suspending while it runs. */
interface ScrollHandler { fun performScroll(offset: Long, continuation: Any?): Any? }
open class SuspendState
/** Resolves a segment between two offsets, suspending while it runs. */
interface SegmentResolver { fun resolve(start: Long, end: Long, continuation: Any?): Any? }

/** The window's light-bar controller (WindowInsetsControllerCompat.Impl). */
abstract class WindowInsetsControllerBase(@JvmField val flags: Int) {
    abstract fun setAppearanceLightNavigationBars(isLight: Boolean)
    abstract fun setAppearanceLightStatusBars(isLight: Boolean)
}
object WindowInsetsHelper {
    private const val LIGHT_STATUS = android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    private const val LIGHT_NAV = android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    @JvmStatic fun setLightStatusBars(c: android.view.WindowInsetsController) = c.setSystemBarsAppearance(LIGHT_STATUS, LIGHT_STATUS)
    @JvmStatic fun clearLightStatusBars(c: android.view.WindowInsetsController) = c.setSystemBarsAppearance(0, LIGHT_STATUS)
    @JvmStatic fun setLightNavigationBars(c: android.view.WindowInsetsController) = c.setSystemBarsAppearance(LIGHT_NAV, LIGHT_NAV)
    @JvmStatic fun clearLightNavigationBars(c: android.view.WindowInsetsController) = c.setSystemBarsAppearance(0, LIGHT_NAV)
}

object CursorInfoBuilders {
    @JvmStatic fun newEditorBoundsInfoBuilder(): android.view.inputmethod.EditorBoundsInfo.Builder = android.view.inputmethod.EditorBoundsInfo.Builder()
}

/** A packed offset (x in the high 32 bits, y in the low, as float bits). */
class PointValue(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun x(packed: Long): Float = SizeUtil.width(packed)
        @JvmStatic fun y(packed: Long): Float = SizeUtil.height(packed)
    }
    override fun equals(other: Any?) = other is PointValue && other.packed == packed
    override fun hashCode() = packed.hashCode()
}
interface LayoutCoords { fun localToRoot(local: Long): Long }
/** A node that follows where its layout sits: coordinates while placed, and the last root position. */
open class PositionedNode {
    @JvmField val coordinatesState: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
    @JvmField var lastPosition: Long = 9205357640488583168L
    open fun update() {
        (coordinatesState.value as LayoutCoords?)?.let { lastPosition = it.localToRoot(0L) }
    }
}

/** Something that loads a value on demand. */
fun interface DataSource { fun load(): Any? }

/** The sequence a slice is taken from. */
open class sf

// ---- drawing (CanvasDrawScope) ----

/** A fill or a stroke. */
abstract class DrawStyle
class FillStyle private constructor() : DrawStyle() { companion object { @JvmField val INSTANCE = FillStyle() } }

interface ScreenDensity {
    fun getDensity(): Float
    fun getFontScale(): Float
}


class ColorFilterValue(@JvmField val filter: android.graphics.ColorFilter) : ColorFilter
class PathShape(@JvmField val path: android.graphics.Path)
class BitmapImage(@JvmField val bitmap: android.graphics.Bitmap)

object CornerRadiusValue {
    @JvmStatic fun radiusX(packed: Long): Float = PointValue.x(packed)
    @JvmStatic fun radiusY(packed: Long): Float = PointValue.y(packed)
}

/**
 * A platform Paint with the Compose-side settings: colours are packed sRGB (ARGB in the high 32 bits),
 * style 0 fill / 1 stroke, caps and joins 0 butt/miter, 1 round, 2 square/bevel, blend mode 3 src-over.
 */
class PaintWrapper(@JvmField val nativePaint: Any = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)) {
    private val paint get() = nativePaint as android.graphics.Paint
    @JvmField var shader: Any? = null
    @JvmField var colorFilter: Any? = null
    @JvmField var blendMode = 3

    fun setColor(color: Long) { paint.color = (color ushr 32).toInt() }
    fun setAlpha(alpha: Float) { paint.alpha = Math.round(alpha * 255f) }
    fun setShader(value: android.graphics.Shader?) { shader = value; paint.shader = value }
    fun setColorFilter(value: ColorFilterValue?) { colorFilter = value; paint.colorFilter = value?.filter }
    fun setBlendMode(mode: Int) {
        blendMode = mode
        paint.blendMode = android.graphics.BlendMode.values().getOrElse(mode) { android.graphics.BlendMode.SRC_OVER }
    }
    fun setFilterQuality(quality: Int) { paint.isFilterBitmap = quality != 0 }
    fun setStyle(style: Int) { paint.style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL }
    fun setStrokeWidth(width: Float) { paint.strokeWidth = width }
    fun getStrokeCap(): Int = paint.strokeCap.ordinal
    fun setStrokeCap(cap: Int) { paint.strokeCap = android.graphics.Paint.Cap.values()[cap] }
    fun getStrokeJoin(): Int = paint.strokeJoin.ordinal
    fun setStrokeJoin(join: Int) { paint.strokeJoin = android.graphics.Paint.Join.values()[join] }
}

/** What a draw scope draws on; points and sizes packed as in PointValue. */
interface DrawCanvas {
    fun drawLine(start: Long, end: Long, paint: PaintWrapper)
    fun drawPath(path: PathShape, paint: PaintWrapper)
    fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: PaintWrapper)
    fun drawCircle(radius: Float, center: Long, paint: PaintWrapper)
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: PaintWrapper)
    fun drawImage(image: BitmapImage, paint: PaintWrapper)
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintWrapper)
    fun drawImageRect(image: BitmapImage, srcOffset: Long, srcSize: Long, dstSize: Long, paint: PaintWrapper)
}

/** The canvas a scope has before it is given a real one. */
open class NoOpCanvas : DrawCanvas {
    override fun drawLine(start: Long, end: Long, paint: PaintWrapper) {}
    override fun drawPath(path: PathShape, paint: PaintWrapper) {}
    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: PaintWrapper) {}
    override fun drawCircle(radius: Float, center: Long, paint: PaintWrapper) {}
    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: PaintWrapper) {}
    override fun drawImage(image: BitmapImage, paint: PaintWrapper) {}
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintWrapper) {}
    override fun drawImageRect(image: BitmapImage, srcOffset: Long, srcSize: Long, dstSize: Long, paint: PaintWrapper) {}
}

/** The density, direction, canvas and size a draw scope draws with. */
class DrawState {
    @JvmField var density: ScreenDensity = BrushBase.DEFAULT_DENSITY
    @JvmField var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    @JvmField var canvas: DrawCanvas = NoOpCanvas()
    @JvmField var size: Long = 0L
}

/** The draw scope's context: its canvas and size, read from the scope's draw state. */
class DrawContextImpl(@JvmField val scope: CanvasDrawScope) {
    fun getCanvas(): DrawCanvas = scope.drawParams.canvas
    fun getSize(): Long = scope.drawParams.size
}


// ---- index sets (snapshot id sets) and their iteration ----

/** Suspends a compiled sequence step after handing out one value. */
interface YieldScope { fun yieldValue(value: Int, continuation: kotlin.coroutines.Continuation<Any?>): Any? }

/**
 * A set of ints: bits of [lowBits] stand for offset..offset+63, of [highBits] for offset+64..offset+127,
 * and [extraIndices] holds those below offset. Iteration runs BitFlowEmitter as a sequence.
 */
class IndexSet(@JvmField val highBits: Long, @JvmField val lowBits: Long, @JvmField val offset: Int, @JvmField val extraIndices: IntArray?) : Iterable<Int> {
    override fun iterator(): Iterator<Int> = object : Iterator<Int>, YieldScope, kotlin.coroutines.Continuation<Any?> {
        var pending: Int? = null
        var step: kotlin.coroutines.Continuation<Any?>? = null
        var done = false
        override val context: kotlin.coroutines.CoroutineContext get() = kotlin.coroutines.EmptyCoroutineContext
        override fun yieldValue(value: Int, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            pending = value
            step = continuation
            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        }
        override fun resumeWith(result: Result<Any?>) { done = true; result.getOrThrow() }
        override fun hasNext(): Boolean {
            if (pending == null && !done) {
                val s = step
                step = null
                if (s == null) {
                    if (BitFlowEmitter(this@IndexSet, null).invoke(this, this) !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) done = true
                } else {
                    s.resumeWith(Result.success(Unit))
                }
            }
            return pending != null
        }
        override fun next(): Int {
            if (!hasNext()) throw NoSuchElementException()
            return pending!!.also { pending = null }
        }
    }
}

// ---- pointer input ----

/** The press scope of a tap gesture: reset suspends until the previous press is settled. */
interface PressScope { fun reset(continuation: kotlin.coroutines.Continuation<Any?>): Any? }

/** A pointer position handed to press handlers. */
class PointerOffset(@JvmField val position: Offset)

/** A 2D offset (x in the high 32 bits of [packed], y in the low, as float bits). */
class Offset(@JvmField val packed: Long) {
    constructor(x: Float, y: Float) : this(Points.of(x, y))
    val x: Float get() = PointValue.x(packed)
    val y: Float get() = PointValue.y(packed)
    fun getDistance(): Float = kotlin.math.sqrt(x * x + y * y)
    operator fun plus(o: Offset) = Offset(x + o.x, y + o.y)
    operator fun minus(o: Offset) = Offset(x - o.x, y - o.y)
    operator fun times(f: Float) = Offset(x * f, y * f)
    override fun equals(other: Any?) = other is Offset && other.packed == packed
    override fun hashCode() = packed.hashCode()
    override fun toString() = "Offset($x, $y)"
}

enum class Orientation { Vertical, Horizontal }
enum class PointerPass { Initial, Main, Final }

/** One pointer's change in an event; type 1 touch, 2 mouse. */
class PointerChange(
    @JvmField val id: Long, @JvmField val position: Offset, @JvmField val pressed: Boolean,
    @JvmField val previousPosition: Offset, @JvmField val previousPressed: Boolean, @JvmField val type: Int = 1,
) {
    var isConsumed = false
        private set
    fun consume() { isConsumed = true }
    fun changedToUp(): Boolean = !isConsumed && previousPressed && !pressed
    fun changedToDown(): Boolean = !isConsumed && !previousPressed && pressed
    fun positionDelta(ignoreConsumed: Boolean): Offset =
        if (!ignoreConsumed && isConsumed) Offset(0L) else position - previousPosition
}
class PointerEvent(@JvmField val changes: List<PointerChange>)

/** Whether the pointer is no longer down in the event (or absent from it). */
fun isPointerUp(event: PointerEvent?, id: Long): Boolean = event?.changes?.firstOrNull { it.id == id }?.pressed != true

/** Touch slop scale for mouse pointers (mouse slop 0.125 over the default touch slop 18). */
const val slopMultiplier = 0.125f / 18f

class TouchSlopTracker(@JvmField val orientation: Orientation?) { var totalPositionChange = Offset(0L) }
class ViewConfig(@JvmField val touchSlop: Float)
class PointerHost { @JvmField var currentEvent: PointerEvent? = null }

/**
 * A pointer-input scope: events sent in are dispatched in three passes (Initial, Main, Final);
 * awaitEvent resumes at the next dispatch of the asked pass.
 */
class ListSource(private val config: ViewConfig = ViewConfig(18f)) {
    @JvmField val host = PointerHost()
    private val events = kotlinx.coroutines.channels.Channel<PointerEvent>(kotlinx.coroutines.channels.Channel.UNLIMITED)
    private var pass = PointerPass.Final

    fun viewConfig(): ViewConfig = config
    fun send(event: PointerEvent) { events.trySend(event) }

    suspend fun awaitEvent(wanted: PointerPass): PointerEvent {
        if (wanted <= pass) {
            host.currentEvent = events.receive()
        }
        pass = wanted
        return host.currentEvent!!
    }

    suspend fun awaitDown(requireUnconsumed: Boolean, wanted: PointerPass = PointerPass.Main): PointerChange {
        while (true) {
            val event = awaitEvent(wanted)
            if (event.changes.all { it.pressed && !it.previousPressed && (!requireUnconsumed || !it.isConsumed) }) return event.changes[0]
        }
    }
}

/** withContext under the names MainContextRunner calls: a compiled block run on a dispatcher. */
typealias yj3 = suspend kotlinx.coroutines.CoroutineScope.() -> Any?
object tk2 { @JvmField val Main: kotlin.coroutines.CoroutineContext = kotlinx.coroutines.Dispatchers.Main }
object wk3 { suspend fun d(block: yj3, context: kotlin.coroutines.CoroutineContext): Any? = kotlinx.coroutines.withContext(context, block) }

// ---- placement (a plain stand-in: the UI stand-in neither measures nor draws) ----

enum class PlacementDirection { Ltr, Rtl }

/** Something placed at a packed int offset (x high 32 bits, y low), optionally in a layer. */
abstract class PlacedElement {
    @JvmField var measuredWidth = 0
    @JvmField var placementOffset = 0L
    abstract fun placeWithLayer(position: Long, zIndex: Float, layerBlock: Any?)
}
interface MirrorablePlaceable { fun setMirrored(mirrored: Boolean) }

/** A measured child: its size and the data its parent set on it. */
abstract class Placeable : PlacedElement() {
    @JvmField var width = 0
    @JvmField var height = 0
    open fun getParentData(): Any? = null
}

object LayerFlags { @JvmField val DEFAULT = 0 }
class LayerBlock { companion object { @JvmField val NONE = LayerBlock() } }

// ---- gesture state ----

/** A state moved by drag or fling offsets; offset is the sum of the moves so far. */
class GestureState {
    var offset = Offset(0L)
        private set
    fun moveBy(delta: Long) { offset += Offset(delta) }
}
class GestureStateHolder(@JvmField val gestureState: GestureState)

// ---- text layout ----

/** Horizontal positions of offsets in a platform text layout. */
class TextLayoutHelper(@JvmField val layout: android.text.Layout) {
    fun getLineEnd(line: Int): Int = layout.getLineEnd(line)
    fun getPrimaryHorizontal(offset: Int, upstream: Boolean): Float = horizontal(offset, upstream, true)
    fun getSecondaryHorizontal(offset: Int, upstream: Boolean): Float = horizontal(offset, upstream, false)

    /** An upstream offset at a wrapped line start sits at the end of the line before. */
    private fun horizontal(offset: Int, upstream: Boolean, primary: Boolean): Float {
        val line = ComposeHelpers.getLineForOffset(layout, offset, upstream)
        if (line != layout.getLineForOffset(offset)) {
            return if (layout.getParagraphDirection(line) == android.text.Layout.DIR_RIGHT_TO_LEFT) layout.getLineLeft(line) else layout.getLineRight(line)
        }
        return if (primary) layout.getPrimaryHorizontal(offset) else layout.getSecondaryHorizontal(offset)
    }
}
object ComposeHelpers {
    /** The spec a list scroll animates with (the stand-in's specs have no length). */
    @JvmStatic fun animationSpec(kind: Int, value: Float): SpecFactory = BasicSpecFactory(0)
    @JvmStatic fun getLineForOffset(layout: android.text.Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}
fun interface FloatMapper { fun invoke(value: Float): Any? }

// ---- layout nodes: hit-test chain and lookahead (plain stand-in, no real measuring) ----

/** A modifier node in a chain: its kind bits and the next node. */
open class ConstraintsValue(@JvmField val kindSet: Int) { @JvmField var child: ConstraintsValue? = null }
interface LayoutPlacement { fun kind(): Int }
interface LayoutMeasurer { fun hitAndContinue(node: ConstraintsValue, scale: Float, dirty: Boolean, next: Function0<Any?>) }
interface LayoutTaskOwner {
    fun hitTestChild(anchor: LayoutPlacement, offset: Long, measurer: LayoutMeasurer, force: Boolean, dirty: Boolean)
    fun hitTestNext(next: ConstraintsValue?, anchor: LayoutPlacement, offset: Long, measurer: LayoutMeasurer, force: Boolean, dirty: Boolean, scale: Float)
}

class Constraints(@JvmField val value: Long)
class MeasureKey(@JvmField val name: String)
interface MeasureResult {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getAlignmentLines(): Map<MeasureKey, Int>
}
/** A layout modifier: intrinsic sizes (a, e, f, i) and measure, given the wrapped measurable. */
interface LayoutModifierNode {
    fun a(scope: Any?, measurable: Any?, size: Int): Int
    fun e(scope: Any?, measurable: Any?, size: Int): Int
    fun f(scope: Any?, measurable: Any?, size: Int): Int
    fun i(scope: Any?, measurable: Any?, size: Int): Int
    fun measure(scope: Any?, measurable: Any?, constraints: Long): MeasureResult
}
interface WrappedCoordinator { fun getLookaheadDelegate(): LookaheadDelegate? }
class LayoutHost(@JvmField val layoutModifierNode: LayoutModifierNode, @JvmField val wrapped: WrappedCoordinator)

/** A node's lookahead pass: its constraints, measure result and cached alignment lines. */
abstract class LookaheadDelegate(@JvmField val host: LayoutHost) : Placeable() {
    @JvmField val cachedAlignmentLinesMap = HashMap<MeasureKey, Int>()
    @JvmField var measurementConstraints = 0L
    @JvmField var result: MeasureResult? = null
    fun setMeasurementConstraints(constraints: Long) { measurementConstraints = constraints }
    abstract fun R(height: Int): Int
    abstract fun c(width: Int): Int
    abstract fun l(height: Int): Int
    abstract fun n(width: Int): Int
    abstract fun calculateAlignmentLine(line: MeasureKey): Int
    abstract fun measure(constraints: Long): Placeable
    override fun placeWithLayer(position: Long, zIndex: Float, layerBlock: Any?) { placementOffset = position }

    companion object {
        /** Takes a measure result: its size becomes the delegate's. */
        @JvmStatic fun B0(delegate: LookaheadDelegate, result: MeasureResult) {
            delegate.result = result
            delegate.width = result.getWidth()
            delegate.height = result.getHeight()
            delegate.measuredWidth = result.getWidth()
        }
    }
}
object LayoutModifierNodeCoordinatorKt {
    /** The line's position in the delegate's measure result, or Int.MIN_VALUE when it has none. */
    @JvmStatic fun calculateAlignmentAndPlaceChildAsNeeded(delegate: LookaheadDelegate, line: MeasureKey): Int =
        delegate.result?.getAlignmentLines()?.get(line) ?: Int.MIN_VALUE
}

// ---- lazy list scrolling (the UI stand-in does not animate: specs run to their end at once) ----

typealias IntState = ParcelableIntState

/** The first visible item and its scroll offset, as int states. */
class ScrollPosition(index: Int, offset: Int) {
    @JvmField val indexState = ParcelableIntState(index)
    @JvmField val offsetState = ParcelableIntState(offset)
    @JvmField var lastKnownKey: Any? = null
    fun requestPosition(index: Int, offset: Int) {
        indexState.setIntValue(index)
        offsetState.setIntValue(offset)
    }
}
fun interface Remeasurement { fun forceRemeasure() }
class AnimatedFloat(@JvmField var value: Float)

class ScrollListState(index: Int = 0, offset: Int = 0) {
    @JvmField val scrollPosition = ScrollPosition(index, offset)
    @JvmField val measureCache = HashMap<Any?, Any?>()
    @JvmField var remeasurement: Remeasurement? = null
    @JvmField val animatedOffset = AnimatedFloat(0f)
}

object AnimationHelpers {
    /** Runs the spec from the current value to target; the stand-in lands on its end value. */
    @JvmStatic fun animateTo(animation: AnimatedFloat, target: Float, spec: SpecFactory) {
        val run = spec.create(Request2())
        animation.value = run.valueAt(run.getDurationNanos(), animation.value, target)
    }
}

/** hashCode mixing of a Boolean: (hash + value's hash) * factor. */
object o73 { @JvmStatic fun b(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor }

