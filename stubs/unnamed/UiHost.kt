/*
 * Host of the UI stand-in (stands in for ComposeView/setContent): a real Composition over the
 * UiNode applier, driven by a real Recomposer on the main thread, with the root CompositionLocals
 * (LocalContext, LocalView, LocalConfiguration, LocalViewModelStoreOwner) provided.
 */
@file:Suppress("UNCHECKED_CAST", "unused")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import androidx.compose.runtime.Composer as RtComposer

/** The root CompositionLocals the files read. */
object UiLocals {
    @JvmField val LocalContext = ProvidableCompositionLocal(staticCompositionLocalOf<Any?> { error("CompositionLocal LocalContext not present") })
    @JvmField val LocalView = ProvidableCompositionLocal(staticCompositionLocalOf<Any?> { error("CompositionLocal LocalView not present") })
    @JvmField val LocalConfiguration = ProvidableCompositionLocal(staticCompositionLocalOf<Any?> { error("CompositionLocal LocalConfiguration not present") })
    @JvmField val LocalViewModelStoreOwner = ProvidableCompositionLocal(staticCompositionLocalOf<Any?> { null })
    @JvmField val LocalBackDispatcher = ProvidableCompositionLocal(staticCompositionLocalOf<Any?> { null })
}

/** Back presses go to the latest registered handler that takes them (a NavHost pops its stack). */
class BackDispatcher {
    private val handlers = ArrayList<() -> Boolean>()
    fun add(handler: () -> Boolean) { handlers.add(handler) }
    fun remove(handler: () -> Boolean) { handlers.remove(handler) }
    /**
     * The newest handler is asked first, and the search stops at the first one that returns true.
     * Unlike OnBackPressedDispatcher, which skips disabled callbacks, a handler here declines a
     * press by returning false.
     */
    fun back(): Boolean = handlers.asReversed().any { it() }
}

object ViewModelLocals {
    @JvmStatic fun current(composer: Any?): ViewModelStoreOwner? =
        Composer.of(composer).consume(UiLocals.LocalViewModelStoreOwner) as ViewModelStoreOwner?
}

private fun ProvidableCompositionLocal.provide(value: Any?): ProvidedValue<*> =
    (local as androidx.compose.runtime.ProvidableCompositionLocal<Any?>) provides value

class UiHost(private val activity: Activity, private val viewModelStoreOwner: ViewModelStoreOwner?) {
    val root = UiNode("Root")
    private val backDispatcher = BackDispatcher()
    private val handler = Handler(Looper.getMainLooper())
    private val clock = object : MonotonicFrameClock {
        // Each frame runs as soon as the main looper reaches the posted message, timed with
        // System.nanoTime, rather than at the display's next vsync as Android's
        // Choreographer-driven Compose frame clock does.
        override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
            suspendCancellableCoroutine { cont -> handler.post { cont.resume(onFrame(System.nanoTime())) } }
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + clock)
    private val recomposer = Recomposer(scope.coroutineContext)
    private val composition = Composition(UiApplier(root), recomposer)
    private var applyScheduled = false
    private val writeObserver: ObserverHandle = Snapshot.registerGlobalWriteObserver {
        if (!applyScheduled) {
            applyScheduled = true
            handler.post { applyScheduled = false; Snapshot.sendApplyNotifications() }
        }
    }

    init {
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
    }

    /** Sets the content: [content] receives the adapter, inside the root locals. */
    fun setContent(content: (Composer) -> kotlin.Unit) {
        val view: View = activity.window.decorView
        val body = object : Function2<Any?, Any?, kotlin.Unit> {
            override fun invoke(composer: Any?, changed: Any?) {
                val rc = composer as RtComposer
                val values = arrayOf<ProvidedValue<*>>(
                    UiLocals.LocalContext.provide(activity),
                    UiLocals.LocalView.provide(view),
                    UiLocals.LocalConfiguration.provide(activity.resources.configuration),
                    UiLocals.LocalViewModelStoreOwner.provide(viewModelStoreOwner),
                    UiLocals.LocalBackDispatcher.provide(backDispatcher),
                    CompositionLocals.clipboard.provide(ClipboardService(activity)),
                )
                rc.startProviders(values)
                content(Composer.of(rc))
                rc.endProviders()
            }
        }
        CompositionContent.set(composition, body)
    }

    fun dump(): String = root.dump()

    /** A back press: true when the content took it (false: the Activity handles it). */
    fun onBack(): Boolean = backDispatcher.back()

    fun dispose() {
        composition.dispose()
        recomposer.cancel()
        writeObserver.dispose()
        scope.cancel()
    }
}
