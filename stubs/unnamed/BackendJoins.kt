package unnamed

// Joins to kotlinx.coroutines and the stdlib under the names TokenRefreshService and
// SendOtpAction use (no code of their own). The lib-core issue owns these names: its
// Coroutines.kt / Stdlib.kt replace this file at merge.

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

typealias MutableEventFlow<T> = MutableSharedFlow<T>
typealias JobHandle = Job
typealias ServiceScope = CoroutineScope

object CoroutineScopes {
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

object CoroutineContexts {
    fun combine(a: CoroutineContext, b: CoroutineContext): CoroutineContext = a + b
}

object Dispatchers2 {
    fun newJob(): Job = Job()
}

object AppDispatchers {
    val background: CoroutineDispatcher get() = Dispatchers.IO
}

object Delays {
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)
}

object CoroutineBuilders {
    /** launch with the compiled defaults mask: context and start are defaults when masked. */
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

object ObjectsUtil {
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}

object StringHelpers {
    fun trim(s: CharSequence): CharSequence = s.trim()
}

object StringUtilsKt {
    /** MutableSharedFlow(replay, extraBufferCapacity); the overflow argument and mask keep defaults. */
    fun <T> newEventFlow(replay: Int, extraBufferCapacity: Int, overflow: Int, mask: Int): MutableSharedFlow<T> =
        MutableSharedFlow(replay, extraBufferCapacity)
}

object CoroutineSingletons {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

object Errors {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** A failed resume as invokeSuspend receives it. */
class ResultFailure(@JvmField val exception: Throwable)

object ResultKt {
    fun throwOnFailure(result: Any?) {
        if (result is ResultFailure) throw result.exception
    }
}

/**
 * A compiled suspend lambda: invokeSuspend runs the state machine; a resume runs it again with
 * the result and completes [completion] once it returns other than COROUTINE_SUSPENDED.
 */
abstract class AbstractSuspendLambda(val arity: Int, private val completion: Continuation<*>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion!!.context

    open fun create(completion: Continuation<*>): Continuation<*> = throw UnsupportedOperationException("create")
    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> = throw UnsupportedOperationException("create")
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val r = invokeSuspend(result.exceptionOrNull()?.let { ResultFailure(it) } ?: result.getOrNull())
            if (r === COROUTINE_SUSPENDED) return
            Result.success(r)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        @Suppress("UNCHECKED_CAST")
        (completion as Continuation<Any?>).resumeWith(outcome)
    }
}
