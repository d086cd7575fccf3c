/*
 * Names the flow and interaction pieces use (ScopedTask, CollectFlowCoroutine, PressFeedbackSuspend,
 * AnimateValueLambda, TimedAttempt, TransformCoroutine, CancellableWork): plain classes of our own
 * with the members those files call, joined to kotlinx.coroutines where it does the work. No
 * drawing, frames or animation: an animation jumps to its end, as the UI stand-in does.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import android.view.View
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull

// ---- transformLatest: TransformLatestFlow is the flow, CollectFlowCoroutine its two bodies, ScopedTask its collector ----

/** transformLatest(l, m): each upstream value of l runs m, cancelling the run of the value before. */
class TransformLatestFlow(@JvmField val l: Flow<Any?>, transform: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Any?) -> Unit) : Flow<Any?> {
    @JvmField val m = transform as Function3<Any?, Any?, Any?, Any?>

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        kotlinx.coroutines.coroutineScope { callBlock(CollectFlowCoroutine(this@TransformLatestFlow, LatestCollector(collector), null), this) }
    }
}

/** The downstream collector under both names the two bodies read it by. */
class LatestCollector(downstream: FlowCollector<*>) : FlowEmitter, FlowCollector<Any?> {
    private val downstream = downstream as FlowCollector<Any?>
    override suspend fun emit(value: Any?) = downstream.emit(value)
    override fun emit(value: Any?, continuation: Continuation): Any? = callSuspend(continuation) { downstream.emit(value) }
}

/** ScopedTask hands the downstream over as a collector; the coroutine keeps it as a FlowEmitter. */
fun CollectFlowCoroutine(owner: TransformLatestFlow, block: FlowCollector<*>, value: Any?, completion: Continuation?) =
    CollectFlowCoroutine(owner, block as? FlowEmitter ?: LatestCollector(block), value, completion)

/** Flow.collect with an explicit continuation. */
fun Flow<*>.collect(collector: FlowCollector<*>, continuation: Continuation): Any? =
    callSuspend(continuation) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

// ---- interactions (press, hover, focus) and the indicator that shows them ----

class PressEvent(@JvmField val position: Long) : Listener
class PressReleased(@JvmField val press: PressEvent) : Listener
class PressCancelEvent(@JvmField val press: PressEvent) : Listener
typealias PressStarted = PressEvent
typealias PressCancelled = PressCancelEvent
class HoverEntered : Listener
class HoverExited(@JvmField val enter: HoverEntered) : Listener
class FocusGained : Listener
class FocusLost(@JvmField val focus: FocusGained) : Listener

/** An interaction source: what is emitted reaches the collectors of interactions. */
class InteractionEmitter {
    @JvmField val interactions = MutableSharedFlow<Listener>(extraBufferCapacity = 16)
    suspend fun emit(interaction: Listener) = interactions.emit(interaction)
}

/** The pressed/hovered/focused flags an indication draws; redraws counts the draw invalidations. */
open class InteractionIndicator {
    var pressed = false
    var hovered = false
    var focused = false
    @JvmField var redraws = 0
}
object DrawInvalidator { @JvmStatic fun invalidate(indicator: InteractionIndicator) { indicator.redraws++ } }

// ---- overlays (ScopedTask kind 1) ----

open class OverlayHost {
    @JvmField var attached = false
    @JvmField var overlay: OverlayState? = null
    fun isAttached() = attached
}
class OverlayConfig(@JvmField val style: Any?, private val placement: Any?) { fun placement() = placement }
interface OverlayCallback
/** What an overlay shows with, kept on its host while it is shown. */
class OverlayState {
    @JvmField var placement: Any? = null
    @JvmField var style: Any? = null
    @JvmField var callback: OverlayCallback? = null
}

// ---- the node chain a press walks (Modifier nodes of layout nodes) ----

typealias ChainNode = ModifierNode
typealias DelegatingChainNode = DelegatingNode
typealias NodeStack = NodeVector

interface KeyedNode { val traverseKey: Any? }
/** A scrollable container's node, found by its traverse key. */
class ScrollableContainer : ModifierNode(), KeyedNode {
    init { kindSet = 0x40000 }
    override val traverseKey: Any? get() = TRAVERSE_KEY
    companion object { @JvmField val TRAVERSE_KEY = Any() }
}
class NodeChain(@JvmField val head: ModifierNode, @JvmField val tail: ModifierNode)
class LayoutTreeNode(@JvmField val nodes: NodeChain, @JvmField val parent: LayoutTreeNode?)
/** A clickable's node: its layout node, the view that hosts it and its open press. */
class ClickableNode : ModifierNode() {
    @JvmField var layoutNode: LayoutTreeNode? = null
    @JvmField var view: View? = null
    @JvmField var pressInteraction: PressEvent? = null
}
fun requireLayoutNode(node: ClickableNode): LayoutTreeNode = node.layoutNode ?: throwIllegalStateException("no layout node")
fun requireView(node: ClickableNode): View = node.view ?: throwIllegalStateException("no view")
fun popOrNull(stack: NodeStack?): ChainNode? = NodeTraversal.pop(stack)
fun throwIllegalStateException(message: String): Nothing = CoreUtils.throwIllegalState(message)
object ClickTiming { @JvmField val TAP_INDICATION_DELAY = android.view.ViewConfiguration.getTapTimeout().toLong() }
suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

// ---- scrolling by animation ----

