// Helper objects that the project's files of several areas share under one name, each with
// the members its callers use (joins to the stdlib and platform; no behaviour of their own).
package unnamed

import livekit.org.webrtc.VideoSink

import livekit.org.webrtc.VideoFrame

import io.livekit.android.room.track.VideoTrack

import io.livekit.android.room.Room

import android.graphics.Canvas

import android.graphics.Bitmap

import android.content.pm.PackageManager

import android.content.ClipboardManager

import android.content.ClipData

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension

import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf

import kotlin.Pair

import java.lang.ref.SoftReference

import java.util.concurrent.atomic.AtomicReference

import android.view.contentcapture.ContentCaptureSession

import android.view.ViewGroup

import android.view.View

import android.view.KeyEvent

import android.content.Context

import android.graphics.RectF

import kotlinx.coroutines.flow.MutableSharedFlow

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.SupervisorJob

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.CoroutineStart

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.isActive

import kotlinx.coroutines.flow.StateFlow

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolver

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import java.util.WeakHashMap

import androidx.compose.runtime.structuralEqualityPolicy

import androidx.compose.runtime.State as RtState

import androidx.compose.runtime.SnapshotMutationPolicy

import androidx.compose.runtime.ScopeUpdateScope

import androidx.compose.runtime.RememberObserver

import androidx.compose.runtime.RecomposeScope

import androidx.compose.runtime.MutableState as RtMutableState

import androidx.compose.runtime.CompositionLocalMap as RtLocalMap

import androidx.compose.runtime.CompositionLocal as RtLocal

import androidx.compose.runtime.Composer as RtComposer

import kotlinx.coroutines.launch

import kotlinx.coroutines.Job

import kotlinx.coroutines.ExperimentalCoroutinesApi

import kotlin.coroutines.EmptyCoroutineContext

import java.util.concurrent.CancellationException

import java.lang.reflect.Method

import java.lang.reflect.Type

import kotlin.reflect.KClass

import java.io.IOException

import com.google.gson.stream.JsonWriter

import com.google.gson.stream.JsonToken

import com.google.gson.stream.JsonReader

import com.google.gson.reflect.TypeToken

import com.google.gson.TypeAdapterFactory

import com.google.gson.TypeAdapter

import com.google.gson.Gson

import androidx.lifecycle.viewmodel.CreationExtras

import androidx.lifecycle.ViewModelStoreOwner

import androidx.lifecycle.ViewModelProvider

import androidx.lifecycle.ViewModel

import androidx.compose.runtime.staticCompositionLocalOf

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object DimensionUtil {
    @JvmStatic fun combineFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
    @JvmStatic fun builderOf(first: String, a: Int, second: String, b: Int, third: String): StringBuilder =
        StringBuilder().append(first).append(a).append(second).append(b).append(third)
}

object EmptyItems : List<Any?> by emptyList() {
    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"
}

object Diagnostics {
    /** A when over an enum met no branch. */
    @JvmStatic fun reportUnknownBackend() {
        Log.w("CAMAPP", "unknown backend")
    }
    @JvmStatic
    fun reportError(): Nothing = throw IllegalStateException("Accessing invalid module descriptor")
}

/**
 * The horizontal divider here ignores thickness, color and changed and emits a "Divider" node with
 * default props, while Material 3's HorizontalDivider draws a line of the given thickness and
 * colour.
 */
object Dividers {
    /** HorizontalDivider(modifier, thickness, color). */
    @JvmStatic fun horizontal(modifier: Any?, thickness: Float, color: Long, composer: Any?, changed: Int) =
        UiEmit.node(composer, "Divider", modifier, NodeProps(), null)
}

object JvmSignatures {
    /** A method's name and JVM descriptor, "get(I)Ljava/lang/Object;". */
    @JvmStatic
    fun of(method: Method): String =
        method.name + ArrayJoins.joinToString(method.parameterTypes, "(", ")", JvmDescriptors.ofClass) + TypeDescriptors.of(method.returnType)
}

object StringUtil {
    /** startsWith (the third argument: ignore case). */
    @JvmStatic fun matches(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun replace(text: String, old: String, new: String): String = text.replace(old, new)

    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)

