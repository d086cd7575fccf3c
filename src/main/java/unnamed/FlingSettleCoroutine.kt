/*
 * Runs one drag gesture in a pointer-input scope, from the first down to its end. It waits for a
 * down in the Initial pass and consumes it when disabled. When enabled, it tracks the pointer
 * until its movement passes the touch slop, measured along the optional orientation, and passes
 * the excess past the slop to onDrag and onFling. It then follows that pointer, moving to another
 * pressed pointer when it lifts, and feeds each nonzero move to onFling. It finishes with
 * onSettled on a release, or onEmpty when the pointer disappears or is consumed elsewhere.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

internal class FlingSettleCoroutine(
    private val enabledCheck: () -> Boolean,
    private val orientation: Orientation?,
    private val onDrag: (PointerChange, Offset) -> Unit,
    private val onFling: (PointerChange, Offset) -> Unit,
    private val onEmpty: () -> Unit,
    private val onSettled: (PointerChange) -> Unit,
) {
    suspend fun run(flingScope: ListSource) {
        val initialDown = flingScope.awaitDown(false, PointerPass.Initial)
        val enabled = enabledCheck.invoke()
        if (!enabled) initialDown.consume()
        val down = flingScope.awaitDown(false)
        var overSlop = Offset(0L)
        val drag: PointerChange?
        if (!enabled) {
            drag = initialDown
        } else {
            // wait until the pointer has moved past the touch slop
            var candidate: PointerChange? = null
            do {
                // If the down pointer is already up in the current event, slop detection stops
                // with no candidate.
                if (isPointerUp(flingScope.host.currentEvent, down.id)) break
                val viewConfig = flingScope.viewConfig()
                // pointers of type 2 use a scaled touch slop
                val touchSlop = if (down.type == 2) viewConfig.touchSlop * slopMultiplier else viewConfig.touchSlop
                var pointer = down.id
                val slopTracker = TouchSlopTracker(orientation)
                while (true) {
                    val event = flingScope.awaitEvent(PointerPass.Main)
                    val change = event.changes.firstOrNull { it.id == pointer }
                    if (change == null || change.isConsumed) break
                    if (change.changedToUp()) {
                        // When the tracked pointer lifts, tracking moves to another pressed
                        // pointer. With none left, detection ends without a candidate.
                        val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                        pointer = otherDown.id
                        continue
                    }
                    val trackedOrientation = slopTracker.orientation
                    // Movement accumulates across events, so several small moves can add up past
                    // the slop together.
                    val total = slopTracker.totalPositionChange + (change.position - change.previousPosition)
                    slopTracker.totalPositionChange = total
                    val distance = if (trackedOrientation == null) {
                        total.getDistance()
                    } else {
                        // With an orientation set, only the main-axis component counts toward the
                        // slop, and its sign is ignored.
                        abs(if (trackedOrientation == Orientation.Horizontal) total.x else total.y)
                    }
                    val postSlop: Offset? = if (distance >= touchSlop) {
                        val current = slopTracker.totalPositionChange
                        if (trackedOrientation == null) {
                            val length = current.getDistance()
                            // This removes the slop along the movement direction. For example,
                            // total (6, 8) with slop 8 has length 10 and unit (0.6, 0.8), which
                            // leaves (1.2, 1.6).
                            current - Offset(current.x / length, current.y / length) * touchSlop
                        } else {
                            val mainAxis = if (trackedOrientation == Orientation.Horizontal) current.x else current.y
                            // For example, horizontal x = -12 with slop 8 gives -12 - (-1 × 8) =
                            // -4. The cross axis is passed through unchanged.
                            val adjusted = mainAxis - mainAxis.sign * touchSlop
                            val crossAxis = if (trackedOrientation == Orientation.Horizontal) current.y else current.x
                            if (trackedOrientation == Orientation.Horizontal) {
                                Offset(adjusted, crossAxis)
                            } else {
                                Offset(crossAxis, adjusted)
                            }
                        }
                    } else {
                        null
                    }
                    if (postSlop == null) {
                        // While under the slop, it waits for the Final pass. It gives up if
                        // another handler consumed the change in the meantime.
                        flingScope.awaitEvent(PointerPass.Final)
                        if (change.isConsumed) break
                    } else {
                        change.consume()
                        overSlop = postSlop
                        // A change that is consumed becomes the drag start. Otherwise the running
                        // total is cleared and measuring starts over.
                        if (change.isConsumed) {
                            candidate = change
                            break
                        }
                        slopTracker.totalPositionChange = Offset(0L)
                    }
                }
            } while (candidate != null && !candidate.isConsumed)
            drag = candidate
        }

        // If no pointer passed the slop, the method returns without calling any callback.
        if (drag == null) return
        onDrag.invoke(drag, overSlop)
        onFling.invoke(drag, overSlop)

        // follow the pointer until it is released or the gesture is cancelled
        var end: PointerChange? = null
        // If the drag pointer is already up, following is skipped, end stays null, and onEmpty
        // runs.
        if (!isPointerUp(flingScope.host.currentEvent, drag.id)) {
            var pointer = drag.id
            while (true) {
                var change: PointerChange? = null
                while (true) {
                    val event = flingScope.awaitEvent(PointerPass.Main)
                    change = event.changes.firstOrNull { it.id == pointer }
                    if (change == null) break
                    if (change.changedToUp()) {
                        val otherDown = event.changes.firstOrNull { it.pressed } ?: break
                        pointer = otherDown.id
                    } else {
                        val delta = change.positionDelta(true)
                        // Motion is measured along the orientation axis, or as distance when there
                        // is none. Events with zero motion are skipped and the next one is
                        // awaited.
                        val motion = when (orientation) {
                            null -> delta.getDistance()
                            Orientation.Vertical -> delta.y
                            else -> delta.x
                        }
                        if (motion != 0f) break
                    }
                }
                // A missing or externally consumed change ends the gesture as cancelled. An up
                // with no other pressed pointer reaches the release branch below.
                if (change == null || change.isConsumed) break
                if (change.changedToUp()) {
                    end = change
                    break
                }
                onFling.invoke(change, change.positionDelta(false))
                // Consuming each handled move marks it as taken for other pointer handlers.
                change.consume()
                pointer = change.id
            }
        }
        if (end == null) onEmpty.invoke() else onSettled.invoke(end)
    }
}
