/*
 * Compose adapter (a join, not a renderer): the project's compiled-form composables call the
 * REAL androidx.compose.runtime Composer through this class, under every name and spelling the
 * files use (Composer, ComposeContext, UiComposer, ComposerHandle). Restart scopes,
 * composable lambdas, remember, state and effects all hand on to the runtime.
 */
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName", "unused", "PropertyName")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("ComposeAdapterKt")

package unnamed

import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer as RtComposer
import androidx.compose.runtime.CompositionLocal as RtLocal
import androidx.compose.runtime.CompositionLocalMap as RtLocalMap
import androidx.compose.runtime.MutableState as RtMutableState
import androidx.compose.runtime.State as RtState

/** The adapter over the runtime's Composer; [inserting]/[O] and [compoundKeyHash]/[P] are kept current. */
open class Composer(@JvmField val real: RtComposer) {
    @JvmField var inserting = false
    @JvmField var O = false
    @JvmField var compoundKeyHash = 0
    @JvmField var P = 0
    /** The composition's coroutine context for tasks remembered by hand (LaunchedTask). */
    @JvmField val parentContext = ParentContext(this)

    fun sync(): Composer {
        inserting = real.inserting; O = inserting
        compoundKeyHash = real.compoundKeyHash; P = compoundKeyHash
        return this
    }

    fun isInserting(): Boolean = sync().inserting
    fun getSkipping(): Boolean = real.skipping
    fun skipping(): Boolean = real.skipping
    fun D(): Boolean = real.skipping
    fun skipToGroupEnd() { real.skipToGroupEnd(); sync() }
    fun R() = skipToGroupEnd()

    fun startRestartGroup(key: Int): Composer { real.startRestartGroup(key); return sync() }
    fun Y(key: Int): Composer = startRestartGroup(key)
    fun endRestartGroup(): RestartScope? { val s = real.endRestartGroup(); sync(); return s?.let { RestartScope(it) } }
    fun u(): RestartScope? = endRestartGroup()

    fun rememberedValue(): Any? {
        val v = real.rememberedValue()
        return if (v === RtComposer.Empty) ComposerMarkers.EMPTY else v
    }
    fun M(): Any? = rememberedValue()
    fun updateRememberedValue(value: Any?) { real.updateRememberedValue(value); sync() }
    fun g0(value: Any?) = updateRememberedValue(value)

    fun changed(value: Any?): Boolean = real.changed(value)
    fun changed(value: Boolean): Boolean = real.changed(value)
    fun changed(value: Int): Boolean = real.changed(value)
    fun changed(value: Long): Boolean = real.changed(value)
    fun changed(value: Float): Boolean = real.changed(value)
    fun changed(value: Double): Boolean = real.changed(value)
    fun changedInstance(value: Any?): Boolean = real.changedInstance(value)
    fun changedInt(value: Int): Boolean = real.changed(value)
    fun changedLong(value: Long): Boolean = real.changed(value)
    fun changedBoolean(value: Boolean): Boolean = real.changed(value)
    fun f(value: Any?): Boolean = real.changed(value)
    fun f(value: Int): Boolean = real.changed(value)
    fun f(value: Long): Boolean = real.changed(value)
    fun h(value: Any?): Boolean = real.changedInstance(value)
    fun g(value: Boolean): Boolean = real.changed(value)
    fun c(value: Float): Boolean = real.changed(value)
    fun d(value: Int): Boolean = real.changed(value)
    fun e(value: Long): Boolean = real.changed(value)

