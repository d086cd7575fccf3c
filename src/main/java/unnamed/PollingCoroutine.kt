/*
 * Calls worker.reset once with itself as the continuation and finishes with Unit, either at once
 * or after reset resumes it. Kinds 0, 1 and 2 all behave the same. Label 1 marks that reset has
 * already been called, so a resume only checks the result for failure, and any other label is an
 * illegal resume.
 */
package unnamed

import kotlin.coroutines.Continuation

class PollingCoroutine(
    val worker: PressScope,
    completion: Continuation<Any?>?,
    val kind: Int
) : AbstractSuspendLambda(
    2, completion
), Function2<CoroutineScope2, Continuation<Any?>, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (kind) {
            0 -> PollingCoroutine(worker, completion as Continuation<Any?>, 0)
            1 -> PollingCoroutine(worker, completion as Continuation<Any?>, 1)
            else -> PollingCoroutine(worker, completion as Continuation<Any?>, 2)
        }
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation<Any?>): Any? {
        return when (kind) {
            0 -> (create(p1, p2) as PollingCoroutine).invokeSuspend(Unit)
            1 -> (create(p1, p2) as PollingCoroutine).invokeSuspend(Unit)
            else -> (create(p1, p2) as PollingCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val s = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0, 1, 2 -> {
                when (label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        label = 1
                        // Only the suspend marker is passed up; any other return value from reset
                        // is dropped.
                        if (worker.reset(this) == s) return s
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
