/*
 * Plain UI stand-in, part 2: the widgets, layout policies, modifiers, colours, text units, shapes,
 * transitions and view-model helpers the compiled composables call, under the names they use.
 * Each widget emits one UiNode (text, content description, click, enabled, text-field value and
 * handler, children) through the Compose adapter; colours, sizes, shapes and transitions are kept
 * as plain values and draw nothing.
 */
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName", "unused", "UNUSED_PARAMETER", "ObjectPropertyName")

package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

// ---- alignment and arrangement (one chain: every name is the same kind of value) ----
open class Alignment(@JvmField val name: String) { override fun toString() = name
    /** Where the name puts a child along an axis: 0 at Top/Start, 1 at Bottom/End, else 0.5 (centred). */
    private fun fraction(startWord: String, endWord: String): Float =
        if (name.contains(startWord)) 0f else if (name.contains(endWord)) 1f else 0.5f

    /** The vertical offset of a child in the free space. */
    fun align(space: Int, layoutDirection: LayoutDirection): Int = Math.round(space * fraction("Top", "Bottom"))
    /** The vertical offset of a size within a space. */
    fun align(size: Int, space: Int): Int = align(space - size, LayoutDirection.Ltr)
    /** The offset of an IntSize within a space; Start and End swap right to left. */
    fun a(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        val h = fraction("Start", "End").let { if (layoutDirection == LayoutDirection.Rtl) 1f - it else it }
        val x = Math.round(((space ushr 32).toInt() - (size ushr 32).toInt()) * h)
        return al1.c(x, align(space.toInt() - size.toInt(), layoutDirection))
    }
}
open class BoxAlignment(name: String) : Alignment(name)
open class HorizontalAlignment(name: String) : BoxAlignment(name)
open class VerticalAlignment(name: String) : HorizontalAlignment(name)
open class HorizontalAlign(name: String) : VerticalAlignment(name)
open class zn(name: String) : HorizontalAlign(name)
class xn(name: String) : zn(name)
class yn(name: String) : zn(name)

object i2 {
    @JvmField val o = xn("TopStart")
    @JvmField val p = Alignments.center
    @JvmField val y = Alignments.centerHorizontally
    @JvmField val v = yn("CenterVertically")
}

open class SpacedArrangement(@JvmField val space: Float)
/** Something with a title (TitleProvider extends it); c is the Top arrangement ConnectionScreens lays out with. */
abstract class TitleBase {
    open fun getTitle(): String? = null
    companion object { @JvmField val c = SpacedArrangement(0f) }
}
object LayoutParts {
    @JvmField val startArrangement = SpacedArrangement(0f)
    /** A trailing "more" icon. */
    @JvmField val trailingContent = ComposableLambda(-104, object : Function2<Any?, Any?, Any?> {
        override fun invoke(composer: Any?, changed: Any?): Any? {
            UiEmit.node(composer, "Icon", null, NodeProps(contentDescription = "更多"), null)
            return kotlin.Unit
        }
    }, false)
}

// ---- layout policies: only the node kind ----
object BoxLayout {
    @JvmStatic fun rememberMeasurePolicy(alignment: Any?, propagate: Boolean): vx1 = vx1("Box")
    @JvmStatic fun boxMeasurePolicy(alignment: Any?, propagate: Boolean): vx1 = vx1("Box")
}
object AlignmentPolicies { @JvmStatic fun e(alignment: Any?, propagate: Boolean): vx1 = vx1("Box") }
object aq { @JvmStatic fun e(alignment: Any?, propagate: Boolean): vx1 = vx1("Box") }
object ColumnPolicies {
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): vx1 = vx1("Column")
    @JvmStatic fun columnPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): ColumnPolicy = vx1("Column")
    @JvmStatic fun create(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): vx1 = vx1("Column")
}
object o10 { @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): vx1 = vx1("Column") }
object ColumnLayout { @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): vx1 = vx1("Column") }
object RowLayout { @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): vx1 = vx1("Row") }
/** A Row's policy (rowMeasurePolicy as the settings rows call it). */
class e13(kind: String) : q10(kind)
object d13 { @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): e13 = e13("Row") }
object RowPolicies { @JvmStatic fun create(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): vx1 = vx1("Row") }

// ---- node emission pieces the compiled code uses directly ----
object NodeComposeConstants {
    @JvmField val constructor = DefaultFactory("node")
    @JvmField val nodeConstructor = constructor
    @JvmField val b = constructor
    @JvmField val setMeasurePolicy = NodeSetter("policy")
    @JvmField val setLocalMap = NodeSetter("locals")
    @JvmField val setKeyHash = NodeSetter("keyHash")
    @JvmField val setCompositeKeyHash = setKeyHash
    @JvmField val setModifier = NodeSetter("modifier")
    @JvmField val setLocals = setLocalMap
    @JvmField val nodeFactory = UiNodeFactory()
    @JvmField val e = setMeasurePolicy
    @JvmField val d = setLocalMap
    @JvmField val f = setKeyHash
    @JvmField val c = setModifier
}
object UiNodeCompanion {
    @JvmField val constructor = NodeComposeConstants.constructor
    @JvmField val setMeasurePolicy = NodeComposeConstants.setMeasurePolicy
    @JvmField val setLocalMap = NodeComposeConstants.setLocalMap
    @JvmField val setCompositeKeyHash = NodeComposeConstants.setKeyHash
    @JvmField val setModifier = NodeComposeConstants.setModifier
}
/** The node constructor's companion as the files touch it (only read). */
object NodeFactories { @JvmField val Constructor = NodeComposeConstants.constructor }
object UiNodes { @JvmField val b = NodeComposeConstants.constructor }

