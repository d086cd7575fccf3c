/*
 * UI stand-in names the meeting screen (MeetingComposablesKt) calls: layout policies, alignments,
 * arrangements, modifiers that only keep the chain, text/image/progress/spacer nodes, effect and
 * scope plumbing over the real Compose runtime and coroutines, activity-result launchers answered
 * from the granted permissions, the clipboard, and a video-renderer node that names its track.
 * Plain stand-in: no measuring, drawing or animation.
 */
@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER", "ClassName")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.staticCompositionLocalOf
import io.livekit.android.room.Room
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// ---- constants, arrangements, layout policies ----
open class ComposeConstant
class ArrangementValue(@JvmField val name: String) : ComposeConstant()
open class RowPolicy : ColumnPolicy("Row")
object Rows { @JvmStatic fun rowPolicy(arrangement: Any?, alignment: Any?, composer: Any?, changed: Int): RowPolicy = RowPolicy() }
object Boxes {
    @JvmStatic fun boxPolicy(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicy = BoxMeasurePolicy("Box")
    @JvmStatic fun box(modifier: Any?, composer: Any?, changed: Int) = UiEmit.node(composer, "Box", modifier, NodeProps(), null)
}
object RowWeights { @JvmStatic fun equalWeight(): Modifier = androidx.compose.foundation.layout.LayoutWeightElement(1f, true) }
object ModifierMaterializer { @JvmStatic fun materialize(composer: Any?, modifier: Modifier?): Modifier = modifier ?: Modifier() }

// ---- node emission pieces ----
object UiNodeSetters {
    @JvmField val constructor: NodeFactory = NodeComposeConstants.constructor
    @JvmField val setPolicy: NodeSetter = NodeComposeConstants.setMeasurePolicy
    @JvmField val setLocals: NodeSetter = NodeComposeConstants.setLocalMap
    @JvmField val setKeyHash: NodeSetter = NodeComposeConstants.setKeyHash
    @JvmField val setModifier: NodeSetter = NodeComposeConstants.setModifier
    @JvmStatic fun getConstructor(): NodeFactory = constructor
    @JvmStatic fun getSetPolicy(): NodeSetter = setPolicy
    @JvmStatic fun getSetLocals(): NodeSetter = setLocals
    @JvmStatic fun getSetKeyHash(): NodeSetter = setKeyHash
    @JvmStatic fun getSetModifier(): NodeSetter = setModifier
}
object Updaters { @JvmStatic fun set(composer: Composer, setter: NodeSetter, value: Any?) = composer.apply(value, setter as Function2<Any?, Any?, Any?>) }
object RuntimeHelpers {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun currentKeyHash(composer: Composer): Int = composer.compoundKeyHash
}

// ---- widgets ----
object ComposeKt {
    /** Canvas(modifier, onDraw): a node; nothing is drawn. */
    @JvmStatic fun canvas(modifier: Any?, onDraw: UnaryCallback, composer: Any?, changed: Int) = Widgets.canvas(modifier, composer)
    @JvmStatic fun color(argb: Long): Long = argb
    @JvmStatic fun rememberLauncher(contract: ResultContract, onResult: UnaryCallback, composer: Any?, changed: Int): ResultLauncher {
        val c = Composer.of(composer)
        val context = c.consume(UiLocals.LocalContext) as Context
        val launcher = c.remember { ResultLauncher(context, contract) }
        launcher.onResult = onResult
        return launcher
    }
    @JvmStatic fun plus(job: SupervisorHandle, dispatcher: Dispatcher): EffectContext = EffectContext(job.job + dispatcher.context)
}
object ImageHelpers {
    @JvmStatic fun image(painter: Painter, description: String?, modifier: Any?, alignment: Any?, scale: Any?, alpha: Float,
                         composer: Any?, changed: Int, defaults: Int) =
        UiEmit.node(composer, "Image", modifier, NodeProps(contentDescription = description, tag = "res:" + painter.resId), null)
    @JvmStatic fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close() else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
    }
}
object PainterResources { @JvmStatic fun painterResource(resId: Int, composer: Any?): Painter = Painter(resId) }
object ProgressIndicators {
    @JvmStatic fun circular(modifier: Any?, color: Long, strokeWidth: Float, track: Long, cap: Int, composer: Any?, changed: Int, defaults: Int) =
        UiEmit.node(composer, "Progress", modifier, NodeProps(), null)
}
object CommonKt {
    @JvmField val rectangleShape = ArrangementValue("Rectangle")
    @JvmStatic fun coroutineScope(context: EffectContext): CoroutineScopeHandle = CoroutineScopeHandle(context.context)
}
object DimenKt {
    @JvmStatic fun dpSize(width: Float, height: Float): Long = Points.of(width, height)
    @JvmStatic fun scrimColor(): Long = 0xFF000000L
}
object DpSizes {
    @JvmStatic fun width(size: Long): Float = SizeUtil.width(size)
    @JvmStatic fun height(size: Long): Float = SizeUtil.height(size)
}
object Offsets { @JvmStatic fun of(x: Float, y: Float): Long = DimenKt.dpSize(x, y) }
class LinearGradientBrush(start: Long, end: Long, colors: List<*>)
object InsetPaddings {
    @JvmStatic fun statusBars(modifier: Any?): Modifier = Modifiers.keep(modifier)
    @JvmStatic fun navigationBars(modifier: Any?): Modifier = Modifiers.keep(modifier)
}
object Clips { @JvmStatic fun clip(modifier: Any?, shape: Any?): Modifier = Modifiers.keep(modifier) }
object Results { @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = (result as? Failure)?.exception }

