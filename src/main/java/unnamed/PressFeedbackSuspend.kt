/*
 * Emits press feedback for a clickable node. It first walks the node's ancestor modifier nodes,
 * layout node by layout node, looking for a scrollable container. It also checks the hosting
 * Android view's ViewGroup parents for one that delays child pressed states. If either check
 * holds, it waits the tap indication delay, then emits a PressEvent and stores it on the node. Two
 * helpers follow: an animated scroll that feeds deltas to scrollBy, and a press restart that
 * cancels any current press first.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewParent

// Kind bit of nodes that can be found by their traverse key.
private const val TRAVERSABLE_KIND = 0x40000

internal suspend fun pressFeedback(clickableNode: ClickableNode, position: Long, interactionSource: InteractionEmitter) {
    var hasScrollableContainer = false
    // Sets the flag and returns false, so the walk stops at the first scrollable container found.
    val visitor: (KeyedNode) -> Boolean = {
        hasScrollableContainer = true
        false
    }

    // Walk up the ancestors looking for a scrollable container.
    val self = clickableNode.node
    // Reports an error and returns without emitting any press.
    if (!self.isAttached) {
        throwIllegalStateException("visitAncestors called on an unattached node")
        return
    }
    var ancestor: ChainNode? = self.parent
    var layoutNode: LayoutTreeNode? = requireLayoutNode(clickableNode)
    // After each layout node, ancestor restarts at the parent layout node's tail node.
    search@ while (layoutNode != null) {
        // Skips layout nodes whose chain holds no traversable node.
        if (layoutNode.nodes.head.aggregateChildKindSet and TRAVERSABLE_KIND != 0) {
            while (ancestor != null) {
                if (ancestor.kindSet and TRAVERSABLE_KIND != 0) {
                    var stack: NodeStack? = null
                    var current: ChainNode? = ancestor
                    // Depth-first walk through current and its traversable delegates: with one
                    // such delegate the walk moves into it directly; with more, all are pushed on
                    // stack and visited in turn.
                    while (current != null) {
                        if (current is KeyedNode) {
                            if (current.traverseKey === ScrollableContainer.TRAVERSE_KEY && !visitor(current)) {
                                break@search
                            }
                        } else if (current.kindSet and TRAVERSABLE_KIND != 0 && current is DelegatingChainNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if (delegate.kindSet and TRAVERSABLE_KIND != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeStack(arrayOfNulls<ChainNode>(16))
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // Exactly one traversable delegate: continue with it without touching
                            // the stack.
                            if (count == 1) continue
                        }
                        current = popOrNull(stack)
                    }
                }
                ancestor = ancestor.parent
            }
        }
        layoutNode = layoutNode.parent
        ancestor = layoutNode?.nodes?.tail
    }

    var delayPress = hasScrollableContainer
    if (!delayPress) {
        // A hosting view inside a view group that delays pressed states delays it as well.
        var parent: ViewParent? = requireView(clickableNode).parent
        // Stops at the first parent that is null or not a ViewGroup.
        while (parent != null && parent is ViewGroup) {
            if (parent.shouldDelayChildPressedState()) {
                delayPress = true
                break
            }
            parent = parent.parent
        }
    }

    if (delayPress) delay(ClickTiming.TAP_INDICATION_DELAY)

    val press = PressEvent(position)
    interactionSource.emit(press)
    clickableNode.pressInteraction = press
}

internal suspend fun ScrollSession.animateScroll(controller: ScrollController, offset: Long, consumed: FloatBox) {
    // consumed holds the distance scrolled so far. Each frame requests only the gap between the
    // animated value and consumed, then adds what scrollBy reports. For example, value 30 with 20
    // consumed requests 10.
    val target = controller.axisValue(offset)
    animate(0f, target) { value, _ ->
        consumed.value += controller.scrollBy(this@animateScroll, value - consumed.value)
    }
}

internal suspend fun restartPress(
    state: TypedMutableState<PressEvent?>,
    position: Long,
    interactionSource: InteractionEmitter?,
) {
    // Any current press is cancelled and cleared before the new press is emitted.
    state.value?.let { existing ->
        interactionSource?.emit(PressCancelEvent(existing))
        state.value = null
    }
    val press = PressEvent(position)
    interactionSource?.emit(press)
    state.value = press
}