interface ScrollSession
interface ScrollController {
    fun axisValue(offset: Long): Float
    fun scrollBy(session: ScrollSession, delta: Float): Float
}
class FloatBox(@JvmField var value: Float = 0f)
/** animate(from, to): the stand-in has no frames, so the one frame it gives is the target (velocity 0). */
fun animate(initialValue: Float, targetValue: Float, block: (value: Float, velocity: Float) -> Unit) = block(targetValue, 0f)

// ---- AnimateValueLambda: an animation's owner and its timeline ----

open class AnimationOwner {
    @JvmField var pendingAnimation: Any? = null
    @JvmField var currentValue: Any? = null
    @JvmField var value: Any? = null
    @JvmField var startTime = 0L
    @JvmField var durationScale = 1f
    @JvmField val listeners = ArrayList<(Any?) -> Unit>()
    private var done = CompletableDeferred<Unit>()
    fun reset() { startTime = 0L; done = CompletableDeferred() }
    fun setDuration(scale: Float) { durationScale = scale }
    /** Starts the run and tells each listener the value. */
    suspend fun run() {
        startTime = System.nanoTime()
        listeners.forEach { it(value) }
        done.complete(Unit)
    }
    /** Waits for a started run; with no listeners nothing runs. */
    suspend fun await() { if (listeners.isNotEmpty()) done.await() }
    fun finish() { currentValue = value; pendingAnimation = null }
}
class TransitionTimeline {
    @JvmField var value: Any? = null
    @JvmField var timeNanos = 0L
    @JvmField var scale = 1f
    fun set(value: Any?) { this.value = value }
    fun snapTo(timeNanos: Long) { this.timeNanos = timeNanos }
    fun setScale(scale: Float) { this.scale = scale }
}

// ---- TimedAttempt: an owner's attempt, bounded by a timeout ----

class AttemptConfig(@JvmField val data: Any?) { fun toConfig() = AttemptConfig(data) }
fun interface AttemptFactory<T> { fun build(input: T): AttemptConfig }
/** What an attempt aims at, and the work that reaches it. */
class AttemptRequest(@JvmField val value: Any?, @JvmField val work: suspend () -> Any)
class AttemptContext(
    @JvmField val id: Any?, @JvmField var value: Any?, @JvmField var config: AttemptConfig,
    @JvmField val stamp: Long, @JvmField var endStamp: Long, @JvmField val flag: Boolean,
)
class AttemptResult(@JvmField val reason: Int, @JvmField val flags: Int, @JvmField val context: AttemptContext)
open class AttemptOwner<T : Any, R : Any>(@JvmField val factory: AttemptFactory<T>, @JvmField val context: AttemptContext) {
    @JvmField val valueState = MutableStateFlow<Any?>(null)
    @JvmField val readyState = MutableStateFlow(false)
    fun release() { readyState.value = false }

    /** Runs the request's work for at most timeoutMs, then hands the outcome (null when out of time) to callback. */
    suspend fun awaitWithTimeout(attempt: AttemptContext, request: AttemptRequest, timeoutMs: Long, callback: AttemptCallback<R>) {
        val outcome = withTimeoutOrNull(timeoutMs) { request.work() }
        attempt.endStamp = System.nanoTime()
        callback.invoke(outcome)
    }
}
/** Marks timedOut when there is no outcome; otherwise the value is the attempt's and the owner's, and onComplete gets it. */
class AttemptCallback<R : Any>(
    private val owner: AttemptOwner<*, R>, private val attempt: AttemptContext,
    private val onComplete: (R) -> Unit, private val timedOut: BooleanRef, kind: Int,
) {
    fun invoke(outcome: Any?) {
        if (outcome == null) { timedOut.element = true; return }
        attempt.value = outcome
        owner.context.value = outcome
        onComplete(outcome as R)
    }
}
fun BooleanRef.get(): Boolean = element

// ---- TransformCoroutine ----

/** Options TransformCoroutine hands on to its transformer. */
interface TransformOptions
fun interface Transformer { suspend fun transform(scope: CoroutineScope, primary: Any?, secondary: Any?, options: TransformOptions, scale: Float) }
/** TransformCoroutine's body in its own scope (the last argument is the compiled lambda's completion). */
class TransformBody(
    private val primary: Any?, private val secondary: Any?, private val transformer: Transformer,
    private val options: TransformOptions, private val scale: Float, completion: Any?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) = transformer.transform(scope, primary, secondary, options, scale)
}

// ---- CancellableWork ----

typealias MotionContext = kotlin.coroutines.CoroutineContext
enum class MotionStatus { IDLE }
/** The moving thing and where its status is shown. */
class MotionState(@JvmField val target: Any?, @JvmField val statusSink: TypedMutableState<MotionStatus>?)
interface MotionStep
interface MotionOptions
fun interface MotionAction {
    suspend fun perform(target: Any?, spec: MotionSpec, options: MotionOptions, primary: MotionStep, fallback: MotionStep)
}
object MotionDefaults { @JvmField val scale = 1f }
/** CancellableWork's block: the action on the target (the last argument is the compiled lambda's completion). */
class MotionBlock(
    private val fallback: MotionStep, private val target: Any?, private val spec: MotionSpec, private val options: MotionOptions,
    private val primary: MotionStep, private val action: MotionAction, completion: Any?,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) = action.perform(target, spec, options, primary, fallback)
}
