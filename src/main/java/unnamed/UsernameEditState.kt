package unnamed

/**
 * The user-name editing state (TextFieldController): the current user name and phone, the edit
 * dialog with its text, the submit flag, the second (confirm) dialog and the message shown.
 */
data class UsernameEditState(
    @JvmField val username: String? = null,
    @JvmField val phone: String? = null,
    @JvmField val isDialogVisible: Boolean = false,
    @JvmField val name: String = "",
    @JvmField val isSubmitting: Boolean = false,
    @JvmField val isConfirmVisible: Boolean = false,
    @JvmField val errorMessage: String? = null,
) {
    companion object {
        /**
         * copy with a mask of the fields that keep their value (a set bit keeps it): the callers'
         * masks give bits 0 and 1 to the first two fields and bits 5-9 to the other five.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            s: UsernameEditState, username: String?, phone: String?, isDialogVisible: Boolean, name: String?,
            isSubmitting: Boolean, isConfirmVisible: Boolean, errorMessage: String?, mask: Int,
        ): UsernameEditState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return UsernameEditState(
                if (keep(0)) s.username else username,
                if (keep(1)) s.phone else phone,
                if (keep(5)) s.isDialogVisible else isDialogVisible,
                if (keep(6)) s.name else name.orEmpty(),
                if (keep(7)) s.isSubmitting else isSubmitting,
                if (keep(8)) s.isConfirmVisible else isConfirmVisible,
                if (keep(9)) s.errorMessage else errorMessage,
            )
        }
    }
}

/** UsernameEditState's copy under the name FocusKeyHandlerFunction calls it by. */
object TextFieldValueFactory {
    @JvmStatic
    fun copy(
        s: UsernameEditState, username: String?, phone: String?, isDialogVisible: Boolean, name: String?,
        isSubmitting: Boolean, isConfirmVisible: Boolean, errorMessage: String?, mask: Int,
    ) = UsernameEditState.copyDefault(s, username, phone, isDialogVisible, name, isSubmitting, isConfirmVisible, errorMessage, mask)
}