    /** The text followed by the number. */
    @JvmStatic fun withNumber(number: Int, text: String): String = text + number
}

object StateFactory {
    @JvmStatic fun create(value: Any?, policy: MutationPolicy): MutableValue = mutableStateOf(value, policy.policy)
    /** View.drawToBitmap(): the view drawn into a new ARGB_8888 bitmap (throws on a 0-sized view). */
    @JvmStatic fun drawToBitmap(view: android.view.View): android.graphics.Bitmap =
        android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
            .also { view.draw(android.graphics.Canvas(it)) }
    @JvmStatic fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>?): TypedMutableState<Any?> =
        TypedMutableState<Any?>(androidx.compose.runtime.mutableStateOf(value, policy ?: structuralEqualityPolicy()))

    /** collectAsState: a remembered state that follows the flow while the caller is composed. */
    @JvmStatic fun collectAsState(flowArg: Any?, initial: Any?, context: CoroutineContext?, composer: Any?, changed: Int, defaults: Int): TypedMutableState<Any?> {
        val c = Composer.of(composer)
        val flow = flowArg as Flow<Any?>
        val start = if (flow is StateFlow<*>) flow.value else initial
        val state = c.remember(flow) { mutableStateOf(start, null) }
        Effects.launched(c, arrayOf(flow, context)) {
            if (context == null || context == EmptyCoroutineContext) flow.collect { state.setValue(it) }
            else kotlinx.coroutines.withContext(context) { flow.collect { state.setValue(it) } }
        }
        return state
    }

    @JvmStatic fun asState(flow: Any?, composer: Any?): TypedMutableState<Any?> = collectAsState(flow, (flow as StateFlow<Any?>).value, null, composer, 0, 0)
    @JvmStatic
    fun singletonSet(element: Any?): Set<Any?> = setOf(element)
}

object ObjectsUtil {
    /** withContext(context, block) with an explicit continuation. */
    @JvmStatic fun runWith(context: kotlin.coroutines.CoroutineContext, block: Any, continuation: Any?): Any? =
        callSuspend(continuation) { kotlinx.coroutines.withContext(context) { callBlock(block, this) } }
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun isActive(context: kotlin.coroutines.CoroutineContext): Boolean = context[kotlinx.coroutines.Job]?.isActive ?: true
    @JvmStatic fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
    @JvmStatic fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
    /** The key's index among the first size sorted keys, or the inverse of where it would go. */
    @JvmStatic fun binarySearch(keys: LongArray, size: Int, key: Long): Int = java.util.Arrays.binarySearch(keys, 0, size, key)
    /** The D50 white point's XYZ, the colour connection space's. */
    @JvmField val defaultWhitePoint: FloatArray = WhitePoint(0.34567f, 0.35850f).toArray()
    /**
     * The composer argument is ignored, so composed modifier elements are not expanded against the
     * composition as Compose's materialize does; the result depends only on Modifiers.keep.
     */
    @JvmStatic fun materialize(composer: Any?, modifier: Any?): Modifier = Modifiers.keep(modifier)
    /** The confirm button's label in the "connect the device first" dialog. */
    @JvmField val g = ComposableLambda(-102, Labels.text("我知道了"), false)
    /** A receiver's content with its two slots (DelegatingFunction variant 0). */
    @JvmStatic fun render(receiver: Any?, modifier: Any?, callback: Any?, first: Any?, second: Any?, composer: Any?, changed: Int, defaults: Int) =
        UiEmit.node(composer, "Box", modifier, NodeProps()) { c ->
            UiEmit.invokeContent(first, receiver, c)
            UiEmit.invokeContent(second, receiver, c)
        }

    /** A title bar: the title and a back button that calls [onBack]. */
    @JvmStatic fun titleBar(title: String, onBack: Any?, modifier: Any?, color: Long, actions: Any?, composer: Any?, changed: Int, defaults: Int) {
        UiEmit.node(composer, "TitleBar", modifier, NodeProps()) { c ->
            Widgets.button(onBack, null, true, c, "返回")
            Widgets.text(title, null, c)
        }
    }
}

