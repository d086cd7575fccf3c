/*
 * Plain UI stand-in: background and clickable modifiers under the names the files call.
 * clickable keeps its handler and enabled state for the node a person presses.
 */
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")

package androidx.compose.foundation

import unnamed.Modifiers
import unnamed.Modifier

object a {
    /** background(color, shape). */
    @JvmStatic fun b(modifier: Any?, color: Long, shape: Any?): Modifier = Modifiers.keep(modifier)
    /** background(color) and background(brush). */
    @JvmStatic fun c(color: Long, modifier: Any?): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun a(modifier: Any?, brush: Any?): Modifier = Modifiers.keep(modifier)
    /** clickable(enabled, onClickLabel, role, onClick); mask bit 0 = enabled defaulted. */
    @JvmStatic fun f(modifier: Any?, enabled: Boolean, label: String?, onClick: Any?, mask: Int): Modifier =
        Modifiers.clickable(modifier, if (mask and 1 != 0) true else enabled, onClick)

    /** clickable(interactionSource, indication, enabled, role, onClick); mask bit 3 = enabled defaulted. */
    @JvmStatic fun e(modifier: Any?, interaction: Any?, indication: Any?, enabled: Boolean, role: Any?, onClick: Any?, mask: Int): Modifier =
        Modifiers.clickable(modifier, if (mask and 8 != 0) true else enabled, onClick)
}
