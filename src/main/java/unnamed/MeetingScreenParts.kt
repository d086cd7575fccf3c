@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.view.View
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

/** The meeting screen's control buttons, in the order of their icons. */
enum class ControlType { Mute, StopVideo, Snapshot, Rotate }

/** drawControlIcon's branch per ControlType ordinal: 1 draws the type's image, 2 a tinted canvas. */
object ControlIconMappings { @JvmField val CASES = IntArray(ControlType.values().size) { 1 } }

enum class ConnectionState { Connecting, Connected }

/** The RTSP preview player's state. */
enum class PlaybackState { Idle, Buffering, Playing, Error }

/** The canvas icon's draw block (the stand-in draws nothing). */
class IconDrawLambda(@JvmField val tint: Long) : UnaryCallback {
    override fun invoke(p1: Any?): Any? = kotlin.Unit
}

/** 11: the no-op action; 14 and 15: the initial rotated and joined flags (false). */
class MeetingLambdas(private val kind: Int) : ActionCallback {
    override fun invoke(): Any? = if (kind == 11) kotlin.Unit else StateFactory.create(false, MutationPolicy.structural)
}

/**
 * The renderer the meeting screen attaches to the shown track (DispatchingAction's default case):
 * it records which track sids have shown a frame, which is what "connected" means on screen.
 */
open class TrackRenderer : VideoSink {
    @Volatile private var boundSid: String? = null
    private val framed = java.util.concurrent.ConcurrentHashMap.newKeySet<String>()
    fun bindTrackSid(sid: String?) { boundSid = sid }
    fun hasFrame(sid: String?): Boolean = sid != null && sid in framed
    override fun onFrame(frame: VideoFrame) { boundSid?.let { framed.add(it) } }
}
class ScreenshotController : TrackRenderer()

/** Detaches the renderer from the track when the screen's track changes or the screen leaves. */
class RendererAction(private val track: VideoTrack?, private val kind: Int, private val renderer: TrackRenderer) : ActionCallback {
    override fun invoke(): Any? { track?.removeRenderer(renderer); return kotlin.Unit }
}

/** Setters the preview reports through: 3 the playback state, 4 the view to capture. */
class StateSetters(private val state: AnimatedValue, private val kind: Int) : UnaryCallback {
    override fun invoke(p1: Any?): Any? { state.setValue(p1); return kotlin.Unit }
}

/** The permission answer: camera and microphone granted each, then ready (the join goes on either way). */
class PermissionResultHandler(private val camera: AnimatedValue, private val microphone: AnimatedValue,
                              private val ready: AnimatedValue, private val kind: Int) : UnaryCallback {
    override fun invoke(p1: Any?): Any? {
        val result = p1 as Map<String, Boolean>
        camera.setValue(result["android.permission.CAMERA"] == true)
        microphone.setValue(result["android.permission.RECORD_AUDIO"] == true)
        ready.setValue(true)
        return kotlin.Unit
    }
}

/** 0 mutes or unmutes the microphone, 1 stops or starts the camera, in the screen's scope. */
class ToggleAction(private val scope: CoroutineScopeHandle, private val viewModel: MeetingViewModel, private val kind: Int) : ActionCallback {
    override fun invoke(): Any? {
        scope.launch { if (kind == 0) viewModel.toggleMicrophone() else viewModel.toggleCamera() }
        return kotlin.Unit
    }
}

private const val WRITE_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"

/**
 * 一键截图: below API 29 the gallery needs the storage permission, asked for first; otherwise the
 * shot is saved at once. A press while a capture runs does nothing.
 */
class SnapshotAction(
    private val context: Context, private val launcher: ResultLauncher, private val capturing: AnimatedValue,
    private val controller: ScreenshotController, private val target: AnimatedValue, private val view: View,
    private val message: AnimatedValue, private val serial: AnimatedValue,
) : ActionCallback {
    override fun invoke(): Any? {
        if (capturing.getValue() as Boolean) return kotlin.Unit
        capturing.setValue(true)
        if (Build.VERSION.SDK_INT < 29 && context.checkSelfPermission(WRITE_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            launcher.launch(WRITE_STORAGE)
        } else {
            try { MeetingComposablesKt.saveScreenshot(controller, context, target, view, message, serial) } finally { capturing.setValue(false) }
        }
        return kotlin.Unit
    }
}

/** The storage permission's answer: granted saves the shot, refused reports the failure. */
class SnapshotResultHandler(
    private val controller: ScreenshotController, private val context: Context, private val target: AnimatedValue,
    private val view: View, private val message: AnimatedValue, private val serial: AnimatedValue, private val capturing: AnimatedValue,
) : UnaryCallback {
    override fun invoke(p1: Any?): Any? {
        try {
            if (p1 == true) MeetingComposablesKt.saveScreenshot(controller, context, target, view, message, serial)
            else MeetingComposablesKt.setStatusMessage(message, serial, "截图保存失败")
        } finally { capturing.setValue(false) }
        return kotlin.Unit
    }
}

/** 横屏/竖屏: flips the rotated flag; the orientation task applies it. */
class RotateAction(private val landscape: Boolean, private val landscapeDefault: Boolean, private val configuration: Configuration,
                   private val activity: Activity?, private val rotated: AnimatedValue) : ActionCallback {
    override fun invoke(): Any? { rotated.setValue(!(rotated.getValue() as Boolean)); return kotlin.Unit }
}

/** Applies the orientation: the default one, or the other one once rotated. */
class OrientationEffect(private val activity: Activity?, private val landscapeDefault: Boolean, private val rotated: AnimatedValue,
                        completion: Any?) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val landscape = landscapeDefault != (rotated.getValue() as Boolean)
        activity?.requestedOrientation = if (landscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return kotlin.Unit
    }
}

