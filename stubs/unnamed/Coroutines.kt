package unnamed

/*
 * Joins to kotlin.coroutines and kotlinx.coroutines under the names the project's files use, and the
 * compiled-coroutine machinery they extend. The stdlib's own base classes (SuspendLambda,
 * ContinuationImpl) are internal to Kotlin, so BaseContinuation below is a plain working copy of
 * their resume loop; everything else hands on to kotlinx.coroutines.
 *
 * Receivers and completions handed in by kotlinx are wrapped (ScopeAdapter, ContinuationAdapter) by
 * the joins that start project lambdas, so the project's casts to its own scope and continuation
 * names hold.
 */

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// ---- results: a failed step is handed to invokeSuspend as a Failure, a value as itself ----

/** A failed outcome in raw form (the value side of kotlin.Result). */
class Failure(@JvmField val exception: Throwable) : java.io.Serializable {
    override fun toString() = "Failure($exception)"
}

object ResultKt {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Failure) throw result.exception
    }
}

object ScaleFactors {
    /** A packed Size times a packed ScaleFactor (both two floats). */
    @JvmStatic
    fun times(size: Long, scale: Long): Long = SizeUtil.of(SizeUtil.width(size) * SizeUtil.width(scale), SizeUtil.height(size) * SizeUtil.height(scale))
}

internal fun Result<Any?>.toRaw(): Any? = fold({ it }, { Failure(it) })

internal fun rawToResult(raw: Any?): Result<Any?> =
    if (raw is Failure) Result.failure(raw.exception) else Result.success(raw)

object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

// ---- contexts ----

interface ContextKey : CoroutineContext.Key<CoroutineContext.Element>

interface ContextElement : CoroutineContext.Element

/** ContextCollection over a real CoroutineContext. */
class ContextAdapter(@JvmField val delegate: CoroutineContext) : ContextCollection {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = delegate[key]
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = delegate.fold(initial, operation)
    override fun plus(context: CoroutineContext): CoroutineContext = delegate + context
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = delegate.minusKey(key)

    override fun fold(initial: Any?, operation: TwoArgFunction): Any? =
        delegate.fold(initial) { acc, element -> operation.invoke(acc, element) }

    override fun get(key: ContextKey): ContextElement? = delegate[key] as? ContextElement
    override fun minusKey(key: ContextKey): ContextCollection = of(delegate.minusKey(key))
    override fun plus(context: ContextCollection): ContextCollection = of(delegate + context)
    override fun equals(other: Any?) = other is ContextAdapter && other.delegate == delegate || other == delegate
    override fun hashCode() = delegate.hashCode()
    override fun toString() = delegate.toString()

    companion object {
        @JvmStatic
        fun of(context: CoroutineContext): ContextCollection =
            context as? ContextCollection ?: ContextAdapter(context)
    }
}

// ---- continuations ----

/** The project's continuation: a kotlin Continuation whose context is a ContextCollection. */
interface Continuation : kotlin.coroutines.Continuation<Any?> {
    override val context: ContextCollection
}

interface CoroutineStackFrame {
    val callerFrame: CoroutineStackFrame?
}

/** Hands a kotlinx continuation to project code that expects its own continuation names. */
class ContinuationAdapter(@JvmField val delegate: kotlin.coroutines.Continuation<Any?>) : Continuation {
    override val context: ContextCollection = ContextAdapter.of(delegate.context)
    override fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun of(continuation: kotlin.coroutines.Continuation<*>): Continuation =
            continuation as? Continuation ?: ContinuationAdapter(continuation as kotlin.coroutines.Continuation<Any?>)
    }
}

/**
 * A step of a compiled suspend function: resumeWith runs invokeSuspend with the raw outcome and
 * hands each finished result up the completion chain, as the stdlib's BaseContinuationImpl does.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseContinuation(completion: kotlin.coroutines.Continuation<*>?) : Continuation, CoroutineStackFrame, java.io.Serializable {
    @JvmField
    val completion: kotlin.coroutines.Continuation<Any?>? = completion as kotlin.coroutines.Continuation<Any?>?

    private var contextCache: ContextCollection? = null

    override val context: ContextCollection
        get() = contextCache ?: ContextAdapter.of(completion!!.context).also { contextCache = it }

    override val callerFrame: CoroutineStackFrame?
        get() = completion as? CoroutineStackFrame

    abstract fun invokeSuspend(result: Any?): Any?

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var raw = result.toRaw()
        while (true) {
            val completion = current.completion ?: error("Trying to resume a continuation without completion")
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(raw)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (completion is BaseContinuation) {
                current = completion
                raw = outcome.toRaw()
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }

    override fun toString() = "Continuation at " + javaClass.name
}

abstract class ContinuationImpl(completion: kotlin.coroutines.Continuation<*>?) : BaseContinuation(completion)

/** A compiled suspend lambda: create makes a fresh instance bound to its argument and completion. */
abstract class AbstractSuspendLambda(@JvmField val arity: Int, completion: kotlin.coroutines.Continuation<*>?) :
    SuspendLambdaBase(completion) {
    open fun create(value: Any?, completion: Continuation?): Continuation =
        create(value, completion as kotlin.coroutines.Continuation<*>) as Continuation

    open fun getArity(): Int = arity
}

