/*
 * Plain UI stand-in: AnimatedVisibility without animation. The content is composed while visible.
 */
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")

package androidx.compose.animation

import unnamed.Composer
import unnamed.NodeProps
import unnamed.UiEmit

object a {
    /** AnimatedVisibility(visible, modifier, enter, exit, label, content). */
    @JvmStatic fun c(visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any?, composer: Any?, changed: Int, defaults: Int) {
        val c = Composer.of(composer)
        c.startReplaceGroup(if (visible) 0x5649_5331 else 0x5649_5330)
        if (visible) UiEmit.node(c, "AnimatedVisibility", modifier, NodeProps()) { nc -> UiEmit.invokeContent(content, unnamed.ColumnScopeInstance, nc) }
        c.endReplaceGroup()
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content) in its other compiled form. */
    @JvmStatic fun b(visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any?, composer: Any?, changed: Int) =
        c(visible, modifier, enter, exit, label, content, composer, changed, 0)
}