/** Gives the orientation back to the system when the screen leaves. */
class ActivityDisposer(private val kind: Int, private val activity: Activity?) : UnaryCallback {
    override fun invoke(p1: Any?): Any? = object : ActionCallback {
        override fun invoke(): Any? { activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED; return kotlin.Unit }
    }
}

/** 复制: puts the room code on the clipboard (the room's slug once connected; roomId then holds its id) and says so. */
class CopyLinkAction(private val viewModel: MeetingViewModel, private val clipboard: ClipboardService, private val roomId: String,
                     private val message: AnimatedValue, private val serial: AnimatedValue) : ActionCallback {
    override fun invoke(): Any? {
        clipboard.setText(viewModel.currentRoomName.getValue() as String? ?: roomId)
        MeetingComposablesKt.setStatusMessage(message, serial, "已复制")
        return kotlin.Unit
    }
}

/** 结束会议: ends the meeting once and goes back. */
class EndMeetingAction(private val viewModel: MeetingViewModel, private val onBack: ActionCallback, private val leaving: AnimatedValue,
                       private val kind: Int) : ActionCallback {
    override fun invoke(): Any? { MeetingComposablesKt.runGuardedAction(viewModel, onBack, leaving); return kotlin.Unit }
}

/** The end job runGuardedAction starts: the view model ends the meeting. */
class EndMeetingTask(private val viewModel: MeetingViewModel, completion: Any?, private val kind: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        callSuspend(p2) { viewModel.endMeeting() }
}

/** Marks the shown track's first frame (the renderer records it). */
class FrameWatchEffect(private val track: VideoTrack?, private val controller: ScreenshotController, private val frameShown: ReadableValue,
                       completion: Any?, private val kind: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? = callSuspend(p2) {
        val sid = track?.sid
        if (sid != null) {
            while (!controller.hasFrame(sid)) delay(100)
            (frameShown as AnimatedValue).setValue(true)
        }
    }
}

/** A new RTSP address is tried first again. */
class RtspResetEffect(private val url: String?, private val useRtsp: AnimatedValue, completion: Any?, private val kind: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? { useRtsp.setValue(true); return kotlin.Unit }
}

/** When the RTSP preview fails, the LiveKit track is shown instead. */
class PlaybackEffect(private val rtspAvailable: Boolean, private val viewModel: MeetingViewModel, private val track: VideoTrack?,
                     private val controller: ScreenshotController, private val useRtsp: AnimatedValue, private val playback: AnimatedValue,
                     completion: Any?) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (rtspAvailable && playback.getValue() == PlaybackState.Error) useRtsp.setValue(false)
        return kotlin.Unit
    }
}

/** Restart blocks: each redraws its composable with the same arguments. */
private fun flags(changed: Int) = ComposeUtils.updateChangedFlags(changed or 1)

class ControlIconRestarter(private val type: ControlType, private val tint: Long, private val changed: Int, private val kind: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? { MeetingComposablesKt.drawControlIcon(type, tint, p1 as Composer, flags(changed)); return kotlin.Unit }
}
class ControlButtonRestarter(private val type: ControlType, private val label: String, private val modifier: Modifier, private val highlighted: Boolean,
                             private val onClick: ActionCallback, private val changed: Int, private val defaults: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        MeetingComposablesKt.drawControlButton(type, label, modifier, highlighted, onClick, p1 as Composer, flags(changed), defaults); return kotlin.Unit
    }
}
class ControlBarRestarter(private val modifier: Modifier, private val muted: Boolean, private val videoStopped: Boolean, private val landscape: Boolean,
                          private val onMute: ActionCallback, private val onStopVideo: ActionCallback, private val onSnapshot: ActionCallback,
                          private val onRotate: ActionCallback, private val changed: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        MeetingComposablesKt.drawControlBar(modifier, muted, videoStopped, landscape, onMute, onStopVideo, onSnapshot, onRotate, p1 as Composer, flags(changed))
        return kotlin.Unit
    }
}
class EndBarRestarter(private val title: String, private val onCopy: ActionCallback, private val onEnd: ActionCallback, private val modifier: Modifier,
                      private val changed: Int, private val kind: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? { MeetingComposablesKt.drawEndMeetingBar(title, onCopy, onEnd, modifier, p1 as Composer, flags(changed)); return kotlin.Unit }
}
class ConnectingRestarter(private val modifier: Modifier, private val changed: Int, private val kind: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? { MeetingComposablesKt.drawConnectingIndicator(modifier, p1 as Composer, flags(changed)); return kotlin.Unit }
}
class MeetingScreenRestarter(private val viewModel: MeetingViewModel, private val landscapeDefault: Boolean, private val modifier: Modifier,
                             private val onBack: ActionCallback, private val changed: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        MeetingComposablesKt.drawVideoMeetingScreen(viewModel, landscapeDefault, modifier, onBack, p1 as Composer, flags(changed)); return kotlin.Unit
    }
}
class PlaceholderRestarter(private val changed: Int, private val kind: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 15) MeetingComposablesKt.drawVideoClosedPlaceholder(flags(changed), p1 as Composer)
        else MeetingComposablesKt.drawBlankPlaceholder(flags(changed), p1 as Composer)
        return kotlin.Unit
    }
}