object JoinUtil {
    @JvmStatic fun toSet(items: Array<Any?>): Set<Any?> = linkedSetOf(*items)
    @JvmStatic
    fun singleElement(array: Array<*>): Any? = array.single()

    @JvmStatic
    fun arraySet(elements: Array<*>): Set<Any?> = elements.toSet()

    /**
     * The limit is fixed at -1, so every element is joined and the truncated text never appears,
     * unlike the stdlib joinTo, which accepts a limit and ends with truncated once that many
     * elements are written.
     */
    @JvmStatic
    fun joinTo(
        array: Array<*>, buffer: StringBuilder, separator: String, prefix: String, postfix: String,
        truncated: String, transform: (Any?) -> CharSequence,
    ): StringBuilder = array.joinTo(buffer, separator, prefix, postfix, -1, truncated, transform)
}

object HashUtils {
    @JvmStatic fun combineString(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic fun combineBoolean(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier
    @JvmStatic fun widthFraction(scope: PaintScope, f: Float): Float = SizeUtil.width(scope.getSize()) * f
}

object FocusDirectionUtil {
    // placeholders of the focus kinds of FocusKeyHandlerFunction (see AuthPending.kt; no job runs them)
    @JvmStatic fun toAndroidDirection(direction: Int): Int? = pending()
    @JvmStatic fun requestFocusInDirection(view: android.view.View, direction: Int?, rect: android.graphics.Rect?): Boolean = pending()
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> kotlin.Unit, mask: Int): BaseDeferred =
        FFlags.launch(scope, context, block, mask)

    @JvmStatic
    fun n0(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> kotlin.Unit, mask: Int): BaseDeferred =
        FFlags.launch(scope, context, block, mask)

    @JvmStatic fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
    @JvmStatic fun combine(enter: Any?, exit: Any?) = ContentTransform(enter, exit)
    /** DisposableEffect(key) with a compiled effect lambda. */
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Any?) = Effects.disposableLambda(composer, effect, key)
}

object FFlags {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> kotlin.Unit, mask: Int): BaseDeferred =
        BaseDeferred(scope.launch(context ?: EmptyCoroutineContext, block = block))
    /** LaunchedEffect(key) with a compiled suspend lambda. */
    @JvmStatic fun launchedEffect(composer: Any?, block: Any?, key: Any?) = Effects.launchedLambda(composer, block, key)
    /** The shape's start point as a path element. */
    @JvmStatic fun createStart(shape: PathShape): PathElement = PathElement(PathElement.START, shape)
    /** The shape's end point as a path element. */
    @JvmStatic fun createEnd(shape: PathShape): PathElement = PathElement(PathElement.END, shape)
    /** The shape's whole path as an element, or null when the path is empty. */
    @JvmStatic fun createPath(shape: PathShape): PathElement? = if (shape.path.isEmpty) null else PathElement(PathElement.PATH, shape)
}