/** Updater.set: applies the setter when inserting or when the value changed. */
object ComposerSetters {
    @JvmStatic fun set(composer: Any?, setter: Any?, value: Any?) {
        val c = Composer.of(composer)
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            c.apply(value, setter as Function2<Any?, Any?, Any?>)
        }
    }
    @JvmStatic fun t(composer: Any?, setter: Any?, value: Any?) = set(composer, setter, value)
}
object WindowCompat {
    @JvmStatic fun setDecorFitsSystemWindows(window: android.view.Window, fits: Boolean) {
        if (android.os.Build.VERSION.SDK_INT >= 30) window.setDecorFitsSystemWindows(fits)
    }
}
object Updater { @JvmStatic fun set(composer: Any?, setter: Any?, value: Any?) = ComposerSetters.set(composer, setter, value) }

object CompositeKeys { @JvmStatic fun apply(hash: Int, composer: Any?, value: Int, setter: Any?) = Outlines.applyKeyHash(hash, composer, value, setter) }

/** materializeModifier: the modifier as the node gets it. */
object KeyEventUtils {
    /** The key event's type: 2 for a key down, 1 for a key up, 0 otherwise. */
    @JvmStatic fun keyEventType(event: android.view.KeyEvent): Int = when (event.action) { 0 -> 2; 1 -> 1; else -> 0 }
    @JvmStatic fun materialize(composer: Any?, modifier: Any?): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun x(composer: Any?, modifier: Any?): Modifier = Modifiers.keep(modifier)
}
object SharedHelpers {
    @JvmStatic fun materializeModifier(composer: Any?, modifier: Any?): Modifier = Modifiers.keep(modifier)
    /** The decoder and encoder as Json's own; other formats are refused. */
    @JvmStatic fun asJsonDecoder(decoder: kotlinx.serialization.encoding.Decoder) = decoder as? kotlinx.serialization.json.JsonDecoder
        ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Decoder to be JsonDecoder, got ${decoder::class}")
    @JvmStatic fun asJsonEncoder(encoder: kotlinx.serialization.encoding.Encoder) = encoder as? kotlinx.serialization.json.JsonEncoder
        ?: throw IllegalStateException("This serializer can be used only with Json format. Expected Encoder to be JsonEncoder, got ${encoder::class}")
}
object al1 {
    @JvmStatic fun x(composer: Any?, modifier: Any?): Modifier = Modifiers.keep(modifier)
    /** IntSize packed from width and height. */
    @JvmStatic fun c(width: Int, height: Int): Long = CommonUtils.packOffset(width, height)
}

// ---- scopes ----
open class ColumnScope
open class pc : ColumnScope()
open class RowScope
open class f13 : RowScope() {
    /** Modifier.weight(1f) in a row. */
    companion object { @JvmStatic fun a(): Modifier = Modifier() }
}
object ColumnScopeInstance : pc()
object RowScopeInstance : f13()
open class BoxScope {
    /** Modifier.align(alignment). */
    fun a(alignment: Any?): Modifier = Modifier()
}

