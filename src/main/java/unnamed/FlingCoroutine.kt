/*
 * A two-argument suspend lambda written as an explicit state machine: invoke casts its arguments,
 * builds a fresh copy through create and runs invokeSuspend on that copy. invokeSuspend makes one
 * suspending call with holder's gestureState and a value built from offsetX and offsetY, then
 * returns Unit.
 */
package unnamed

import androidx.compose.foundation.gestures.a
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlingCoroutine(
    @JvmField val holder: GestureStateHolder,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    completion: Continuation?
) : SuspendLambda(2, completion), ObjectFunction2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation?): Continuation {
        return FlingCoroutine(holder, offsetX, offsetY, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope2, p2 as Continuation) as FlingCoroutine).invokeSuspend(Unit)
    }

    // Moves the holder's gesture state by the captured offset.
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val state = holder.gestureState
                val offset = x22.d(offsetX, offsetY)
                // label becomes 1 before the call, so a resume after suspension enters branch 1
                // and only checks the result instead of repeating the call.
                label = 1
                val outcome = a.a(state, offset, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
