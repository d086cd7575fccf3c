/*
 * TEMPORARY placeholders, to be DELETED at merge: first-commit classes that other issues bring
 * into the build. When the first-commit file enters the build, delete its placeholder here.
 */
@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")

package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import io.livekit.android.room.track.VideoTrack

/**
 * Placeholder of MeetingTaskLambda.java kinds 2 (camera and microphone permissions) and 3 (connect
 * once ready), as the meeting screen runs them.
 */
class MeetingTaskLambda(private val receiver: Any?, private val first: Any?, private val second: AnimatedValue?,
                        private val third: AnimatedValue?, private val fourth: AnimatedValue?, completion: Any?, private val kind: Int) : BinaryInvoker {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind == 2) {
            val context = receiver as Context
            if (context.checkSelfPermission("android.permission.CAMERA") == 0 && context.checkSelfPermission("android.permission.RECORD_AUDIO") == 0) {
                second!!.setValue(true); third!!.setValue(true); fourth!!.setValue(true)
            } else {
                (first as PermissionRequester).requestPermissions(arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO"))
            }
        } else if ((first as AnimatedValue).getValue() as Boolean && !(second!!.getValue() as Boolean)) {
            second.setValue(true)
            val viewModel = receiver as MeetingViewModel
            val controller = viewModel.networkMonitor
            if (!viewModel.isClosed && !controller.isConnecting() && (!viewModel.isStreaming || controller.cameraFlow.value as Boolean)) {
                val running = viewModel.connectJob
                if (running == null || !running.isActive) {
                    controller.listener = Callback(viewModel, 0)
                    val connect = MeetingConnectJob(viewModel, third!!.getValue() as Boolean, fourth!!.getValue() as Boolean)
                    viewModel.connectJob = JobAdapter(viewModel.viewModelScope.launch { connect.invoke(this) })
                }
            }
        }
        return kotlin.Unit
    }
}
