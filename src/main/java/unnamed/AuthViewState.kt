package unnamed

/** Which field the login screen's number pad types into (FocusActionFunction 15, 16; null: pad closed). */
enum class InputMode { Phone, Code }

/** The view-model state behind the three destinations; RoomState is the name MeetingRoute keys its effect by. */
interface RoomState

/** Where the login goes next (SuspendAction 0 navigates, then consumes it). */
enum class AuthDestination : RoomState { Home, NicknameSetup, RegistrationSuccess }

/** AuthDestination under the name FocusActionFunction 19 reads it by. */
object AuthRoute {
    @JvmField val Home = AuthDestination.Home
}

/**
 * The login screens' state (TextFieldEditor): phone and code typed on the pad, the send, countdown
 * and verify flags, the error shown, the session a new user finishes with a nickname, the session
 * ready to be stored, and the next destination.
 */
data class AuthViewState(
    @JvmField val phone: String = "",
    @JvmField val code: String = "",
    @JvmField val isCountryPickerVisible: Boolean = false,
    @JvmField val inputMode: InputMode? = null,
    @JvmField val isCodeSent: Boolean = false,
    @JvmField val isSending: Boolean = false,
    @JvmField val resendSeconds: Int = 0,
    @JvmField val isVerifying: Boolean = false,
    @JvmField val errorMessage: String? = null,
    @JvmField val pendingSession: SessionData? = null,
    @JvmField val savedSession: SessionData? = null,
    @JvmField val nickname: String = "",
    @JvmField val nicknameError: String? = null,
    @JvmField val isSavingNickname: Boolean = false,
    @JvmField val destination: AuthDestination? = null,
) {
    /** The phone and the destination under the names FocusKeyHandlerFunction and MeetingRoute read. */
    @JvmField val number: String = phone
    @JvmField val roomState: RoomState? = destination

    companion object {
        /**
         * copy with a mask of the fields that keep their value (a set bit keeps it). The callers'
         * masks are 18 bits wide for these 15 fields: bits 0-4 are the first five, bits 8-17 the
         * last ten; bits 5-7 name no field here.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            s: AuthViewState, phone: String?, code: String?, isCountryPickerVisible: Boolean, inputMode: InputMode?,
            isCodeSent: Boolean, isSending: Boolean, resendSeconds: Int, isVerifying: Boolean, errorMessage: String?,
            pendingSession: SessionData?, savedSession: SessionData?, nickname: String?, nicknameError: String?,
            isSavingNickname: Boolean, destination: AuthDestination?, mask: Int,
        ): AuthViewState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return AuthViewState(
                if (keep(0)) s.phone else phone!!,
                if (keep(1)) s.code else code!!,
                if (keep(2)) s.isCountryPickerVisible else isCountryPickerVisible,
                if (keep(3)) s.inputMode else inputMode,
                if (keep(4)) s.isCodeSent else isCodeSent,
                if (keep(8)) s.isSending else isSending,
                if (keep(9)) s.resendSeconds else resendSeconds,
                if (keep(10)) s.isVerifying else isVerifying,
                if (keep(11)) s.errorMessage else errorMessage,
                if (keep(12)) s.pendingSession else pendingSession,
                if (keep(13)) s.savedSession else savedSession,
                if (keep(14)) s.nickname else nickname!!,
                if (keep(15)) s.nicknameError else nicknameError,
                if (keep(16)) s.isSavingNickname else isSavingNickname,
                if (keep(17)) s.destination else destination,
            )
        }
    }
}

/** AuthViewState's copy under the name FocusKeyHandlerFunction calls it by. */
object TextFieldValueCopier {
    @JvmStatic
    fun copy(
        s: AuthViewState, phone: String?, code: String?, isCountryPickerVisible: Boolean, inputMode: InputMode?,
        isCodeSent: Boolean, isSending: Boolean, resendSeconds: Int, isVerifying: Boolean, errorMessage: String?,
        pendingSession: SessionData?, savedSession: SessionData?, nickname: String?, nicknameError: String?,
        isSavingNickname: Boolean, destination: AuthDestination?, mask: Int,
    ) = AuthViewState.copyDefault(s, phone, code, isCountryPickerVisible, inputMode, isCodeSent, isSending, resendSeconds,
        isVerifying, errorMessage, pendingSession, savedSession, nickname, nicknameError, isSavingNickname, destination, mask)
}
