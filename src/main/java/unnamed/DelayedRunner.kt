/*
 * Calls handler once with pressScope and the position of change wrapped in PointerOffset, and
 * suspends for as long as handler does. create copies kind into each new instance, but every kind
 * takes the same path, and the value passed to create is not kept. Label 0 makes the call, label 1
 * only rethrows a failure from the resumed result, and both finish with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

class DelayedRunner(
    val handler: Function3<Any?, Any?, Any?, Any?>,
    val pressScope: PressScope,
    val change: PointerChange,
    completion: Continuation<Object?>?,
    val kind: Int
) : AbstractSuspendLambda(
    2, completion
), Function2<CoroutineScope2, Continuation<Object?>, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> DelayedRunner(handler, pressScope, change, completion as Continuation<Object?>, 0)
            1 -> DelayedRunner(handler, pressScope, change, completion as Continuation<Object?>, 1)
            else -> DelayedRunner(handler, pressScope, change, completion as Continuation<Object?>, 2)
        }
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation<Object?>): Any? {
        return when (kind) {
            0 -> (create(p1, p2) as DelayedRunner).invokeSuspend(Unit)
            1 -> (create(p1, p2) as DelayedRunner).invokeSuspend(Unit)
            else -> (create(p1, p2) as DelayedRunner).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val s = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0, 1, 2 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val position = change.position
                        val offset = PointerOffset(position)
                        // label moves to 1 before the call, so a resume through this continuation
                        // lands in the finishing branch.
                        label = 1
                        // A handler that returns without suspending falls through to Unit at once.
                        if (handler.invoke(pressScope, offset, this) == s) return s
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
        return Unit
    }
}
