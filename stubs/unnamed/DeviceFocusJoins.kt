// Placeholders for three Compose UI names (the host view, a focus direction, a rectangle) so that
// DeviceFunctionAdapter's focus case compiles.
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View

abstract class FocusHostView(context: Context) : android.view.ViewGroup(context) {
    // placeholders of the focus kinds of FocusActionFunction/FocusKeyHandlerFunction (see AuthPending.kt; no job runs them)
    @JvmField val changeListeners = EventBuffer()
    fun getFocusOwner(): FocusOwnerHandle = pending()
    fun currentFocusBounds(): LayoutRect? = null
    fun resetFocus(): Any? = pending()

    companion object {
        /** Moves focus in the event's direction from the given bounds; true when it moved. */
        @JvmStatic
        fun handleFocusEvent(view: FocusHostView, event: FocusDirectionEvent, rect: LayoutRect?): Boolean =
            view.requestFocus(event.value, rect?.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) })
    }
}

class FocusDirectionEvent(@JvmField val value: Int)

class LayoutRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
