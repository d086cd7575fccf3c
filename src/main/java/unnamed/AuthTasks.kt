package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.concurrent.CancellationException

/** Seconds before another code may be sent. */
private const val RESEND_SECONDS = 60

/** Runs a task's body as the coroutine the launch hands it (receiver and continuation). */
abstract class SuspendBody : BinaryInvoker {
    override fun invoke(scope: Any?, completion: Any?): Any? = callSuspend(completion) { run() }

    protected abstract suspend fun run()

    /** Runs the call; a failure other than cancellation goes to onError. */
    protected inline fun attempt(onError: (Exception) -> kotlin.Unit, call: () -> kotlin.Unit) {
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        }
    }
}

/**
 * The login's network steps (FocusActionFunction 17 and 14 launch them with isSending or
 * isVerifying set): label 0 sends the code to the phone and counts the resend wait down; label 2
 * verifies the code, then a user with a name goes home and a new one on to the nickname.
 */
class AuthSuspendTask(private val editor: TextFieldEditor, completion: Any?, private val label: Int) : SuspendBody() {
    private val remote get() = editor.component.remoteSource()

    override suspend fun run() = if (label == 0) sendCode() else verify()

    private suspend fun sendCode() {
        var sent = false
        attempt({ }) {
            val reply = remote.api.sendOtp(editor.getState().phone)
            sent = reply.isSuccessful && reply.body()?.success == true
        }
        if (!sent) {
            editor.setState(editor.getState().copy(isSending = false, errorMessage = "验证码发送失败，请稍后重试"))
            return
        }
        editor.setState(editor.getState().copy(isSending = false, isCodeSent = true, inputMode = InputMode.Code, resendSeconds = RESEND_SECONDS))
        while (editor.getState().resendSeconds > 0) {
            delay(1000L)
            editor.setState(editor.getState().copy(resendSeconds = editor.getState().resendSeconds - 1))
        }
    }

    private suspend fun verify() {
        val state = editor.getState()
        attempt({ e ->
            val message = if (e is HttpException && e.code() == 400) "验证码错误或已过期" else "登录失败，请检查网络"
            editor.setState(editor.getState().copy(isVerifying = false, errorMessage = message))
        }) {
            val verifier = CodeVerifier(remote.api, state.phone)
            val session = withContext(Dispatchers.IO) { callBlock(SuspendAction(verifier, state.code, null, 5), 0) } as SessionData
            val name = remote.profile(session).displayName
            if (name.isEmpty()) {
                editor.setState(editor.getState().copy(isVerifying = false, inputMode = null, pendingSession = session,
                    destination = AuthDestination.NicknameSetup))
            } else {
                editor.setState(editor.getState().copy(isVerifying = false, inputMode = null, savedSession = session.copy(username = name)))
                editor.action(19, "finishLogin").invoke()
            }
        }
    }
}

/**
 * A new user's nickname (FocusActionFunction 18 launches it with the pending session): saved as the
 * profile's name, then the session is ready to be stored and the registration-success page follows.
 */
class SessionSuspendTask(
    private val editor: TextFieldEditor, private val session: SessionData, completion: Any?, label: Int,
) : SuspendBody() {
    override suspend fun run() {
        val name = editor.getState().nickname.trim()
        if (name.isEmpty()) {
            editor.setState(editor.getState().copy(isSavingNickname = false, nicknameError = "请输入昵称"))
            return
        }
        attempt({ editor.setState(editor.getState().copy(isSavingNickname = false, nicknameError = "昵称保存失败，请重试")) }) {
            val saved = editor.component.remoteSource().saveName(session, name).displayName.ifEmpty { name }
            editor.setState(editor.getState().copy(isSavingNickname = false, pendingSession = null,
                savedSession = session.copy(username = saved), destination = AuthDestination.RegistrationSuccess))
        }
    }
}

/** The profile's new user name (FocusActionFunction 6 launches it, label 14): saved, then stored. */
class SuspendTask(
    private val controller: TextFieldController, private val name: String, completion: Any?, label: Int,
) : SuspendBody() {
    override suspend fun run() {
        val source = controller.component.remoteSource()
        attempt({ controller.setState(controller.getState().copy(isSubmitting = false, errorMessage = "用户名修改失败，请重试")) }) {
            val session = source.dataStore.loadSession() ?: throw IllegalStateException("not signed in")
            val saved = source.saveName(session, name).displayName.ifEmpty { name }
            source.dataStore.prefs.edit().putString("user_name", saved).apply()
            controller.setState(controller.getState().copy(username = saved, isSubmitting = false, isDialogVisible = false, errorMessage = null))
        }
    }
}