// ---- colours, text units, font weights, text align, shapes ----
object Colors {
    @JvmField val b: Long = 0xFF000000L
    @JvmField val d: Long = 0xFFFFFFFFL
    @JvmStatic fun fromArgb(argb: Long): Long = argb
    /** copy(alpha): the colour with a new alpha. */
    @JvmStatic fun c(color: Long, alpha: Float): Long = (color and 0x00FFFFFFL) or ((alpha * 255).toLong() shl 24)
}
object ColorUtils {
    @JvmStatic fun g(argb: Long): Long = argb
    /** The landing screen's start button label. */
    @JvmField val c = ComposableLambda(-101, Labels.text("开始使用"), false)
}
object ku3 {
    @JvmStatic fun g(argb: Long): Long = argb
    /** The rows' "go on" chevron icon. */
    @JvmStatic fun H(): ImageVector = ImageVector("进入")
    @JvmStatic
    fun S(first: kotlin.coroutines.CoroutineContext, second: kotlin.coroutines.CoroutineContext) = first + second
}
object v00 {
    @JvmField val i = 0
    @JvmField val c: Long = 0xFF8A8F99L
    @JvmField val d: Long = 0xFFFFFFFFL
}
/** A colour value (Color as a boxed value) and the colour helpers. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val DEFAULT: Long = 0xFF000000L
        @JvmField val BLACK: Long = CoroutineContextKt.argbToColor(0xFF000000.toInt())
        @JvmStatic fun sameColor(a: Long, b: Long): Boolean = a == b
        @JvmField val UNSPECIFIED: Long = 0L
        @JvmField val STROKE_COLOR: Long = 0xFFFFFFFFL
        @JvmField val tipTextColor: Long = 0xFF8A8F99L
        @JvmField val fieldLineColor: Long = 0L
        @JvmField val buttonContentColor: Long = 0xFFFFFFFFL
        @JvmField val hashBase: Int = 0
        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
        @JvmStatic fun same(a: Long, b: Long): Boolean = a == b
        @JvmField val defaultColor: Long = 0xFFFFFFFFL
        @JvmField val surfaceColor: Long = 0xFF1E2229L
        @JvmField val endColor: Long = 0xFFFF4D4FL
        @JvmField val transparent: Long = 0L
        @JvmField val flags: Int = 0
        @JvmStatic fun withAlpha(color: Long, alpha: Float): Long = ((alpha * 255).toLong() shl 24) or (color and 0xFFFFFFL)
        @JvmStatic fun of(color: Long): ColorValue = ColorValue(color)
        /** A colour long's components in its colour space, alpha last. */
        @JvmStatic fun component1(color: Long): Float = android.graphics.Color.red(color)
        @JvmStatic fun component2(color: Long): Float = android.graphics.Color.green(color)
        @JvmStatic fun component3(color: Long): Float = android.graphics.Color.blue(color)
        @JvmStatic fun component4(color: Long): Float = android.graphics.Color.alpha(color)
    }
}

object TextUnits {
    @JvmStatic fun w(sp: Int): Long = sp.toLong()
    @JvmStatic fun sp(sp: Int): Long = sp.toLong()
}
object UiFunctions { @JvmStatic fun sp(sp: Int): Long = sp.toLong()
    /**
     * One-dimensional focus search (directions Next 1, Previous 2): the parent's children after or
     * before the focused one, nearest first, each offered to onFound until it takes one.
     */
    @JvmStatic fun generateAndSearchChildren(parent: FocusTarget, focused: FocusTarget, direction: Int, onFound: FocusCallback): Boolean {
        val at = parent.children.indexOf(focused)
        val candidates = if (direction == 2) parent.children.subList(0, maxOf(at, 0)).asReversed()
            else parent.children.subList(at + 1, parent.children.size)
        return candidates.any { onFound.onFound(it) }
    }
}

open class FontWeights(@JvmField val weight: Int) {
    companion object {
        @JvmField val m = sy0(500)
        @JvmField val n = sy0(600)
        @JvmField val bold = sy0(700)
        @JvmField val medium = m
        @JvmField val semiBold = n
    }
}
class sy0(weight: Int) : FontWeights(weight) {
    companion object {
        @JvmField val m = FontWeights.m
        @JvmField val n = FontWeights.n
    }
}
open class TextFlow(@JvmField val align: Int)
class fl3(align: Int) : TextFlow(align)

/** Shapes (one chain). */
open class Shape(@JvmField val radius: Float)
open class CornerSize(radius: Float) : Shape(radius)
class RoundedCornerShape(radius: Float) : CornerSize(radius) {
    companion object {
        /** copy(...) of a rounded shape with some corners replaced. */
        @JvmStatic fun copy(shape: RoundedCornerShape, topStart: Any?, topEnd: Any?, bottomEnd: Any?, mask: Int): RoundedCornerShape = RoundedCornerShape(shape.radius)
    }
}
object CornerSizes {
    @JvmField val a = RoundedCornerShape(50f)
    @JvmStatic fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius)
}
object w03 {
    @JvmField val a = RoundedCornerShape(0f)
    @JvmStatic fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius)
}
object Shapes {
    @JvmStatic fun roundedCorner(radius: Float): RoundedCornerShape = RoundedCornerShape(radius)
    @JvmField val rectangle = RoundedCornerShape(0f)
}

object ClipModifiers { @JvmStatic fun x(modifier: Any?, shape: Any?): Modifier = Modifiers.keep(modifier) }
object DrawModifiers { @JvmStatic fun clip(modifier: Any?, shape: Any?): Modifier = Modifiers.keep(modifier) }
object e12 { @JvmStatic fun w(modifier: Any?, elevation: Float, shape: Any?): Modifier = Modifiers.keep(modifier) }

/** A dp value that compares by size. */
class FixedDp(@JvmField val i: Float) : Comparable<FixedDp> {
    override fun compareTo(other: FixedDp): Int = i.compareTo(other.i)
}