abstract class SuspendLambda(arity: Int, completion: kotlin.coroutines.Continuation<*>?) : AbstractSuspendLambda(arity, completion)

// ---- scopes ----

interface CoroutineScope2 : CoroutineScope

/** The receiver project lambdas get: the launching coroutine's scope under the project's names. */
class ScopeAdapter(@JvmField val delegate: CoroutineScope) : CoroutineScope2 {
    override val coroutineContext: CoroutineContext get() = delegate.coroutineContext

    companion object {
        @JvmStatic
        fun of(scope: CoroutineScope): CoroutineScope2 = scope as? CoroutineScope2 ?: ScopeAdapter(scope)
    }
}

typealias ServiceScope = CoroutineScope
typealias JobHandle = Job
typealias TaskHandle = Job
typealias ExecutionContext = CoroutineContext
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias SuspendPredicate = suspend (Any?) -> Boolean

/** dropWhile's "passing" flag. */
class MutableFlag { @JvmField var isSet = false }

/** flowOn's emit step: hands each value to [collector] (kind 6). */
class EmitterTask(@JvmField val collector: ValueCollector, completion: Any?, @JvmField val kind: Int) {
    suspend operator fun invoke(value: Any?) = collector.emit(value)
}

/** flowOn's context helpers: how many elements a context holds, and emitting in another context. */
object ContextHelpers {
    @JvmStatic fun countElements(context: ExecutionContext): Int = context.fold(0) { n, _ -> n + 1 }

    suspend fun emitUndispatched(context: ExecutionContext, value: Any?, countOrElement: Any?, task: EmitterTask) =
        kotlinx.coroutines.withContext(context) { task(value) }
}
typealias DeferredSource = Job
/**
 * A MutableSharedFlow (emission and collection hand on to kotlinx's) that Java can see, with the
 * collector-index record the project's slot class PendingSeekHandler claims and frees. No emitter
 * waits on that record (the kotlinx flow suspends its own), so freeing a slot resumes none.
 */
class MutableEventFlow<T>(flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow, ReadRequest {
    @JvmField var replayIndex = 0L
    @JvmField var minCollectorIndex = 0L

    fun updateCollectorIndex(oldIndex: Long): Array<SuspendContinuation?> = arrayOf()
}
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** Raised to cancel the previous child when a newer value arrives (transformLatest). */
class CancellationCause : java.util.concurrent.CancellationException("Child of the scoped flow was cancelled")

// ---- starting project lambdas and calling suspend functions with an explicit continuation ----

/**
 * Runs a project lambda (a Function1 taking the continuation, or a Function2 taking receiver and
 * continuation) from inside a real coroutine, handing it the project's names for both.
 */
@Suppress("UNCHECKED_CAST")
suspend fun callBlock(block: Any, receiver: Any?): Any? = suspendCoroutineUninterceptedOrReturn { c ->
    val completion = ContinuationAdapter.of(c)
    val scope = if (receiver is CoroutineScope) ScopeAdapter.of(receiver) else receiver
    when (block) {
        is Function2<*, *, *> -> (block as Function2<Any?, Any?, Any?>).invoke(scope, completion)
        is Function1<*, *> -> (block as Function1<Any?, Any?>).invoke(completion)
        else -> throw IllegalArgumentException("not a suspend lambda: $block")
    }
}

/** Calls a suspend block with the given continuation; returns its value or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun <T> callSuspend(continuation: Any?, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<T>)

object CoroutineBuilders {
    /** launch; bit 1 of defaults set means the default start, clear means an undispatched start. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, defaults: Int): Job {
        val start = if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
        return scope.launch(context ?: EmptyCoroutineContext, start) { callBlock(block, this) }
    }

    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Any): Any? =
        kotlinx.coroutines.withContext(context) { callBlock(block, this) }
}


object CoroutineContexts {
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}

object SupervisorJobs {
    @JvmStatic
    fun newJob(): Job = SupervisorJob()
}

object AppDispatchers {
    @JvmField
    val background: CoroutineContext = Dispatchers.IO
}

object DispatcherProvider {
    @JvmField
    val background: CoroutineContext = Dispatchers.IO

    @JvmField
    val defaultDispatcher: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
}

object Delays {
    @JvmStatic
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}

object EventFlows {
    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) with the defaults mask. */
    @JvmStatic
    fun <T> newEventFlow(replay: Int, extraBufferCapacity: Int, overflow: Any?, defaults: Int): MutableEventFlow<T> =
        MutableEventFlow(MutableSharedFlow(
            if (defaults and 1 != 0) 0 else replay,
            if (defaults and 2 != 0) 0 else extraBufferCapacity,
            if (defaults and 4 != 0) BufferOverflow.SUSPEND else overflow as BufferOverflow
        ))
}
