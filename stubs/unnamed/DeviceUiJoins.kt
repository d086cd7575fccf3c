/*
 * Plain UI stand-in, device pages: the widget, layout, colour, shape and transition names that
 * QrGuideContent and DispatchingAction call, handing on to the stand-in's widgets (UiWidgets.kt).
 * Text fields, buttons and spacers emit nodes; colours, shapes and transitions are kept as values
 * and draw nothing. Also the lazy-list item pieces and the LiveKit track renderer under the names
 * DispatchingAction gives them.
 */
@file:Suppress("UNCHECKED_CAST", "ClassName", "unused", "UNUSED_PARAMETER")

package unnamed

import io.livekit.android.room.track.VideoTrack
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

/** Unit as DispatchingAction names it. */
class UnitResult private constructor() {
    companion object { @JvmField val INSTANCE = UnitResult() }
}

/** when-branch failure. */
object ExceptionHelper { @JvmStatic fun b(): Nothing = throw kotlin.NoWhenBranchMatchedException() }

/** The node factory under the name QrGuideContent types it by. */
class UiNodeFactory : ApiFactoryNode()

object NodeUpdaters { @JvmStatic fun set(composer: Any?, setter: Any?, value: Any?) = ComposerSetters.set(composer, setter, value) }
object KeyHashUpdater {
    @JvmStatic fun update(hash: Int, composer: Any?, value: Int, setter: Any?) = Outlines.applyKeyHash(hash, composer, value, setter)
}
object BoxPolicies { @JvmStatic fun forAlignment(alignment: Any?, propagate: Boolean): vx1 = vx1("Box") }

/** Modifier.Companion under the name QrGuideContent reads. */
class EmptyModifier private constructor() : Modifier() {
    companion object { @JvmField val INSTANCE = EmptyModifier() }
}
object Scrolling {
    @JvmStatic fun rememberScrollState(composer: Any?): Any = Composer.of(composer).remember { Any() }
    @JvmStatic fun verticalScroll(modifier: Any?, state: Any?): Modifier = Modifiers.keep(modifier)
}
object Clipping { @JvmStatic fun clip(modifier: Any?, shape: Any?): Modifier = Modifiers.keep(modifier) }
class RoundedShape(@JvmField val radius: Float)
object RoundedShapes { @JvmStatic fun rounded(radius: Float) = RoundedShape(radius) }
object Spacers { @JvmStatic fun spacer(composer: Any?, modifier: Any?) = BandDivider.c(composer, modifier) }

class TextAlignment(@JvmField val align: Int)

class TextFieldColorSet(@JvmField val text: Long, @JvmField val container: Long)
object FieldColorDefaults {
    @JvmStatic fun colors(text: Long, unfocusedText: Long, container: Long, unfocusedContainer: Long, line: Long, unfocusedLine: Long, composer: Any?) =
        TextFieldColorSet(text, container)
}
/** PasswordVisualTransformation: the field shows dots for the value. */
class PasswordMask
class KeyboardConfig(@JvmField val keyboardType: Int)
object TextFields {
    /** TextField(value, onValueChange, modifier, enabled, textStyle, label, visualTransformation, keyboardOptions, ...); bit 3 of defaults = enabled takes its default (true). */
    @JvmStatic fun textField(value: String?, onValueChange: Any?, modifier: Any?, enabled: Boolean, style: Any?, label: Any?, mask: Any?,
                             keyboard: Any?, actions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Any?, colors: Any?,
                             composer: Any?, changed: Int, changed1: Int, defaults: Int) =
        UiEmit.node(composer, "TextField", modifier, NodeProps(value = value ?: "", onValueChange = onValueChange, enabled = enabled || defaults and 8 != 0,
            tag = if (mask is PasswordMask) "password" else null)) { c -> UiEmit.invokeContent(label, null, c) }
}

class ButtonColorSet(@JvmField val container: Long, @JvmField val content: Long)
object ButtonDefaultValues {
    @JvmField val contentPadding = ColumnScope()
    @JvmStatic fun colors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Any?, changed: Int) =
        ButtonColorSet(container, content)
}

// ---- transitions (no animation: kept as values) ----
class MotionSpec(@JvmField val kind: Int)
object MotionSpecs { @JvmStatic fun create(kind: Int, threshold: Any?) = MotionSpec(kind) }
object Origins { @JvmField val defaultOrigin: Long = 0L }
class ScaleSpec(@JvmField val scale: Float, @JvmField val origin: Long, @JvmField val spec: MotionSpec)
class TransitionData(fade: Any?, slide: Any?, size: Any?, @JvmField val scale: ScaleSpec?, hold: Any?, mask: Int)
class ExitSpec(@JvmField val data: TransitionData) : ExitTransitionSpec()

// ---- LazyList items (DispatchingAction 3): the intervals a LazyColumn's content registers ----
class IntervalList {
    @JvmField val intervals = ArrayList<kotlin.Pair<Int, ImeRequestState>>()
    fun addItems(count: Int, interval: ImeRequestState) { intervals.add(kotlin.Pair(count, interval)) }
}
class LazyListIntervalContent { @JvmField val delegate = IntervalList() }
/** The key of an item: its index when the list gives none. */
class IndexedLambda(kind: Int) : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = p1 }
class ItemTypeFactory(private val key: Function1<Any?, Any?>, kind: Int, private val list: List<*>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = key.invoke(p1)
}
class ItemContentFactory(kind: Int, private val list: List<*>) : Function1<Any?, Any?> { override fun invoke(p1: Any?): Any? = null }
/** An item's body: the item content with the list's element at the index. */
class ItemBodyFactory(private val list: List<*>, private val content: UnaryFunction, kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val item = content.invoke(list[index as Int])
        return if (item != null && item !== kotlin.Unit) ComposeCalls.call(item, composer, 0) else item
    }
}
class ItemComposableLambda(key: Int, block: Any?, tracked: Boolean) : ComposableLambda(key, block, tracked)