// ---- text styles ----
open class zn3(
    @JvmField val color: Long = 0L, @JvmField val fontSize: Long = 0L, @JvmField val fontWeight: Any? = null,
    letterSpacing: Long = 0L, align: Int = 0, lineHeight: Long = 0L, extra: Any? = null, mask: Int = 0,
) {
    companion object {
        /** copy$default: a style with the given size and weight. */
        @JvmStatic fun a(base: zn3?, color: Long, fontSize: Long, weight: Any?, a: Any?, b: Long, c: Long, d: Any?, e: Any?, mask: Int): zn3 =
            zn3(color, fontSize, weight ?: base?.fontWeight)
    }
}
class zi2
class lu3 { @JvmField val j = zn3() }
object mu3 { @JvmField val a = ProvidableCompositionLocal(staticCompositionLocalOf<Any?> { lu3() }) }

// ---- transitions (no animation: kept as values) ----
open class TimingSpec(@JvmField val millis: Int)
object RouteHandler {
    @JvmField val easing = Any()
    @JvmField val DEFAULT = easing
}
/** Animation specs (spec, timed); also the base of SerialNamedDescriptor and, as log, the coroutines' uncaught-exception handling. */
open class RouteBuilder {
    open fun getSerialName(): String? = null
    companion object {
        @JvmStatic fun spec(millis: Int, mask: Int, easing: Any?): TimingSpec = TimingSpec(millis)
        @JvmStatic fun timed(millis: Int, mask: Int, easing: Any?): TimingSpec = TimingSpec(millis)
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        @JvmStatic fun log(context: kotlin.coroutines.CoroutineContext, error: Throwable) =
            kotlinx.coroutines.handleCoroutineException(context, error)
    }
}
open class RouteResult {
    companion object { @JvmField val NONE = RouteResult() }
}
open class EnterTransitionSpec : RouteResult() {
    fun plus(other: Any?): EnterTransitionSpec = this
    fun combine(other: Any?): EnterTransitionSpec = this
}
open class RouteFallback {
    companion object { @JvmField val NONE = RouteFallback() }
}
open class ExitTransitionSpec : RouteFallback() {
    fun plus(other: Any?): ExitTransitionSpec = this
    fun combine(other: Any?): ExitTransitionSpec = this
}
object RouteStepFactory {
    @JvmStatic fun enter(spec: Any?, mask: Int) = EnterTransitionSpec()
    @JvmStatic fun exit(spec: Any?, mask: Int) = ExitTransitionSpec()
    @JvmStatic fun enterFade(spec: Any?, mask: Int) = EnterTransitionSpec()
    @JvmStatic fun exitFade(spec: Any?, mask: Int) = ExitTransitionSpec()
    @JvmStatic fun enterSlide(offset: Any?, spec: Any?) = EnterTransitionSpec()
    @JvmStatic fun exitSlide(offset: Any?, spec: Any?) = ExitTransitionSpec()
    @JvmStatic fun enterTransition(offset: Any?, spec: Any?) = EnterTransitionSpec()
    @JvmStatic fun exitTransition(offset: Any?, spec: Any?) = ExitTransitionSpec()
}
/** The navigation transition's two entries (AnimatedContentTransitionScope). */
open class RouteEvent(private val from: Any?, private val to: Any?) {
    fun getFrom(): Any? = from
    fun getTo(): Any? = to
}

// ---- images, icons, painters ----
open class Painter(@JvmField val resId: Int = 0) : gf2() {
    /** A resource painter has no intrinsic size here (all NaN) and draws nothing. */
    override fun d(): Long = 9205357640488583168L
    override fun c(scope: ContentDrawScope, size: Long, alpha: Float, colorFilter: ColorFilter?) {}
}
/** An ImageBitmap over an android Bitmap. */
class u8(@JvmField val a: android.graphics.Bitmap)
/** A BitmapPainter. */
class BitmapPainter(@JvmField val image: u8, @JvmField val size: Long) : Painter() { @JvmField var g = 0 }
open class ContentScale
object ContentScales {
    @JvmField val a = ContentScale()
    @JvmField val crop = a
    @JvmField val iconScale = a
}
object h70 { @JvmField val b = ContentScale() }
/** An icon as a tab item gives it: a name. */
open class ImageVector(@JvmField val name: String)

object PathFill { @JvmField val a = 0 }
class SolidColor(@JvmField val color: Long)
/** Collects vector path commands (kept, not drawn). */
class PathBuilder(kind: Int, relative: Boolean) {
    @JvmField val i: MutableList<String> = ArrayList()
    fun n(x: Float, y: Float) { i.add("M$x,$y") }
    fun l(x: Float, y: Float) { i.add("L$x,$y") }
    fun k(dx: Float) { i.add("h$dx") }
    fun p(dy: Float) { i.add("v$dy") }
    fun i() { i.add("Z") }
}
/** ImageVector.Builder: build() gives the project's LabelStyle (the vector). */
class ImageVectorBuilder(
    private val name: String, private val width: Float, private val height: Float,
    private val viewportWidth: Float, private val viewportHeight: Float, private val tint: Long,
    private val blendMode: Int, private val autoMirror: Boolean, mask: Int,
) {
    private val paths = ArrayList<Any?>()
    fun b(): LabelStyle = LabelStyle(name, width, height, viewportWidth, viewportHeight, ShapeNode(paths.toList()), tint, blendMode, autoMirror)
    companion object {
        @JvmStatic fun a(builder: ImageVectorBuilder, path: List<*>, fill: Any?): ImageVectorBuilder = builder.also { it.paths.add(path) }
    }
}
/** The vector's root group. */
data class ShapeNode(val paths: List<Any?>)

