package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * The login view model (HeadsetConnector 1 makes it for MeetingRoute): its state is the login
 * screens' AuthViewState; its actions are FocusActionFunction 10-19 and FocusKeyHandlerFunction
 * 3-5, bound to it by the screens; the network steps are AuthSuspendTask and SessionSuspendTask.
 */
class TextFieldEditor(provider: ManagerProvider) : ViewModel() {
    @JvmField
    val component: AuthComponent = provider as AuthComponent

    private val state = mutableStateOf(AuthViewState())

    fun getState(): AuthViewState = state.value

    fun uiState(): AuthViewState = state.value

    fun setState(value: AuthViewState) {
        state.value = value
    }

    /** After the phone changed (FocusKeyHandlerFunction 4, FocusActionFunction 11): the old error goes. */
    fun onNumberChanged() {
        if (getState().errorMessage != null) setState(getState().copy(errorMessage = null))
    }

    fun refresh() = onNumberChanged()

    /** Called by SuspendAction 0 once it has navigated to the destination. */
    fun consumeDestination() {
        setState(getState().copy(destination = null))
    }

    /** One of the editor's actions as a screen binds it (FocusActionFunction kind). */
    fun action(kind: Int, name: String) = FocusActionFunction(0, this, TextFieldEditor::class.java, name, "$name()V", 0, kind)

    /** One of the editor's text inputs as a screen binds it (FocusKeyHandlerFunction mode). */
    fun input(mode: Int, name: String) =
        FocusKeyHandlerFunction(1, this, TextFieldEditor::class.java, name, "$name(Ljava/lang/String;)V", 0, mode)
}

/**
 * The profile's user-name view model (HeadsetConnector's last variant): the stored user name, and
 * its edit dialog run by FocusActionFunction 5-9 and FocusKeyHandlerFunction 2; SuspendTask 14 saves.
 */
class TextFieldController(provider: ManagerProvider) : ViewModel() {
    @JvmField
    val component: AuthComponent = provider as AuthComponent

    private val state = mutableStateOf(
        component.remoteSource().dataStore.loadSession().let { UsernameEditState(it?.userName, it?.phoneNumber) }
    )

    fun getState(): UsernameEditState = state.value

    fun setState(value: UsernameEditState) {
        state.value = value
    }
}
