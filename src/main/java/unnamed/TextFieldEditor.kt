package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The room-related part of the app view model's state that MeetingRoute relaunches on. */
class RoomState

class EditorState(@JvmField val roomState: RoomState?)

/**
 * The app view model (created through HeadsetConnector's initializer for MeetingRoute): its state
 * is read by MeetingRoute; the login and profile logic comes with the auth issue.
 */
class TextFieldEditor(@JvmField val provider: ManagerProvider) : ViewModel() {
    private val state = mutableStateOf(EditorState(null))

    fun getState(): EditorState = state.value
}