// ---- interaction sources and button defaults ----
open class InteractionSource
class i42 : InteractionSource()
open class ButtonColors(@JvmField val container: Long, @JvmField val content: Long)
class SolidHolder
class bf2
object ButtonDefaultsType {
    @JvmField val a = SolidHolder()
    @JvmStatic fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Any?, changed: Int) = ButtonColors(container, content)
}
object `is` {
    @JvmField val a = bf2()
    @JvmStatic fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Any?, changed: Int) = ButtonColors(container, content)
}

/** Composable lambdas that only show a label (a button's word). */
object Labels {
    @JvmStatic fun text(label: String): Function3<Any?, Any?, Any?, Any?> = object : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
            Widgets.text(label, null, composer)
            return kotlin.Unit
        }
    }
}
object px1 {
    @JvmField val h = ComposableLambda(-103, Labels.text("连接设备"), false)
    /** delay(ms) with an explicit continuation. */
    @JvmStatic fun o(millis: Long, continuation: Any?): Any? = callSuspend(continuation) { kotlinx.coroutines.delay(millis) }
}

// ---- the widgets ----
object Widgets {
    fun text(text: String?, modifier: Any?, composer: Any?) = UiEmit.node(composer, "Text", modifier, NodeProps(text = text), null)

    /** A button: [content] is its label lambda, or [label] a plain word. */
    fun button(onClick: Any?, modifier: Any?, enabled: Boolean, composer: Any?, label: String? = null, content: Any? = null) {
        UiEmit.node(composer, "Button", modifier, NodeProps(text = label, onClick = onClick, enabled = enabled)) { c ->
            if (content != null) UiEmit.invokeContent(content, RowScopeInstance, c)
        }
    }

    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Any?): ComposableLambda = rememberComposableLambda(key, block, composer)

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, padding, content); bit 2 of defaults = enabled takes its default (true). */
    @JvmStatic fun button(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                          padding: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        button(onClick, modifier, enabled || defaults and 4 != 0, composer, null, content)

    /** The other widgets the stand-in offers, for the names other screens give them. */
    @JvmStatic fun textField(value: String?, onValueChange: Any?, modifier: Any?, enabled: Boolean, placeholder: String?, composer: Any?) =
        UiEmit.node(composer, "TextField", modifier, NodeProps(text = placeholder, value = value ?: "", onValueChange = onValueChange, enabled = enabled), null)
    @JvmStatic fun icon(description: String?, modifier: Any?, composer: Any?) = UiEmit.node(composer, "Icon", modifier, NodeProps(contentDescription = description), null)
    @JvmStatic fun canvas(modifier: Any?, composer: Any?) = UiEmit.node(composer, "Canvas", modifier, NodeProps(), null)
    /** A dialog: its content, dismissed through [onDismiss]. */
    @JvmStatic fun dialog(onDismiss: Any?, content: Any?, composer: Any?) =
        UiEmit.node(composer, "Dialog", null, NodeProps(onClick = onDismiss)) { c -> UiEmit.invokeContent(content, ColumnScopeInstance, c) }
    /** A scaffold: top bar, then the content (given its padding). */
    @JvmStatic fun scaffold(modifier: Any?, topBar: Any?, content: Any?, composer: Any?) =
        UiEmit.node(composer, "Scaffold", modifier, NodeProps()) { c ->
            if (topBar != null) ComposeCalls.call(topBar, c, 0)
            if (content != null) ComposeCalls.call(content, Padding(), c, 0)
        }
}
/** Dialog(onDismissRequest, properties, content). */
object ya0 {
    /** toArray(array) of a collection, as java.util's collections fill it. */
    @JvmStatic fun S(collection: Collection<*>, array: Array<Any?>): Array<Any?> = java.util.ArrayList<Any?>(collection).toArray(array)
    @JvmStatic fun o(onDismiss: Any?, properties: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        Widgets.dialog(onDismiss, content, composer)
}
/** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor, insets, content). */
object x22 {
    /** Packs two floats into an Offset's long. */
    @JvmStatic fun d(x: Float, y: Float): Long = Offset(x, y).packed
    @JvmStatic fun f(modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, fabPosition: Int, containerColor: Long,
                     contentColor: Long, insets: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        Widgets.scaffold(modifier, topBar, content, composer)
}
/** A lazy list's scroll state (nothing scrolls here). */
class LazyListState(flags: Int)
object gb1 {
    /** Closes after a failure (kotlin.io's closeFinally), keeping a close failure as suppressed. */
    @JvmStatic fun m(closeable: java.io.Closeable?, cause: Throwable?) = Closeables.closeFinally(closeable, cause)
    @JvmStatic fun d(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     padding: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        ComposableLambdaFactory.button(onClick, modifier, enabled, shape, colors, elevation, border, padding, content, composer, changed, defaults)
    @JvmStatic fun e(painter: Any?, description: String?, modifier: Any?, alignment: Any?, scale: Any?, alpha: Float,
                     composer: Any?, changed: Int, defaults: Int) =
        ComposableLambdaFactory.image(painter, description, modifier, alignment, scale, alpha, composer, changed, defaults)

    /** The bottom bar: a tab per SplashRoute, the current one marked; a press hands its route on. */
    @JvmStatic fun a(currentRoute: String?, onSelect: Any?, composer: Any?, changed: Int) {
        UiEmit.node(composer, "BottomBar", null, NodeProps()) { c ->
            for (item in SplashRoute.ROUTES) {
                c.startMovableGroup(0x7461_6221, item.route)
                val select = { (onSelect as Function1<Any?, Any?>).invoke(item.route) }
                UiEmit.node(c, "Tab", null, NodeProps(text = item.label, onClick = select, tag = if (item.route == currentRoute) "selected" else null), null)
                c.endMovableGroup()
            }
        }
    }
}

/** Text(text, modifier, color, fontSize, weight, ...): a Text node. */
object TextComposables {
    @JvmStatic fun drawText(text: String?, modifier: Any?, color: Long, fontSize: Long, weight: Any?, family: Long, align: Any?, lineHeight: Long,
                     overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int) =
        Widgets.text(text, modifier, composer)
    @JvmStatic fun b(text: String?, modifier: Any?, color: Long, fontSize: Long, weight: Any?, family: Long, align: Any?, lineHeight: Long,
                     overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int) =
        Widgets.text(text, modifier, composer)
}
object TextViews {
    @JvmStatic fun text(text: String?, modifier: Any?, color: Long, fontSize: Long, weight: Any?, family: Long, align: Any?, lineHeight: Long,
                        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int) =
        Widgets.text(text, modifier, composer)
}

/** Icon(vector, contentDescription, modifier, tint). */
object Icons {
    @JvmStatic fun icon(painter: Painter, description: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int) =
        UiEmit.node(composer, "Icon", modifier, NodeProps(contentDescription = description, tag = "res:" + painter.resId), null)
    @JvmStatic fun a(vector: Any?, description: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) =
        UiEmit.node(composer, "Icon", modifier, NodeProps(contentDescription = description ?: (vector as? LabelStyle)?.label), null)
}
/** Icon(vector, contentDescription, modifier, tint). */
object c61 {
    @JvmStatic fun a(icon: Any?, description: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) =
        UiEmit.node(composer, "Icon", modifier, NodeProps(contentDescription = description ?: (icon as? ImageVector)?.name), null)
}
object dt3 {
    @JvmStatic fun q(icon: Any?, composer: Any?, changed: Int) =
        UiEmit.node(composer, "Icon", null, NodeProps(contentDescription = (icon as? ImageVector)?.name), null)
}

/** Spacer(modifier). */
object BandDivider { @JvmStatic fun c(composer: Any?, modifier: Any?) = UiEmit.node(composer, "Spacer", modifier, NodeProps(), null) }
object LayoutFunctions { @JvmStatic fun spacer(composer: Any?, modifier: Any?) = BandDivider.c(composer, modifier)
    /**
     * Two-dimensional focus search (directions Left 3, Right 4, Up 5, Down 6): the target's children
     * lying wholly in the direction from rect, nearest first, each offered to onFound until it takes one.
     */
    @JvmStatic fun searchChildren(direction: Int, onFound: FocusCallback, target: FocusTarget, rect: LayoutRect): Boolean {
        fun distance(r: LayoutRect): Float? = when (direction) {
            3 -> rect.left - r.right
            4 -> r.left - rect.right
            5 -> rect.top - r.bottom
            6 -> r.top - rect.bottom
            else -> null
        }?.takeIf { it >= 0 }
        return target.children.mapNotNull { c -> distance(c.bounds)?.let { it to c } }
            .sortedBy { it.first }.any { onFound.onFound(it.second) }
    }
}


// ---- effects, state saving ----

/** A Saver: save and restore lambdas (rememberSaveable keeps the value while composed). */
open class SaverPair(@JvmField val save: Any?, kind: Int, @JvmField val restore: Any?)
object Savers { @JvmField val DEFAULT = SaverPair(null, 0, null) }
object Saveables {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, saver: Any?, init: Any?, composer: Any?, changed: Int, defaults: Int): Any? =
        Composer.of(composer).remember(*inputs) { (init as Function0<Any?>).invoke() }
}
class RememberKey

// ---- view models ----
/** ViewModelProvider.Factory built from initializers keyed by class. */
interface ViewModelFactory : ViewModelProvider.Factory
open class BaseViewModel : ViewModel()
class DefaultViewModel : BaseViewModel()

/** The CreationExtras an initializer receives. */
class ScopeHolder(@JvmField val extras: CreationExtras?) : androidx.compose.runtime.RememberObserver {
    /** The remembered coroutine scope of a screen, cancelled when the screen leaves. */
    @JvmField var scope: CoroutineScopeHandle? = null
    constructor(scope: CoroutineScopeHandle) : this(null as CreationExtras?) { this.scope = scope }
    override fun onRemembered() {}
    override fun onForgotten() { scope?.coroutineContext?.get(kotlinx.coroutines.Job)?.cancel() }
    override fun onAbandoned() = onForgotten()
}
object EmptyCreationExtras { @JvmField val INSTANCE: CreationExtras = CreationExtras.Empty }

class ViewModelFactoryBuilder(unused: Int) {
    private val initializers = LinkedHashMap<Class<*>, Function1<Any?, Any?>>()
    fun addInitializer(type: KClass<*>, initializer: Any?) { initializers[type.java] = initializer as Function1<Any?, Any?> }
    fun build(): ViewModelFactory = object : ViewModelFactory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val init = initializers[modelClass] ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
            return init.invoke(ScopeHolder(extras)) as T
        }
    }
}
object ViewModelHelper {
    @JvmStatic fun get(type: KClass<*>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras, composer: Any?): ViewModel =
        ViewModelProvider(owner.viewModelStore, factory, extras)[type.java as Class<ViewModel>]
}