    fun startReplaceGroup(key: Int) { real.startReplaceGroup(key); sync() }
    fun W(key: Int) = startReplaceGroup(key)
    fun startReplaceableGroup(key: Int) { real.startReplaceableGroup(key); sync() }
    fun startMovableGroup(key: Int, dataKey: Any?) { real.startMovableGroup(key, dataKey); sync() }
    /** A keyed (movable) group: the data key identifies the group among its siblings. */
    fun startKeyedGroup(key: Int, kind: Int, dataKey: Any?, unused: Any?) = startMovableGroup(key, dataKey)
    fun endMovableGroup() { real.endMovableGroup(); sync() }
    fun endReplaceGroup() { real.endReplaceGroup(); sync() }
    fun endReplaceableGroup() { real.endReplaceableGroup(); sync() }

    /** end(true) closes a node, end(false) a replace group. */
    fun end(node: Boolean) { if (node) real.endNode() else real.endReplaceGroup(); sync() }
    fun q(node: Boolean) = end(node)
    fun endGroup(node: Boolean) = end(node)
    fun endReplaceableGroup(node: Boolean) = end(node)

    fun startNode() { real.startNode(); sync() }
    fun startReusableNode() { real.startReusableNode(); sync() }
    fun a0() = startReusableNode()
    fun createNode(factory: Function0<*>) { real.createNode(factory); sync() }
    fun l(factory: Function0<*>) = createNode(factory)
    fun useNode() { real.useNode(); sync() }
    fun j0() = useNode()
    fun endNode() { real.endNode(); sync() }
    fun <V, T> apply(value: V, block: Function2<T, V, Any?>) {
        real.apply<V, T>(value) { v -> block.invoke(this, v) }
    }

    fun currentCompositionLocalMap(): ContentScopeMeasurer = ContentScopeMeasurer(real.currentCompositionLocalMap)
    fun m(): ContentScopeMeasurer = currentCompositionLocalMap()
    fun localMap(): ContentScopeMeasurer = currentCompositionLocalMap()
    fun currentLocalMap(): ContentScopeMeasurer = currentCompositionLocalMap()
    fun currentLocals(): ContentScopeMeasurer = currentCompositionLocalMap()

    fun consume(local: Any?): Any? = real.consume(CompositionLocals.unwrap(local))
    fun k(local: Any?): Any? = consume(local)

    companion object {
        private val adapters = WeakHashMap<RtComposer, Composer>()

        /** The adapter for a runtime composer (or the adapter itself), fields brought up to date. */
        @JvmStatic
        fun of(composer: Any?): Composer = when (composer) {
            is Composer -> composer.sync()
            is RtComposer -> synchronized(adapters) { adapters.getOrPut(composer) { ComposerHandle(composer) } }.sync()
            else -> throw IllegalArgumentException("not a composer: $composer")
        }
    }
}

open class ComposeContext(real: RtComposer) : Composer(real)
open class UiComposer(real: RtComposer) : ComposeContext(real)
class ComposerHandle(real: RtComposer) : UiComposer(real)

/** The current composition locals, as the node setters receive them. */
open class CompositionLocalMap(@JvmField val real: RtLocalMap)
open class LocalMap(real: RtLocalMap) : CompositionLocalMap(real)
class ContentScopeMeasurer(real: RtLocalMap) : LocalMap(real)

/**
 * The restart scope endRestartGroup returns. The files assign its block to a field
 * (updateScope, updateBlock or d); the runtime calls it when the scope recomposes.
 */
open class ScopeUpdateRecord(scope: ScopeUpdateScope) {
    @JvmField var updateScope: Any? = null
    @JvmField var updateBlock: Any? = null
    @JvmField var d: Any? = null

    init {
        scope.updateScope { composer, changed ->
            val block = updateScope ?: updateBlock ?: d
            if (block != null) ComposeCalls.call(block, Composer.of(composer), changed)
        }
    }
}
class RestartScope(scope: ScopeUpdateScope) : ScopeUpdateRecord(scope)

/** The runtime's empty slot, as the adapter's rememberedValue returns it. */
open class EmptyValue : ComposeConstant()
open class EmptySentinel : EmptyValue()
class EmptyMarker : EmptySentinel() {
    override fun toString() = "Empty"
}

