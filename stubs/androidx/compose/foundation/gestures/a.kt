/*
 * Stand-in for the gesture library's compiled helper `androidx.compose.foundation.gestures.a`
 * (no served package has it): a.a moves a gesture state by a packed offset and returns at once.
 */
@file:Suppress("ClassName")

package androidx.compose.foundation.gestures

object a {
    @JvmStatic
    fun a(state: unnamed.GestureState, offset: Long, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        state.moveBy(offset)
        return Unit
    }
}
