/*
 * Forwards each emitted value according to a fixed mode number, reading the three untyped fields
 * differently per mode. Mode 0 writes a combined boolean to a mutable value. Mode 1 cancels a task
 * and restarts a poster load. Mode 2 passes values downstream once a predicate first rejects one.
 * Any other mode hands the value to an undispatched emit. Each cast is valid only for the mode the
 * instance was built with.
 */
package unnamed

import unnamed.StateValue as ValueHolder

class GuardedCollector(
    val target: Any?,
    val upstream: Any?,
    val action: Any?,
    val state: Int,
) : ValueCollector {

    /**
     * Builds mode 3: the context becomes the target, its element count becomes the upstream, and
     * the collector is wrapped in an emitter task.
     */
    constructor(collector: ValueCollector, context: ExecutionContext) : this(
        context,
        ContextHelpers.countElements(context),
        EmitterTask(collector, null, 6),
        3,
    )

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                val downstream = target as MutableValue
                val originalCollector = upstream as TransitionInputs

                val shouldLift = value as Boolean
                // The action function is called only when the value is true, so a false value
                // always writes false without reading either state.
                val shouldUserActionContinue =
                    shouldLift && ((action as ValueHolder).value as (Any?, Any?) -> Any?).invoke(
                        originalCollector.owner.currentValue(),
                        originalCollector.targetState.value
                    ) as Boolean

                downstream.setValue(shouldUserActionContinue)
            }
            // The emitted value is ignored here; every emission repeats the cancel, clear and load
            // sequence.
            1 -> {
                (target as TaskHandle).cancel()
                (upstream as PlaybackQueue).clear()
                val loader = action as MediaLoader
                loader.load("poster", MediaCallback(loader, 3))
            }
            // Values are passed on once the predicate has first returned false
            2 -> {
                val passing = target as MutableFlag
                // The flag persists across emissions, so once it is set the predicate is never
                // called again.
                if (passing.isSet) {
                    (upstream as ValueCollector).emit(value)
                    return
                }
                val keepDropping = (action as SuspendPredicate).invoke(value)
                if (!(keepDropping as Boolean)) {
                    passing.isSet = true
                    (upstream as ValueCollector).emit(value)
                }
            }
            else -> {
                ContextHelpers.emitUndispatched(target as ExecutionContext, value, upstream, action as EmitterTask)
            }
        }
    }
}