object CoroutineScopes {
    /** Context.checkSelfPermission: 0 when granted. */
    @JvmStatic fun checkPermission(context: android.content.Context, permission: String): Int = context.checkSelfPermission(permission)
    @JvmField val s = RoundedCornerShape(0f)
    @JvmStatic fun createScope(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
    @JvmStatic fun create(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope = createScope(context)
    @JvmStatic fun isActive(scope: kotlinx.coroutines.CoroutineScope): Boolean = scope.coroutineContext[kotlinx.coroutines.Job]?.isActive ?: true
}

/**
 * The button member passes only onClick, modifier, enabled and content on, dropping shape, colors,
 * elevation, border and padding that Material's Button applies. The image member likewise drops
 * alignment, scale and alpha that Compose's Image applies.
 */
object ComposableLambdaFactory {
    /** The value of the first key the map holds. */
    @JvmStatic fun firstValue(map: Map<*, *>, vararg keys: String): String? = keys.firstNotNullOfOrNull { map[it] as String? }
    /** Whether a node reachable from the given ones matches. */
    @JvmStatic
    fun select(nodes: List<Any?>, neighbors: (Any?) -> Iterable<Any?>, predicate: (Any?) -> Boolean): Boolean =
        fold(nodes, neighbors, object : NodeHandler {
            var found = false

            override fun beforeChildren(node: Any?): Boolean {
                if (predicate(node)) found = true
                return !found
            }

            override fun result(): Any? = found
        }) as Boolean

    /** Walks from the given nodes; the handler decides whether to go on below a node, and the result. */
    @JvmStatic
    fun fold(nodes: List<Any?>, neighbors: (Any?) -> Iterable<Any?>, handler: NodeHandler): Any? {
        val visited = HashSet<Any?>()
        fun walk(node: Any?) {
            if (!visited.add(node)) return
            if (handler.beforeChildren(node)) neighbors(node).forEach(::walk)
            handler.afterChildren(node)
        }
        nodes.forEach(::walk)
        return handler.result()
    }
    @JvmStatic fun composableLambda(key: Int, block: Any?, composer: Any?): ComposableLambda = rememberComposableLambda(key, block, composer)
    @JvmStatic fun create(key: Int, block: Any?, composer: Any?): ComposableLambda = rememberComposableLambda(key, block, composer)
    @JvmStatic fun createLambda(key: Int, block: Any?, composer: Any?): ComposableLambda = rememberComposableLambda(key, block, composer)

    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, padding, content). */
    @JvmStatic fun button(onClick: Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
                     padding: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int) =
        Widgets.button(onClick, modifier, if (defaults and 4 != 0) true else enabled, composer, null, content)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha). */
    @JvmStatic fun image(painter: Any?, description: String?, modifier: Any?, alignment: Any?, scale: Any?, alpha: Float,
                     composer: Any?, changed: Int, defaults: Int) =
        UiEmit.node(composer, "Image", modifier, NodeProps(contentDescription = description, image = painter), null)
}

object CommonUtil {
    /** A Type's name as Java writes it, "java.lang.String[]" for an array class. */
    @JvmStatic
    fun typeName(type: Type): String = type.typeName
    @JvmStatic fun color(argb: Long): Long = argb
}

object Alignments {
    /** A flag source's neighbours: the declarations it overrides. */
    @JvmField
    val NEIGHBORS: (Any?) -> Iterable<Any?> = { (it as FlagSource).getOverridden() }
    @JvmField val TopStart = xn("TopStart")
    @JvmField val OverlayAlignment = xn("BottomCenter")
    @JvmField val center = xn("Center")
    @JvmField val centerHorizontally = xn("CenterHorizontally")
    @JvmField val topStart = xn("TopStart")
    @JvmField val topEnd = xn("TopEnd")
    @JvmField val topCenter = xn("TopCenter")
    @JvmField val bottomCenter = xn("BottomCenter")
    @JvmField val controlRowAlignment = xn("CenterVertically")
    @JvmField val titleRowAlignment = xn("CenterVertically")
    @JvmField val centerVertically = xn("CenterVertically")
    @JvmField val start = xn("Start")
    @JvmField val boxAlignment = TopStart
    @JvmField val columnAlignment = start
}

object ReflectionHolder {
    @JvmField
    val factory = ReflectionSupport()
}

object Outlines {
    @JvmStatic
    fun ordinal(kind: Int): Int = kind
    @JvmStatic fun applyKeyHash(hash: Int, composer: Any?, value: Int, setter: Any?) {
        val c = Composer.of(composer)
        c.updateRememberedValue(hash)
        c.apply(value, setter as Function2<Any?, Any?, Any?>)
    }
    @JvmStatic fun appendIntAndClose(builder: StringBuilder, value: Int, close: Char): String = builder.append(value).append(close).toString()
    @JvmStatic fun appendFloatAndClose(builder: StringBuilder, value: Float, close: Char): String = builder.append(value).append(close).toString()
}

object ComposerUtils {
    @JvmStatic fun appendAndClose(builder: StringBuilder, value: Int, close: Char): String = builder.append(value).append(close).toString()
    /** A point at (x * width, y). */
    @JvmStatic fun pointAt(scope: PaintScope, x: Float, y: Float): Long = Points.of(SizeUtil.width(scope.getSize()) * x, y)
    @JvmStatic fun d(composer: Any?): InteractionSource =
        InteractionSource().also { Composer.of(composer).updateRememberedValue(it) }
    @JvmStatic fun updateKeyHash(hash: Int, composer: Any?, value: Int, setter: Any?) = Outlines.applyKeyHash(hash, composer, value, setter)
    @JvmStatic fun updateChangedFlags(flags: Int): Int = ComposeUtils.updateChangedFlags(flags)
}

