/*
 * Connects the view model's room manager to a meeting in one of two ways. With a blank slug, it
 * requests credentials on a background dispatcher for a derived identity and connects with them.
 * Otherwise it looks up the room by slug, records its name and id, and connects with the room's
 * LiveKit url and token. It then calls onConnected and may start the POV stream. Cancellation is
 * rethrown, and any other failure on either path becomes a fixed error message on the manager.
 */
package unnamed

import android.util.Log

import com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl
import com.quavara.jusiai.meeting.domain.room.model.MeetingRoom
import com.quavara.jusiai.meeting.domain.room.model.RoomLiveKitInfo

import io.livekit.android.room.Room

import java.util.concurrent.CancellationException

/**
 * 连接会议
 */
class MeetingConnectJob(
    val viewModel: MeetingViewModel,
    val cameraEnabled: Boolean,
    val microphoneEnabled: Boolean,
) : suspend (Any?) -> Unit {
    /** The form MeetingTaskLambda launches it in (a completion it does not use). */
    constructor(viewModel: MeetingViewModel, cameraEnabled: Boolean, microphoneEnabled: Boolean, completion: Any?) :
        this(viewModel, cameraEnabled, microphoneEnabled)


    override suspend fun invoke(scope: Any?) {
        val roomNameState = viewModel.currentRoomName
        val manager = viewModel.roomManager
        val slug = viewModel.roomSlug
        val name = viewModel.participantName
        val observer = viewModel.observerMode
        try {

            if (slug.isBlank()) {
                // Worked example: the name "  Ann " gives the identity "android-Ann", and a blank
                // name gives "android-phone-pov".
                var participantName = name.trim()

                if (participantName.isBlank()) {
                    participantName = "phone-pov"
                }
                val identity = "android-$participantName"
                val client = TokenClient(8)
                val roomName = viewModel.roomName
                val serverUrl = viewModel.serverUrl
                val info = CoroutineUtils.switchContext(
                    DispatcherProvider.background, TokenRequestTask(client, serverUrl, identity, roomName, null, 1)
                ) as MeetingCredentials

                roomNameState.setValue(info.roomName)

                val m1 = viewModel.roomManager
                val enableCamera = !observer && cameraEnabled
                val enableMic = !observer && microphoneEnabled

                // This path returns right after connect, so onConnected and the POV stream run
                // only on the slug path.
                m1.connect(info.url, info.token, enableCamera, enableMic)
                return
            }

            // The room is created and stored before the slug lookup, so it exists even when the
            // lookup later fails.
            if (!observer && cameraEnabled) {
                val room: Room = manager.createRoom(true)
                manager.roomState.update(room)
            }

            val meetingRoom: MeetingRoom = (viewModel.roomRepository as RoomRepositoryImpl).getRoomBySlug(slug)
            val livekit: RoomLiveKitInfo = meetingRoom.livekit
                ?: throw IllegalStateException("房间 ${meetingRoom.slug} 没有 LiveKit 配置")
            roomNameState.setValue(meetingRoom.slug)
            viewModel.roomId = meetingRoom.id
            meetingRoom.slug
            meetingRoom.id
            // When a POV stream will run, the camera and microphone are left off in connect
            // regardless of the flags.
            val povActive = viewModel.povEnabled && !name.isBlank()
            val m1 = viewModel.roomManager
            val enableCamera = !observer && !povActive && cameraEnabled
            val enableMic = !observer && !povActive && microphoneEnabled

            m1.connect(livekit.url, livekit.token, enableCamera, enableMic)

            manager.onConnected()
            if (viewModel.povEnabled && !name.isBlank()) {
                viewModel.startPovStream()
            }
            Log.d("ACME", "[MeetingViewModel] connect() 协程块正常结束")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Other failures end the job and are shown as the connection error
            manager.setError("视频连接失败，请检查网络后重试")
        }
    }
}
