/*
 * Stand-in for the Compose UI layout, focus, text-field scroll, painter and path names that
 * LayoutMeasureLambda, PainterModifier, LazyPathProvider and ContextualState call and that no
 * served package has under those names. Called members only; own code written from the callers.
 * Packed values: a Size or ScaleFactor is two floats (width/x in the high 32 bits); an IntSize or
 * IntOffset two ints the same way; Constraints four 16-bit fields (min width, max width, min height,
 * max height from the high end), 0xFFFF standing for an unbounded maximum.
 */
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER", "FunctionName")

package unnamed

// ---- derived-state reads (LayoutMeasureLambda 0 is a derived state's read observer) ----

/** A state the snapshot system reports to read observers (the project's StateObject is one). */
interface ObservedObject

/** A derived state: its value is computed from the states it reads. */
interface StateRecord : ObservedObject

/** The nesting depth of the derived-state calculations now running. */
class StateRecordList(@JvmField var size: Int = 0)

/** The states a calculation read, each with its level; keys[i] is the level of the state at position i. */
class ObservedMap {
    @JvmField var keys = IntArray(4)
    private var states = arrayOfNulls<Any>(4)
    private var count = 0

    /** The position of the state, or -1 when it was not read. */
    fun indexOf(state: Any?): Int {
        for (i in 0 until count) if (states[i] === state) return i
        return -1
    }

    fun set(level: Int, state: Any?) {
        var i = indexOf(state)
        if (i < 0) {
            if (count == states.size) {
                states = states.copyOf(count * 2)
                keys = keys.copyOf(count * 2)
            }
            i = count++
            states[i] = state
        }
        keys[i] = level
    }
}

// ---- focus search beyond a lazy layout's bounds ----

/** A lazy layout asked for more items: whether any remain to be composed. */
interface BeyondBoundsScope { fun hasMoreContent(): Boolean }

/** A focusable node: its bounds and its focusable children in order. */
open class FocusTarget(@JvmField val bounds: LayoutRect) : FocusTargetNode() {
    @JvmField val children = ArrayList<FocusTarget>()
}

/** Offered each candidate in turn; true takes it and ends the search. */
fun interface FocusCallback { fun onFound(target: FocusTarget): Boolean }

// ---- row placement ----

/** A child's own alignment, set on it by its parent scope. */
class BoxParentData(@JvmField val alignment: Alignment?)

// ---- text-field scrolling ----

/** What a measure scope knows: density and layout direction. */
interface MeasureDensity : ScreenDensity { fun getLayoutDirection(): LayoutDirection }

/** The shown text: the field's text after its visual transformation, and the offset map. */
class TransformedText(@JvmField val text: CharSequence, private val originalToTransformed: (Int) -> Int = { it }) {
    fun originalToTransformed(offset: Int): Int = originalToTransformed.invoke(offset)
}

/** A text layout result: the platform layout of the shown text. */
class LayoutResult(@JvmField val layout: android.text.Layout?)

/** A text field's scroll: offset moves so that the cursor stays in view, within 0..maximum. */
class ScrollerPosition(initial: Float = 0f) {
    @JvmField val offset = ParcelableFloatState(initial)
    @JvmField var maximum = 0f

    fun update(orientation: Orientation, cursorRect: LayoutRect, containerSize: Int, contentSize: Int) {
        val horizontal = orientation == Orientation.Horizontal
        val start = if (horizontal) cursorRect.left else cursorRect.top
        val end = if (horizontal) cursorRect.right else cursorRect.bottom
        maximum = maxOf(contentSize - containerSize, 0).toFloat()
        var o = offset.getFloatValue()
        if (end > o + containerSize) o = end - containerSize
        if (start < o) o = start
        offset.setFloatValue(o.coerceIn(0f, maximum))
    }
}

/** What a text field's scroll layout reads: the cursor, the scroller, the shown text and its layout. */
open class LayoutRequest(
    @JvmField val cursorOffset: Int, @JvmField val scrollerPosition: ScrollerPosition,
    @JvmField val transformedText: TransformedText, @JvmField val layoutResultProvider: Function0<Any?>,
)
class VerticalLayoutRequest(cursorOffset: Int, scrollerPosition: ScrollerPosition, transformedText: TransformedText, layoutResultProvider: Function0<Any?>) :
    LayoutRequest(cursorOffset, scrollerPosition, transformedText, layoutResultProvider)

