/*
 * Plain stand-ins for the platform pieces the UI files call: back handling (an
 * OnBackPressedCallback-style BackHandler and its back events) and the system-bar appearance
 * controllers (WindowInsetsControllerCompat-style), acting on the real android Window; and the
 * text input session DeferredActionRunnable drains (the keyboard shown and hidden through the
 * real InputMethodManager).
 */
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER", "DEPRECATION")

package unnamed

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsetsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/** A back event (progress of a predictive back gesture). */
class EventWrapper(@JvmField val touchX: Float, @JvmField val touchY: Float, @JvmField val progress: Float, @JvmField val swipeEdge: Int)

/** A back callback: enabled, and told when a back gesture starts, progresses, is cancelled or completes. */
abstract class BackHandler(@JvmField var isEnabled: Boolean) {
    open fun handleOnBackStarted(backEvent: EventWrapper) {}
    open fun handleOnBackProgressed(backEvent: EventWrapper) {}
    open fun handleOnBackCancelled() {}
    abstract fun handleOnBackPressed()
}

/**
 * One back gesture in flight: its events go through [channel] to [actions] (a compiled suspend
 * lambda taking the events as a Flow), launched in [scope].
 */
class Animator(scope: CoroutineScope, @JvmField val isPredictiveBack: Boolean, actions: Any?) {
    private val events = Channel<Any?>(Channel.BUFFERED, BufferOverflow.SUSPEND)
    @JvmField val channel: SendChannel = object : SendChannel {
        override fun close(cause: Throwable?): Boolean = events.close(cause)
        override fun trySend(element: Any?): Any? = events.trySend(element).isSuccess
    }
    private val job = scope.launch { callSuspend(actions, events.consumeAsFlow()) }

    fun cancel() {
        events.cancel()
        job.cancel()
    }
}

/**
 * The sending side of kotlinx.coroutines' Channel as Java calls it (its trySend returns an inline
 * class, so Java cannot name it); Animator's channel hands both calls on to a real Channel.
 */
interface SendChannel {
    fun close(cause: Throwable?): Boolean
    fun trySend(element: Any?): Any?
}

/** A system bar's colours: [a] in light mode, [b] in dark mode. */
class fk3(@JvmField val a: Int, @JvmField val b: Int)

/** Sets the window's system-bar appearance. */
interface qn0 {
    fun a(statusBarStyle: fk3, navigationBarStyle: fk3, window: Window, view: View, statusBarDark: Boolean, navigationBarDark: Boolean)
}

/** Light status and navigation bar icons (F and E). */
abstract class z52(@JvmField val window: Window) {
    abstract fun F(light: Boolean)
    abstract fun E(light: Boolean)
}

/** API 30+: the window's insets controller appearance flags. */
class h54(window: Window) : z52(window) {
    override fun F(light: Boolean) = appearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light)
    override fun E(light: Boolean) = appearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light)
    private fun appearance(flag: Int, on: Boolean) {
        window.insetsController?.setSystemBarsAppearance(if (on) flag else 0, flag)
    }
}

/** API 26-29: the decor view's light-bar visibility flags. */
open class g54(window: Window) : z52(window) {
    override fun F(light: Boolean) = flag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light)
    override fun E(light: Boolean) = flag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light)
    protected fun flag(flag: Int, on: Boolean) {
        val decor = window.decorView
        decor.systemUiVisibility = if (on) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
    }
}

/** Below API 26: only the status bar flag exists. */
class f54(window: Window) : g54(window) {
    override fun E(light: Boolean) {}
}

/** A window's full-screen mode. */
abstract class WindowController(@JvmField val window: Window) {
    abstract fun setFullscreenMode(enabled: Boolean)
}


// ---- Text input (DeferredActionRunnable 3): the queued keyboard requests of a view ----

/** A text input request, by the ordinal DeferredActionRunnable reads. */
enum class ImeRequestKind { StartInput, StopInput, ShowKeyboard, HideKeyboard }

/** Shows and hides the soft keyboard for a view. */
class KeyboardController(private val view: View) {
    private val imm get() = view.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)!!
    fun show() { imm.showSoftInput(view, 0) }
    fun hide() { imm.hideSoftInputFromWindow(view.windowToken, 0) }
}

/** The compose host as text input sees it: its keyboard controller. */
class ComposeHostWrapper(@JvmField val controller: KeyboardController)

/** A text input's view, its input method manager (made on first use) and its keyboard host. */
class TextInputHost(@JvmField val view: View) {
    @JvmField val inputMethodManager = LazyValue { view.context.getSystemService(android.view.inputmethod.InputMethodManager::class.java) }
    @JvmField val host = ComposeHostWrapper(KeyboardController(view))
}

/** A text input session: its host, the queued requests and the action that drains them. */
class InputConnectionSession(view: View) {
    @JvmField val imeState = TextInputHost(view)
    @JvmField var pendingAction: Runnable? = null
    @JvmField val pendingRequests = EventBuffer()
}