// ---- drawing scopes (nothing is drawn) ----
open class PaintScope(private val size: Long = 0L, private val density: Float = 1f) {
    fun getSize(): Long = size
    fun dpToPx(dp: Float): Float = dp * density
    companion object {
        @JvmStatic fun drawLine(scope: PaintScope, color: Long, start: Long, end: Long, width: Float, flags: Int) {}
    }
}
object SizeUtil {
    @JvmStatic fun width(size: Long): Float = java.lang.Float.intBitsToFloat((size ushr 32).toInt())
    @JvmStatic fun height(size: Long): Float = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
    @JvmStatic fun same(size: Long, other: Long): Boolean = size == other
    /** Size(width, height). */
    @JvmStatic fun of(width: Float, height: Float): Long = Points.of(width, height)
}
object Points {
    @JvmStatic fun of(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
}

// ---- more widgets and values ----
/** A DrawScope: size and density only (nothing is drawn). */
/** The draw scope CanvasDrawScope implements; the UI stand-in's screens draw nothing through it. */
interface DrawScope : ScreenDensity {
    fun getDrawContext(): DrawContextImpl
    fun getLayoutDirection(): LayoutDirection
    fun getSize(): Long = getDrawContext().getSize()
    fun drawLine(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int)
    fun drawPath(path: PathShape, color: Long, style: DrawStyle)
    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: DrawStyle)
    fun drawCircle(radius: Float, color: Long, center: Long)
    fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long)
    fun drawRect(color: Long, topLeft: Long, size: Long, blendMode: Int)
    fun drawImageRect(image: BitmapImage, srcOffset: Long, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: ColorFilterValue?, filterQuality: Int)
    fun drawBrushPath(path: PathShape, brush: BrushBase?, alpha: Float, style: DrawStyle, blendMode: Int)
    fun dpToPx(dp: Float): Float = dp * getDensity()
    /** The UI stand-in draws nothing: a path with a plain style is not kept. */
    fun drawPath(path: Any?, color: Long, style: Any?) {}
    companion object {
        @JvmStatic fun drawWithDefaults(scope: DrawScope, color: Long, alpha: Float, topLeft: Long, mask: Int) {}
    }
}
class AndroidPathShape(@JvmField val internalPath: android.graphics.Path)
object PathFactory { @JvmStatic fun newPath(): AndroidPathShape = AndroidPathShape(android.graphics.Path()) }
object ScopeMetrics { @JvmStatic fun fractionOfWidth(scope: DrawScope, f: Float): Float = SizeUtil.width(scope.getSize()) * f }
class StrokeStyle(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int) : DrawStyle() {
    /** The default-argument form: mask bit 1 leaves the miter at its default 4. */
    constructor(width: Float, miter: Float, cap: Int, join: Int, mask: Int) : this(width, if (mask and 2 != 0) 4f else miter, cap, join)
}
object CoroutineContextKt {
    @JvmStatic fun longToColor(argb: Long): Long = argb
    /** An ARGB int as a packed sRGB colour (ARGB in the high 32 bits). */
    @JvmStatic fun argbToColor(argb: Int): Long = (argb.toLong() and 0xffffffffL) shl 32
    @JvmStatic fun toJavaClass(type: kotlin.reflect.KClass<*>): Class<*> = type.java
}
object Transitions {
    @JvmStatic fun enter(spec: Any?, mask: Int) = EnterTransitionSpec()
    @JvmStatic fun exit(spec: Any?, mask: Int) = ExitTransitionSpec()
    @JvmStatic fun fadeIn(spec: Any?, mask: Int) = EnterTransitionSpec()
}
/** A content transition: enter and exit together. */
class ContentTransform(@JvmField val enter: Any?, @JvmField val exit: Any?)
open class TransitionScope