object LayoutCalculator {
    /** The cursor's rectangle (2dp wide, its line's height) in a field of the given width; mirrored right to left. */
    @JvmStatic fun cursorRect(density: MeasureDensity, cursorOffset: Int, text: TransformedText, layout: android.text.Layout?, rtl: Boolean, width: Int): LayoutRect {
        val thickness = Math.round(2f * density.getDensity()).toFloat()
        if (layout == null) return LayoutRect(if (rtl) width - thickness else 0f, 0f, if (rtl) width.toFloat() else thickness, 0f)
        val offset = text.originalToTransformed(cursorOffset)
        val line = layout.getLineForOffset(offset)
        val x = layout.getPrimaryHorizontal(offset)
        val left = if (rtl) width - x - thickness else x
        return LayoutRect(left, layout.getLineTop(line).toFloat(), left + thickness, layout.getLineBottom(line).toFloat())
    }
}

// ---- measuring (PainterModifier's names) ----

interface IntrinsicMeasureScope : MeasureDensity
/** Makes a measure result. */
interface MeasureScope : IntrinsicMeasureScope { fun a0(width: Int, height: Int, alignmentLines: Map<Any?, Any?>, placementBlock: Function1<Any?, Any?>): wx1 }

open class MeasureScopeImpl(
    private val density: Float = 1f, private val fontScale: Float = 1f, private val layoutDirection: LayoutDirection = LayoutDirection.Ltr,
) : MeasureScope {
    override fun getDensity() = density
    override fun getFontScale() = fontScale
    override fun getLayoutDirection() = layoutDirection
    override fun a0(width: Int, height: Int, alignmentLines: Map<Any?, Any?>, placementBlock: Function1<Any?, Any?>): wx1 =
        BlockMeasureResult(width, height, alignmentLines, placementBlock, layoutDirection)
}

/** A measure result whose b() runs its placement block in a placement scope of its width and direction; no rulers. */
class BlockMeasureResult(
    override val width: Int, override val height: Int, private val alignmentLines: Map<Any?, Any?>,
    private val placementBlock: Function1<Any?, Any?>, private val layoutDirection: LayoutDirection,
) : wx1 {
    override fun a() = alignmentLines
    override fun c(): UnaryFunction? = null
    override fun b() {
        val direction = if (layoutDirection == LayoutDirection.Rtl) PlacementDirection.Rtl else PlacementDirection.Ltr
        val placedWidth = width
        placementBlock.invoke(object : LayoutPlacement2() {
            override fun getLayoutDirection(): PlacementDirection = direction
            override fun getWidth(): Int = placedWidth
        })
    }
}
object bp0 { @JvmField val i: Map<Any?, Any?> = emptyMap() }

/** A measured child under PainterModifier's names: i and j are its width and height. */
abstract class ai2(@JvmField val i: Int, @JvmField val j: Int) : Placeable() {
    init { width = i; height = j; measuredWidth = i }
}

/** A child to measure: intrinsic widths n (min) and l (max) for a height, heights c (min) and R (max) for a width. */
interface Measurable {
    fun n(height: Int): Int
    fun l(height: Int): Int
    fun c(width: Int): Int
    fun R(width: Int): Int
    fun s(constraints: Long): ai2
}

/** A placement block; the kind is the caller's tag (7: PainterModifier's, the child at the origin). */
class PlacementBlock(@JvmField val placeable: Placeable, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? {
        LayoutPlacement2.place(scope as LayoutPlacement2, placeable, 0, 0)
        return kotlin.Unit
    }
}

/** A modifier node (Modifier.Node); u0: whether it is invalidated with its node. */
abstract class t22 : ModifierNode() { open fun u0(): Boolean = true }

/** A layout modifier node: intrinsic widths a (min) and i (max), heights e (min) and f (max), and d (measure). */
interface wm1 {
    fun a(scope: IntrinsicMeasureScope, measurable: Measurable, height: Int): Int
    fun i(scope: IntrinsicMeasureScope, measurable: Measurable, height: Int): Int
    fun e(scope: IntrinsicMeasureScope, measurable: Measurable, width: Int): Int
    fun f(scope: IntrinsicMeasureScope, measurable: Measurable, width: Int): Int
    fun d(scope: MeasureScope, measurable: Measurable, constraints: Long): wx1
}

/** A draw modifier node: h draws into the content draw scope. */
interface DrawModifierNode { fun h(scope: ContentDrawScope) }

