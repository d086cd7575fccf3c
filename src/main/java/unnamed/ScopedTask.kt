/*
 * Acts on each emitted value in one of three ways, chosen by kind, and casts the four untyped
 * fields to whatever that kind needs. Kind 0 restarts a collecting job for every new value. Kind 1
 * shows or hides an overlay from a Boolean. Every other kind keeps press, hover and focus counters
 * and mirrors them onto an indicator. A field whose type does not match its kind fails with
 * ClassCastException at the cast.
 */
package unnamed

class ScopedTask(
    val target: Any?,
    val scope: Any?,
    val source: Any?,
    val callback: Any?,
    val kind: Int
) : FlowCollector<Object?> {

    override suspend fun emit(it: Object?) {
        val m = callback
        when (kind) {
            0 -> {
                // Stops the previous job and waits for it before starting a new one
                val holder = target as ObjectHolder
                (holder.value as DeferredSource?)?.apply {
                    // Waiting in join means the old job has finished before the new one is
                    // launched and stored, so the two jobs do not overlap.
                    cancel(CancellationCause())
                    join()
                }
                val d = CoroutineBuilders.launch(
                    scope as CoroutineScope2,
                    null,
                    CollectFlowCoroutine(source as TransformLatestFlow, callback as FlowCollector<*>, it, null),
                    1
                )
                holder.value = d
            }
            1 -> {
                val booleanValue = it as Boolean
                val config = source as OverlayConfig
                val host = target as OverlayHost
                // The overlay is shown only for true while host is attached; false or a detached
                // host hides it.
                if (booleanValue && host.isAttached()) {
                    ListsKt.show(scope as OverlayState, host, config.placement(), m as OverlayCallback, config.style)
                } else {
                    ListsKt.hide(host)
                }
            }
            else -> {
                val interaction = it as Listener
                val focusCount = source as IntHolder
                val hoverCount = scope as IntHolder
                val pressCount = target as IntHolder
                val s = interaction
                when (s) {
                    is PressStarted -> pressCount.value++
                    is PressReleased -> pressCount.value--
                    is PressCancelled -> pressCount.value--
                    is HoverEntered -> hoverCount.value++
                    is HoverExited -> hoverCount.value--
                    is FocusGained -> focusCount.value++
                    is FocusLost -> focusCount.value--
                }
                // These are counts, not flags, so overlapping sources add up: two PressStarted and
                // one PressReleased leave pressCount at 1 and isPressed true.
                val isPressed = pressCount.value > 0
                val isHovered = hoverCount.value > 0
                val isFocused = focusCount.value > 0
                val indicator = m as InteractionIndicator
                var changed = false
                if (indicator.pressed != isPressed) { indicator.pressed = isPressed; changed = true }
                if (indicator.hovered != isHovered) { indicator.hovered = isHovered; changed = true }
                if (indicator.focused != isFocused) { indicator.focused = isFocused; changed = true }
                // A redraw is requested only when at least one flag actually changed.
                if (changed) DrawInvalidator.invalidate(indicator)
            }
        }
    }
}