/**
 * The remember member builds a new source on every call and stores it, whereas Compose's remember
 * hands back the stored value on recomposition and builds one only on the first pass.
 */
object InteractionSources {
    /** remember { MutableInteractionSource() }'s first pass: a new source, remembered. */
    @JvmStatic fun remember(composer: Any?): i42 = i42().also { Composer.of(composer).updateRememberedValue(it) }
}

object WhenMappings {
    /** An enum's 1-based when-mapping index to its 0-based branch. */
    @JvmStatic fun branchOf(index: Int): Int = index - 1
}

object JsonTokenNames {
    /** The name of a JsonToken given by its 1-based index. */
    @JvmStatic
    fun of(token: Int): String = JsonToken.values()[token - 1].name
}

object SharedUtils {
    @JvmStatic fun toRect(bounds: LayoutRect): android.graphics.Rect = pending()
    @JvmStatic fun toRectF(rect: LayoutRect): android.graphics.RectF = android.graphics.RectF(rect.left, rect.top, rect.right, rect.bottom)
    @JvmStatic fun throwOnFailure(result: Any?) = ResultKt.throwOnFailure(result)
}

object ListsKt {
    @JvmStatic fun createPaint(): PaintWrapper = PaintWrapper()
    @JvmStatic
    fun asList(element: Any?): List<Any?> = listOf(element)

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.toList()
    /** Shows an overlay on host with the given placement, callback and style. */
    @JvmStatic fun show(state: OverlayState, host: OverlayHost, placement: Any?, callback: OverlayCallback, style: Any?) {
        state.placement = placement
        state.style = style
        state.callback = callback
        host.overlay = state
    }
    @JvmStatic fun hide(host: OverlayHost) { host.overlay = null }

    @JvmStatic
    fun listOfNotNull(element: Any?): List<Any?> = kotlin.collections.listOfNotNull(element)
}

object OffsetUtil {
    @JvmStatic fun adjust(offset: Long, by: Long): Long =
        CommonUtils.packOffset((offset shr 32).toInt() + (by shr 32).toInt(), offset.toInt() + by.toInt())
    @JvmField var warningIcon: LabelStyle? = null
}

object EmptyCollections {
    @JvmField val EMPTY_LIST: List<Any?> = emptyList()
    @JvmField
    val LIST: List<Any?> = emptyList()
}

object CommonUtils {
    @JvmStatic fun packOffset(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
}

object PositionResolver {
    /** The first node after target whose kind bits include kind, or null at the chain's end. */
    @JvmStatic fun nextMatching(target: ConstraintsValue, kind: Int): ConstraintsValue? {
        var node = target.child
        while (node != null && node.kindSet and kind == 0) node = node.child
        return node
    }
    /** The view model's viewModelScope (SuspendAction 3). */
    @JvmStatic fun scopeOf(viewModel: MeetingViewModel): kotlinx.coroutines.CoroutineScope = StreamScopes.scopeOf(viewModel)
    /** A delegated property's value. */
    @JvmStatic
    fun getValue(delegate: LazyValue, property: PropertyHandle): Any? = delegate.value.value

    @JvmStatic
    fun resolve(delegate: LazyValue, property: PropertyHandle): Any? = getValue(delegate, property)
}

object Arrangements {
    @JvmField val columnArrangement = SpacedArrangement(0f)
    @JvmField val centered = ArrangementValue("Center")
    @JvmField val spaceBetween = ArrangementValue("SpaceBetween")
    @JvmField val start = ArrangementValue("Start")
}

object Texts {
    /**
     * Only text and modifier reach the widget. Color, font size, weight, family, alignment, line
     * height, overflow, soft wrap, line limits and style are all ignored here, while Compose's
     * Text applies each of them.
     */
    @JvmStatic fun text(text: String?, modifier: Any?, color: Long, fontSize: Long, weight: Any?, family: Long, align: Any?, lineHeight: Long,
                        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int) =
        Widgets.text(text, modifier, composer)
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

