/*
 * Joins and helper members that the Compose-internal pieces call on names OTHER areas also define
 * (the UI stand-in's ComposeJoins.kt/UiWidgets.kt, lib-core's Serialization.kt, lib-reflect's
 * ReflectStdlib.kt, auth's and device's joins). Same meaning as theirs; at merge these members move
 * into the owners' objects and this file is dropped.
 */
@file:Suppress("unused", "ClassName", "FunctionName")

package unnamed

import android.graphics.RectF

/** Compiled lambdas extend kotlin's Lambda with their arity (the UI stand-in's ComposeJoins.kt). */
abstract class BaseLambda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)
abstract class LambdaWithArity(arity: Int) : BaseLambda(arity)
interface ActionCallback : Function0<Any?>
object ObjectEquality { @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b }

/** toString helpers: append the last value and the closing character. */
object Outlines {
    @JvmStatic fun appendIntAndClose(builder: StringBuilder, value: Int, close: Char): String = builder.append(value).append(close).toString()
    @JvmStatic fun appendFloatAndClose(builder: StringBuilder, value: Float, close: Char): String = builder.append(value).append(close).toString()
}
object ComposerUtils {
    @JvmStatic fun appendAndClose(builder: StringBuilder, value: Int, close: Char): String = builder.append(value).append(close).toString()
}
object sc { @JvmStatic fun j(builder: StringBuilder, value: Float, close: Char): String = builder.append(value).append(close).toString() }

/** hashCode mixing: (hash + value's hash) * factor (lib-core's vs0 has g). */
object vs0 {
    @JvmStatic fun c(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun g(value: Int, prefix: String): String = prefix + value
}

/** A rectangle in pixels (auth's and device's joins have the same). */
class LayoutRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
object SharedUtils { @JvmStatic fun toRectF(rect: LayoutRect): RectF = RectF(rect.left, rect.top, rect.right, rect.bottom) }


/** A packed ARGB colour as the UI stand-in's UiWidgets.kt keeps it. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        @JvmField val BLACK: Long = CoroutineContextKt.argbToColor(0xFF000000.toInt())
        @JvmStatic fun sameColor(a: Long, b: Long): Boolean = a == b
    }
}

/** A packed size: width in the high 32 bits, height in the low, as float bits. */
object SizeUtil {
    @JvmStatic fun width(size: Long): Float = java.lang.Float.intBitsToFloat((size shr 32).toInt())
    @JvmStatic fun height(size: Long): Float = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
}

/** An ARGB int as a packed sRGB colour (ARGB in the high 32 bits). */
object CoroutineContextKt { @JvmStatic fun argbToColor(argb: Int): Long = (argb.toLong() and 0xffffffffL) shl 32 }

object Failures {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw kotlin.NoWhenBranchMatchedException()
}

/** A new platform-backed paint (lib-reflect's ReflectStdlib.kt has ListsKt with other members). */
object ListsKt { @JvmStatic fun createPaint(): PaintWrapper = PaintWrapper() }

/** (Any?) -> Any? under the names the UI stand-in's ComposeJoins.kt gives it. */
interface UnaryFunction : Function1<Any?, Any?>
interface UnaryCallback : UnaryFunction

/** Int offsets: the offset moved by a placement offset (both packed x high, y low). */
object OffsetUtil {
    @JvmStatic fun adjust(offset: Long, by: Long): Long =
        CommonUtils.packOffset((offset shr 32).toInt() + (by shr 32).toInt(), offset.toInt() + by.toInt())
}

/** Unit under the name the UI stand-in's ComposeJoins.kt gives it. */
object UnitValue

// ---- names other areas define with other members or as another kind (see the report) ----

/** lib-reflect's EmptyCollections (LIST) also has this list. */
object EmptyCollections { @JvmField val EMPTY_LIST: List<Any?> = emptyList() }

class StrokeStyle(@JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int) : DrawStyle()

/** Sets a paint's shader or colour for a size; DEFAULT_DENSITY is density 1, font scale 1. */
abstract class BrushBase {
    abstract fun applyTo(alpha: Float, size: Long, paint: PaintWrapper)
    companion object {
        @JvmField val DEFAULT_DENSITY: ScreenDensity = object : ScreenDensity {
            override fun getDensity() = 1f
            override fun getFontScale() = 1f
        }
    }
}

object CommonUtils { @JvmStatic fun packOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL) }

object PositionResolver {
    /** The first node after target whose kind bits include kind, or null at the chain's end. */
    @JvmStatic fun nextMatching(target: ConstraintsValue, kind: Int): ConstraintsValue? {
        var node = target.child
        while (node != null && node.kindSet and kind == 0) node = node.child
        return node
    }
}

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
}