/** The video renderer: a node tagged with the track's sid (no media in this build). */
enum class RendererKind { Surface, Texture }
object VideoRenderers {
    @JvmStatic fun render(room: Room?, track: VideoTrack, modifier: Any?, scaling: Any?, mirror: Boolean, kind: RendererKind,
                          corner: Float, composer: Any?, changed: Int, defaults: Int) =
        UiEmit.node(composer, "VideoRenderer", modifier, NodeProps(tag = track.sid), null)
}

// ---- clipboard ----
class ClipboardService(private val context: Context) {
    fun setText(text: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
    }
}

// ---- activity results: 0 asks for several permissions, 1 for one ----
class ResultContract(@JvmField val kind: Int)

/**
 * The launcher answers from the permissions the app holds (Robolectric's shadows grant them), as
 * the system's dialog would once the user has chosen: a map of permission to granted for kind 0,
 * one Boolean for kind 1.
 */
class ResultLauncher(private val context: Context, private val contract: ResultContract) : PermissionRequester {
    @JvmField var onResult: UnaryCallback? = null
    private fun granted(permission: String) = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    fun launch(input: Any?) {
        val result: Any = if (contract.kind == 0) (input as Array<String>).associateWith { granted(it) } else granted(input as String)
        onResult?.invoke(result)
    }
    override fun requestPermissions(permissions: Array<String>) = launch(permissions)
}

// ---- coroutine plumbing ----
class EffectContext(@JvmField val context: CoroutineContext)
class ParentContext(private val composer: Composer) { fun coroutineContext(): EffectContext = EffectContext(composer.real.applyCoroutineContext) }
class Dispatcher(@JvmField val context: CoroutineContext) { @JvmField var immediate: Dispatcher? = null }
object MainDispatchers { @JvmField val main = Dispatcher(Dispatchers.Main).also { it.immediate = Dispatcher(Dispatchers.Main.immediate) } }
object DispatcherHolder { @JvmField val defaultDispatcher = Dispatcher(Dispatchers.Default) }
class SupervisorHandle(@JvmField val job: kotlinx.coroutines.Job)
class CoroutineScopeHandle(override val coroutineContext: CoroutineContext) : CoroutineScope2
/** A project Job over a coroutine's job. */
class JobAdapter(private val job: kotlinx.coroutines.Job) : Job, kotlinx.coroutines.Job by job
object Remembering {
    @JvmStatic fun supervisorJob(): SupervisorHandle = SupervisorHandle(SupervisorJob())
    /** rememberSaveable(keys, saver, init): remembered for the life of the screen (no saved state here). */
    @JvmStatic fun rememberSaveable(keys: Array<Any?>, saver: Any?, init: ActionCallback, composer: Any?, changed: Int, defaults: Int): Any? =
        Composer.of(composer).remember(*keys) { init.invoke() }
}
/** LaunchedEffect's remembered task: runs the compiled block while it is remembered. */
class LaunchedTask(context: EffectContext, private val block: BinaryInvoker) : RememberObserver {
    private val scope = CoroutineScope(context.context)
    private var job: kotlinx.coroutines.Job? = null
    override fun onRemembered() { job?.cancel(); job = scope.launch { callBlock(block, this) } }
    override fun onForgotten() { job?.cancel(); job = null }
    override fun onAbandoned() { job?.cancel(); job = null }
}

/** A snapshot mutation policy under the files' name. */
class MutationPolicy(@JvmField val policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>) {
    companion object { @JvmField val structural = MutationPolicy(androidx.compose.runtime.structuralEqualityPolicy()) }
}

/**
 * The RTSP preview (a Media3 player on a phone; no Media3 package is served here): a node naming
 * the stream's address. It has no player, so it reports the playback failed and the screen falls
 * back to the LiveKit track; it offers no view to capture.
 */
object RtmpPreviewComposables {
    @JvmStatic fun drawRtmpPreview(url: String, modifier: Any?, onPlaybackState: UnaryCallback, onTargetView: UnaryCallback, composer: Any?, changed: Int) {
        UiEmit.node(composer, "RtspPreview", modifier, NodeProps(text = url), null)
        Effects.launched(composer, arrayOf(url)) { onTargetView.invoke(null); onPlaybackState.invoke(PlaybackState.Error) }
    }
}
