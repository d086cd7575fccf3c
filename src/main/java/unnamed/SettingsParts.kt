@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")

package unnamed

/**
 * What CacheSettingsScreen shows: the header's nickname and phone, the user-name dialog with the
 * name typed in it and whether it is refused, and the clear-cache dialog.
 */
class SettingsUiState(
    @JvmField val nickname: String?,
    @JvmField val phone: String?,
    @JvmField val username: String,
    @JvmField val usernameError: Boolean,
    @JvmField val showUsernameDialog: Boolean,
    @JvmField val showClearCacheDialog: Boolean,
)

/** CacheSettingsScreen's body (the Scaffold's content): the profile header, then the settings rows. */
class SettingsBody(
    private val uiState: SettingsUiState, private val helpClick: ActionCallback, private val backClick: ActionCallback,
    private val clearCacheClick: ActionCallback, private val editClick: ActionCallback, private val titleClick: ActionCallback,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        UiEmit.node(composer, "Column", null, NodeProps()) { c ->
            ComposeLambda(editClick, 5, UserProfile(uiState.nickname, uiState.phone)).invoke(c, 0)
            CacheDialogs.TitledRow("修改用户名", editClick, c, 0)
            CacheDialogs.TitledRow("清理缓存", clearCacheClick, c, 0)
            CacheDialogs.TitledRow("应用程序信息", titleClick, c, 0)
        }
        return kotlin.Unit
    }
}

/** The dialogs' contents: kind 1 is the clear-cache question with its cancel and confirm buttons. */
class ClearCacheDialogContent(private val onConfirm: ActionCallback, private val onCancel: ActionCallback, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Widgets.text("清理缓存", null, composer)
        Widgets.text("确定要清理应用缓存吗？清理后将释放存储空间。", null, composer)
        Widgets.button(onCancel, null, true, composer, "取消")
        Widgets.button(onConfirm, null, true, composer, "确定")
        return kotlin.Unit
    }
}

/** The user-name dialog's content (kind 1): the field holding the name, marked when refused, and the two buttons. */
class UsernameDialogContent(
    private val kind: Int, private val onDismiss: ActionCallback, private val onConfirm: ActionCallback, private val onUsernameChange: UnaryFunction,
    private val scrollState: LazyListState, private val username: String, private val usernameError: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Widgets.text("修改用户名", null, composer)
        UiEmit.node(composer, "TextField", null, NodeProps(text = "请输入新用户名", value = username,
            onValueChange = onUsernameChange, tag = if (usernameError) "error" else null), null)
        Widgets.button(onDismiss, null, true, composer, "取消")
        Widgets.button(onConfirm, null, true, composer, "确定")
        return kotlin.Unit
    }
}

/** Recomposes EditUsernameField with the same arguments. */
class EditUsernameFieldRestarter(
    private val changed: Int, private val onDismiss: ActionCallback, private val onConfirm: ActionCallback, private val onUsernameChange: UnaryFunction,
    private val scrollState: LazyListState, private val username: String, private val usernameError: Boolean,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        CacheDialogs.EditUsernameField(username, onUsernameChange, usernameError, onDismiss, onConfirm, scrollState,
            Composer.of(composer), ComposeUtils.updateChangedFlags(changed or 1))
        return kotlin.Unit
    }
}

/** Recomposes ConfirmClearCache (kind 1) with the same arguments. */
class ConfirmClearCacheRestarter(private val onConfirm: ActionCallback, private val onCancel: ActionCallback, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        CacheDialogs.ConfirmClearCache(onConfirm, onCancel, Composer.of(composer), ComposeUtils.updateChangedFlags(changed or 1))
        return kotlin.Unit
    }
}

/** Recomposes TitledRow (kind 4) with the same arguments. */
class TitledRowRestarter(private val changed: Int, private val kind: Int, private val title: String, private val onClick: ActionCallback) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        CacheDialogs.TitledRow(title, onClick, Composer.of(composer), ComposeUtils.updateChangedFlags(changed or 1))
        return kotlin.Unit
    }
}

/** Recomposes CacheSettingsScreen with the same arguments. */
class CacheSettingsScreenRestarter(
    private val modifier: Modifier, private val uiState: SettingsUiState, private val backClick: ActionCallback, private val usernameChange: UnaryFunction,
    private val editConfirm: ActionCallback, private val editDismiss: ActionCallback, private val clearCacheClick: ActionCallback, private val editClick: ActionCallback,
    private val clearConfirm: ActionCallback, private val clearCancel: ActionCallback, private val titleClick: ActionCallback, private val helpClick: ActionCallback,
    private val changed: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        CacheDialogs.CacheSettingsScreen(modifier, uiState, backClick, usernameChange, editConfirm, editDismiss, clearCacheClick,
            editClick, clearConfirm, clearCancel, titleClick, helpClick, Composer.of(composer), ComposeUtils.updateChangedFlags(changed or 1), defaults)
        return kotlin.Unit
    }
}

/** A default callback that does nothing (kind 10). */
class NoOpCallback(private val kind: Int) : ActionCallback {
    override fun invoke(): Any? = kotlin.Unit
}

/** A default one-argument callback that does nothing (kind 29). */
class NoOpValueCallback(private val kind: Int) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = kotlin.Unit
}