/** PaddingValues. */
class Padding(@JvmField val horizontal: Float = 0f, @JvmField val vertical: Float = 0f)
object WindowModifiers { @JvmStatic fun withInsets(modifier: Any?): Modifier = Modifiers.keep(modifier) }
object RowScopes { @JvmStatic fun weighted(): Modifier = Modifier() }
object ModifierStyles { @JvmStatic fun apply(modifier: Any?, reverse: Boolean, style: Any?): Modifier = Modifiers.keep(modifier) }
object ScrollDefaults { @JvmField val defaultStyle = Any() }
/** A scrollable container: a Column holding the content. */
object ContainerUtils {
    @JvmStatic fun container(modifier: Any?, content: Any?, composer: Any?, changed: Int) =
        UiEmit.layout(composer, "Column", modifier, ColumnScopeInstance, content)
}
object DpPair {
    @JvmStatic fun getX(packed: Long): Float = SizeUtil.width(packed)
    @JvmStatic fun getY(packed: Long): Float = SizeUtil.height(packed)
}
object UiHelpers {
    // placeholders of the focus kinds of FocusKeyHandlerFunction (see AuthPending.kt; no job runs them)
    @JvmStatic fun hostView(node: FocusInteropNode): android.view.View = pending()
    @JvmStatic fun focusRect(owner: FocusOwnerHandle, ownerView: android.view.View, view: android.view.View): android.graphics.Rect = pending()
    @JvmStatic fun containsDescendant(parent: android.view.View, child: android.view.View): Boolean = pending()
    @JvmField val endArrangement = xn("End")
    @JvmField val startArrangement = xn("Start")
    /** An icon button that toggles: enabled shows it on. */
    @JvmStatic fun toggleIcon(modifier: Any?, onClick: Any?, enabled: Boolean, composer: Any?, changed: Int) =
        UiEmit.node(composer, "Toggle", modifier, NodeProps(onClick = onClick, tag = if (enabled) "on" else "off"), null)
}
object Buttons {
    /** IconButton(onClick, modifier, enabled, colors, content). */
    @JvmStatic fun iconButton(onClick: Any?, modifier: Any?, enabled: Boolean, colors: Any?, content: Any?, composer: Any?, changed: Int) =
        Widgets.button(onClick, modifier, true, composer, null, content)
}
object UiComponents {
    /** A text field with its value and change handler. */
    @JvmStatic fun textInputScreen(value: String?, onValueChange: Any?, composer: Any?, changed: Int) =
        UiEmit.node(composer, "TextField", null, NodeProps(value = value ?: "", onValueChange = onValueChange), null)