// ---- drawing (PainterModifier's names) ----

/** The translation in force while drawing (mb3's L moves it). */
class DrawTranslation : mb3 {
    @JvmField var dx = 0f
    @JvmField var dy = 0f
    override fun L(dx: Float, dy: Float) { this.dx += dx; this.dy += dy }
}
/** A draw context: b is its transform. */
class DrawContextParts(@JvmField val b: mb3, @JvmField val size: Long)
/** A canvas draw scope: j is its draw context, g() its size. */
open class iv(@JvmField val j: DrawContextParts) { fun g(): Long = j.size }
/** A content draw scope: i is its canvas draw scope; a() draws the content it wraps. */
open class ContentDrawScope(@JvmField val i: iv, private val layoutDirection: LayoutDirection, private val content: Runnable?) {
    fun getLayoutDirection() = layoutDirection
    fun a() { content?.run() }
}

/** A colour filter (ColorFilterValue is one). */
interface ColorFilter
/** A painter: d() is its intrinsic size (all NaN when it has none), c draws it at a size. */
abstract class gf2 {
    abstract fun d(): Long
    abstract fun c(scope: ContentDrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?)
}
/** A content scale: the scale factor that fits a source size into a destination size. */
fun interface o60 { fun f(srcSize: Long, dstSize: Long): Long }

/** Constraints helpers. */
object ConstraintsUtil {
    const val INFINITY = Int.MAX_VALUE
    private fun field(c: Long, shift: Int): Int = ((c ushr shift) and 0xffffL).toInt()
    private fun max(c: Long, shift: Int): Int = field(c, shift).let { if (it == 0xffff) INFINITY else it }
    private fun pack(v: Int, shift: Int): Long = (if (v == INFINITY) 0xffffL else v.toLong()) shl shift

    @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        pack(minWidth, 48) or pack(maxWidth, 32) or pack(minHeight, 16) or pack(maxHeight, 0)
    @JvmStatic fun minWidth(c: Long): Int = field(c, 48)
    @JvmStatic fun maxWidth(c: Long): Int = max(c, 32)
    @JvmStatic fun minHeight(c: Long): Int = field(c, 16)
    @JvmStatic fun maxHeight(c: Long): Int = max(c, 0)
    @JvmStatic fun hasBoundedWidth(c: Long): Boolean = maxWidth(c) != INFINITY
    @JvmStatic fun hasBoundedHeight(c: Long): Boolean = maxHeight(c) != INFINITY
    @JvmStatic fun hasFixedWidth(c: Long): Boolean = minWidth(c) == maxWidth(c)
    @JvmStatic fun hasFixedHeight(c: Long): Boolean = minHeight(c) == maxHeight(c)
    /** copy(minWidth, maxWidth, minHeight, maxHeight); mask bits 1, 2, 4, 8 keep c's value for each. */
    @JvmStatic fun copy(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long = of(
        if (mask and 1 != 0) this.minWidth(c) else minWidth, if (mask and 2 != 0) this.maxWidth(c) else maxWidth,
        if (mask and 4 != 0) this.minHeight(c) else minHeight, if (mask and 8 != 0) this.maxHeight(c) else maxHeight,
    )

    /** Constraints(maxWidth, maxHeight) from 0; mask bit 2 leaves the width unbounded, bit 8 the height. */
    @JvmStatic
    fun create(maxWidth: Int, maxHeight: Int, mask: Int): Long =
        of(0, if (mask and 2 != 0) INFINITY else maxWidth, 0, if (mask and 8 != 0) INFINITY else maxHeight)

    /** The width kept within the constraints. */
    @JvmStatic
    fun constrainWidth(width: Int, constraints: Long): Int = width.coerceIn(minWidth(constraints), maxWidth(constraints))

    /** The height kept within the constraints. */
    @JvmStatic
    fun constrainHeight(height: Int, constraints: Long): Int = height.coerceIn(minHeight(constraints), maxHeight(constraints))
}

// ---- paths (LazyPathProvider) ----

/** Holds the shape its path elements are made from. */
class PathOwner(@JvmField var shape: PathShape)
/** One element of a shape: its start point, its end point, or the whole path. */
class PathElement(@JvmField val kind: Int, @JvmField val shape: PathShape) {
    companion object { const val START = 0; const val END = 1; const val PATH = 2 }
}

/** produceState's scope: a state with a coroutine context. */
interface StateScope : kotlinx.coroutines.CoroutineScope
