/*
 * Runs one motion step as a suspendable body. The first call builds a MotionBlock from the
 * constructor values and hands it to ObjectsUtil.runWith with owner; a later resume only checks
 * the result. label records whether the body has already started. channel keeps the receiver
 * CoroutineScope2 from create so it is still there after a suspension. A CancellationException
 * from either stage resets statusSink to IDLE before the code decides whether to rethrow it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

class CancellableWork(
    val scope: MotionState,
    val owner: MotionContext,
    val flow: MotionSpec,
    val action: MotionAction,
    val primaryStep: MotionStep,
    val fallbackStep: MotionStep,
    val options: MotionOptions,
    completion: Continuation<Any?>?
) : AbstractSuspendLambda(
    2, completion
), Function2<CoroutineScope2, Continuation<Any?>, Any?> {

    var label: Int = 0
    var channel: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        val continuation = completion as Continuation<Any?>
        val work = CancellableWork(
            scope,
            owner,
            flow,
            action,
            primaryStep,
            fallbackStep,
            options,
            continuation
        )
        work.channel = value
        return work
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as CancellableWork).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done = Unit
        val outerScope: CoroutineScope2
        val e: CancellationException
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                outerScope = channel as CoroutineScope2
                try {
                    val target = scope.target
                    channel = outerScope
                    // label is set before runWith is called, because runWith may resume this
                    // object later with the result.
                    label = 1
                    val scale = MotionDefaults.scale
                    val block = MotionBlock(fallbackStep, target, flow, options, primaryStep, action, null)
                    val outcome = ObjectsUtil.runWith(owner, block, this)
                    // When runWith finishes without suspending, the body completes at once with
                    // Unit.
                    return if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) outcome else done
                } catch (e1: CancellationException) {
                    e = e1
                }
            }
            1 -> {
                outerScope = channel as CoroutineScope2
                try {
                    ResultKt.throwOnFailure(result)
                    return done
                } catch (e1: CancellationException) {
                    e = e1
                }
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On cancellation the status goes back to idle; the exception is kept only while the outer scope is still active
        scope.statusSink?.update(MotionStatus.IDLE)
        // The exception is rethrown when outerScope is no longer active; while outerScope is
        // active, the body completes normally with Unit.
        if (!CoroutineScopes.isActive(outerScope)) throw e
        return done
    }
}