    @JvmStatic fun image(painter: Any?, description: String?, modifier: Any?, alignment: Any?, scale: Any?, alpha: Float,
                         composer: Any?, changed: Int, defaults: Int) =
        ComposableLambdaFactory.image(painter, description, modifier, alignment, scale, alpha, composer, changed, defaults)
}

/** Indications (ripples) only keep their parameters. */
class BorderModifier(@JvmField val bounded: Boolean, @JvmField val radius: Float, @JvmField val color: Any?) : Modifier()
class b03(@JvmField val bounded: Boolean, @JvmField val radius: Float, @JvmField val color: Long) : Modifier()
class wr3
object ColorDefaults { @JvmField val DEFAULTS = wr3() }
/** rememberUpdatedState(value). */
object FalsingModel {
    @JvmStatic fun rememberState(value: Any?, composer: Any?): MutableValue {
        val state = Composer.of(composer).remember { StateFactory.mutableStateOf(value, null) }
        state.setValue(value)
        return state
    }
}

/** CompositionLocals with a default factory (DefaultFactory). */
open class ug3(default: Any?) : ProvidableCompositionLocal(
    androidx.compose.runtime.staticCompositionLocalOf<Any?> { ComposeCalls.call0(default) })
class ElevationHolder(default: Any?) : ug3(default)
class ColorHolder(default: Any?) : ug3(default)

/** Corner sizes and shapes (Shapes: extraSmall..extraLarge). */
class DpCornerSize(@JvmField val size: Float)
class aa3 {
    @JvmField val a = RoundedCornerShape(8f)
    @JvmField val b = RoundedCornerShape(4f)
    @JvmField val c = RoundedCornerShape(4f)
    @JvmField val d = RoundedCornerShape(28f)
    @JvmField val e = RoundedCornerShape(16f)
}
object CoroutineScopeKt {
    /** coroutineScope(block) with an explicit continuation. */
    @JvmStatic fun coroutineScope(block: Any?, continuation: Continuation): Any? = callSuspend(continuation) { coroutineScope(block) }
    suspend fun coroutineScope(block: Any?): Any? = kotlinx.coroutines.coroutineScope { callBlock(block!!, this) }
    /** scope.isActive */
    @JvmStatic
    fun isActive(scope: kotlinx.coroutines.CoroutineScope?): Boolean = scope?.coroutineContext?.get(kotlinx.coroutines.Job)?.isActive ?: true
}