object ComposerMarkers { @JvmField val EMPTY = EmptyMarker() }
object ComposerCompanion { @JvmField val Empty: EmptyMarker = ComposerMarkers.EMPTY }
object ComposerDefaults { @JvmField val EMPTY: EmptyMarker = ComposerMarkers.EMPTY }
object SlotMarkers { @JvmField val EMPTY: EmptyMarker = ComposerMarkers.EMPTY }
object ContentDefaults {
    @JvmField val a: EmptyMarker = ComposerMarkers.EMPTY
    @JvmField val EMPTY: EmptyMarker = ComposerMarkers.EMPTY
    @JvmField val DEFAULT_ENTRY: ContentEntry = ContentEntry()
}
class ContentEntry

/** remember(keys) { factory } over the adapter's slots. */
fun <T> Composer.remember(vararg keys: Any?, factory: () -> T): T {
    var invalid = false
    for (k in keys) invalid = invalid or changed(k)
    val v = rememberedValue()
    if (!invalid && v !== ComposerMarkers.EMPTY) return v as T
    return factory().also { updateRememberedValue(it) }
}

/** Changed-flag helpers of compiled Compose (updateChangedFlags keeps the "same"/"different" bits). */
object ComposeUtils {
    @JvmStatic fun updateChangedFlags(flags: Int): Int {
        val lowBits = flags and 0x9249249
        val highBits = flags and 0x12492492
        return (flags and 0x36db6db6.inv()) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    /** painterResource(id): a painter naming its resource. */
    @JvmStatic fun r(resId: Int, composer: Any?): Painter = Painter(resId)
}
object ComposeSupport {
    @JvmStatic fun applyKeyHash(hash: Int, composer: Any?, value: Int, setter: Any?) = Outlines.applyKeyHash(hash, composer, value, setter)
    /** remember { MutableInteractionSource() } as the files spell it (the caller read the slot first). */
    @JvmStatic fun newInteractionSource(composer: Any?): InteractionSource = ComposerUtils.d(composer)
    @JvmStatic fun updateChangedFlags(flags: Int) = ComposeUtils.updateChangedFlags(flags)
    @JvmStatic fun painterResource(resId: Int, composer: Any?): Painter = Painter(resId)
}

/**
 * A composable lambda (the runtime's ComposableLambdaImpl in compiled form): a restart group with
 * its key around the block; replacing the block invalidates the scopes that called it.
 */
open class ComposableLambda(@JvmField val key: Int, block: Any?, @JvmField val tracked: Boolean) :
    Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    @JvmField var block: Any? = block
    private val scopes = ArrayList<RecomposeScope>()

    fun update(newBlock: Any?) {
        if (block !== newBlock) {
            block = newBlock
            if (tracked) { scopes.forEach { it.invalidate() }; scopes.clear() }
        }
    }

