/*
 * Runs one value change: differing values reset the owner and snap the timeline to the start value
 * at time zero, then the duration is applied, the owner's run is launched only when listeners
 * exist, and the call awaits and finishes the owner.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateValueLambda(
    private val fromValue: Any?,
    private val toValue: Any?,
    private val owner: AnimationOwner,
    private val animatable: TransitionTimeline,
    private val durationScale: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val from = fromValue
        val to = toValue
        val isSame = from == to

        when (isSame) {
            true -> {
                owner.pendingAnimation = null
                // Equal values only clear the pending animation, and stop here if the owner
                // already holds that value.
                if (owner.currentValue == from) return
            }

            else -> owner.reset()
        }

        if (!isSame) {
            animatable.set(from)
            animatable.snapTo(0L)
            owner.value = from
            animatable.setScale(durationScale)
        }

        owner.setDuration(durationScale)
        if (owner.listeners.size != 0) {
            scope.launch {
                owner.run()
            }
        } else {
            owner.startTime = Long.MIN_VALUE
        }

        owner.await()
        owner.finish()
    }
}