    private fun call(composerArg: Any?, changed: Int, args: Array<Any?>): Any? {
        val c = Composer.of(composerArg).startRestartGroup(key)
        if (tracked) c.real.recomposeScope?.let { s -> if (scopes.none { it === s }) scopes.add(s) }
        val b = block
        val result = when (args.size) {
            0 -> ComposeCalls.call(b, c, changed)
            1 -> ComposeCalls.call(b, args[0], c, changed)
            2 -> ComposeCalls.call(b, args[0], args[1], c, changed)
            else -> ComposeCalls.call(b, args[0], args[1], args[2], c, changed)
        }
        c.endRestartGroup()?.updateScope = { nc: Any?, _: Any? ->
            call(nc, ComposeUtils.updateChangedFlags(changed or 1), args)
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = call(p1, p2 as Int, arrayOf())
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = call(p2, p3 as Int, arrayOf(p1))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = call(p3, p4 as Int, arrayOf(p1, p2))
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = call(p4, p5 as Int, arrayOf(p1, p2, p3))
}

/** composableLambda(key, block, composer): remembered once, its block updated on every call. */
fun rememberComposableLambda(key: Int, block: Any?, composer: Any?): ComposableLambda {
    val c = Composer.of(composer)
    val v = c.rememberedValue()
    val lambda = if (v is ComposableLambda) v else ComposableLambda(key, block, true).also { c.updateRememberedValue(it) }
    lambda.update(block)
    return lambda
}

/** The runtime's State/MutableState under the project's names (State < ... < MutableValue < ... < TypedMutableState). */
/** A readable state value. */
interface ReadableValue { fun getValue(): Any? }
open class State(@JvmField val state: RtState<Any?>) : ReadableValue {
    override fun getValue(): Any? = state.value
    fun currentValue(): Any? = state.value
    override fun toString() = "State(${state.value})"
}
/** The served State read as `.value` (GuardedCollector imports it as ValueHolder; the project's ValueHolder is another class). */
typealias StateValue = RtState<Any?>
/** A transition guard's inputs: the owner's current value and the target state. */
class TransitionInputs(@JvmField val owner: State, @JvmField val targetState: StateValue)
/** A readable and writable state value (ContextualState is one; the chain's states from StateHolderValue on are too). */
interface AnimatedValue : ReadableValue { fun setValue(value: Any?) }
open class StateHolderValue(state: RtState<Any?>) : State(state), AnimatedValue {
    override fun setValue(value: Any?) { (state as RtMutableState<Any?>).value = value }
}
open class MutableValue(@JvmField val mutable: RtMutableState<Any?>) : StateHolderValue(mutable) {
    override fun setValue(value: Any?) { mutable.value = value }
    operator fun component1(): Any? = mutable.value
    operator fun component2(): (Any?) -> kotlin.Unit = { mutable.value = it }
}
/** Also an ObservableState (DispatchingAction 2 reads one as such). */
open class MutableState(mutable: RtMutableState<Any?>) : MutableValue(mutable), ObservableState {
    override fun getPolicy(): SnapshotMutationPolicy<Any?> =
        (mutable as? androidx.compose.runtime.snapshots.SnapshotMutableState<Any?>)?.policy ?: structuralEqualityPolicy()
}
/** Also the typed MutableState the Kotlin files declare (TypedMutableState<T> with value); Java reads getValue(). */
class TypedMutableState<in T>(mutable: RtMutableState<Any?>) : MutableState(mutable) {
    @Suppress("UNCHECKED_CAST")
    var value: @UnsafeVariance T
        @JvmName("getTypedValue") get() = mutable.value as T
        @JvmName("setTypedValue") set(v) { mutable.value = v }
}



/** Effects: the runtime keeps these remembered objects and calls them when they enter or leave. */
object Effects {
    class Launched(private val context: CoroutineContext, private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
        private var job: Job? = null
        override fun onRemembered() {
            job?.cancel()
            job = CoroutineScope(context).launch(block = block)
        }
        override fun onForgotten() { job?.cancel(); job = null }
        override fun onAbandoned() { job?.cancel(); job = null }
    }

    class Disposable(private val effect: (Any?) -> Any?) : RememberObserver {
        private var onDispose: Any? = null
        override fun onRemembered() { onDispose = effect(DisposableScope) }
        override fun onForgotten() { (onDispose as? Function0<*>)?.invoke(); onDispose = null }
        override fun onAbandoned() {}
    }

    object DisposableScope : ReceiverScope()

    @JvmStatic fun launched(composer: Any?, keys: Array<Any?>, block: suspend CoroutineScope.() -> Unit) {
        val c = Composer.of(composer)
        val context = c.real.applyCoroutineContext
        c.remember(*keys) { Launched(context, block) }
    }

    /** LaunchedEffect with a compiled suspend lambda (invoke(scope, continuation)). */
    @JvmStatic fun launchedLambda(composer: Any?, block: Any?, vararg keys: Any?) {
        // lib-core's callBlock hands the lambda the project's scope and continuation names (CoroutineScope2, Continuation).
        launched(composer, arrayOf(*keys)) { callBlock(block!!, this) }
    }

    /** DisposableEffect(key) with a compiled effect lambda (its result's invoke() disposes). */
    @JvmStatic fun disposableLambda(composer: Any?, effect: Any?, key: Any?) =
        disposable(composer, arrayOf(key)) { scope -> (effect as Function1<Any?, Any?>).invoke(scope) }

    @JvmStatic fun disposable(composer: Any?, keys: Array<Any?>, effect: (Any?) -> Any?) {
        Composer.of(composer).remember(*keys) { Disposable(effect) }
    }

    /** rememberCoroutineScope: a scope on the composition's context, cancelled when forgotten. */
    @JvmStatic fun rememberCoroutineScope(composer: Any?): CoroutineScope {
        val c = Composer.of(composer)
        val holder = c.remember { ScopeHolder(c.real.applyCoroutineContext) }
        return holder.scope
    }

    /** rememberCoroutineScope as the files spell it (remembered by the caller in a ScopeHolder). */
    @JvmStatic fun createScope(composer: Any?): CoroutineScopeHandle =
        CoroutineScopeHandle(Composer.of(composer).real.applyCoroutineContext.let { it + Job(it[Job]) })

    /** LaunchedEffect(key) / LaunchedEffect(key1, key2) with a compiled suspend lambda. */
    @JvmStatic fun launchedEffect(composer: Any?, block: BinaryInvoker, key: Any?) = launchedLambda(composer, block, key)
    @JvmStatic fun launchedEffect2(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Any?) = launchedLambda(composer, block, key1, key2)

    /** DisposableEffect(key) / (key1, key2) with a compiled effect lambda. */
    @JvmStatic fun disposableEffect(key: Any?, effect: UnaryCallback, composer: Any?) =
        disposable(composer, arrayOf(key)) { scope -> effect.invoke(scope) }
    @JvmStatic fun disposableEffect2(key1: Any?, key2: Any?, effect: UnaryFunction, composer: Any?) =
        disposable(composer, arrayOf(key1, key2)) { scope -> effect.invoke(scope) }

    /** launch(scope, context, block) with a compiled suspend lambda; bit 1 of defaults = default context. */
    @JvmStatic fun launch(scope: CoroutineScopeHandle, context: Any?, block: Any, defaults: Int): unnamed.Job =
        JobAdapter(CoroutineBuilders.launch(scope, context as CoroutineContext?, block, defaults or 2))

    class ScopeHolder(context: CoroutineContext) : RememberObserver {
        val scope = CoroutineScope(context + Job(context[Job]))
        override fun onRemembered() {}
        override fun onForgotten() { scope.coroutineContext[Job]?.cancel() }
        override fun onAbandoned() { scope.coroutineContext[Job]?.cancel() }
    }
}

/** DisposableEffectScope, as the effect lambdas receive it. */
open class ReceiverScope

/** Calls a compiled suspend lambda (a Function2 of receiver and continuation) as a suspend call. */
suspend fun callSuspend(fn: Any?, receiver: Any?): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont -> ComposeCalls.call(fn, receiver, cont) }

/** The names the files give CompositionLocals, each holding the runtime's own local. */
open class ProvidableCompositionLocal(@JvmField val local: RtLocal<Any?>)

object CompositionLocals {
    @JvmField val clipboard = ProvidableCompositionLocal(androidx.compose.runtime.staticCompositionLocalOf<Any?> { error("CompositionLocal clipboard not present") })
    @JvmStatic fun unwrap(local: Any?): RtLocal<Any?> = when (local) {
        is ProvidableCompositionLocal -> local.local
        is RtLocal<*> -> local as RtLocal<Any?>
        else -> throw IllegalArgumentException("not a CompositionLocal: $local")
    }
}
