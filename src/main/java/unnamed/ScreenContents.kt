@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")

package unnamed

import android.content.Context
import android.content.res.Configuration
import com.quavara.jusiai.meeting.R

/**
 * A destination's content as AppNavGraphBuilder hands it to composable(route): invoked with the
 * animated scope, the back-stack entry, the composer and the changed flags.
 */
abstract class RouteContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        content(entry as NavEntry, Composer.of(composer))
        return kotlin.Unit
    }

    protected abstract fun content(entry: NavEntry, composer: r40)
}

/**
 * startup_splash (variant 0): shows the app icon and forwards to the start destination, popping
 * itself (ScreenConfigFunction 12). join_video (variant 1): asks for the room code (the route's
 * roomCode fills it in) and goes on to video_meeting in join mode.
 */
class SplashScreenContent private constructor(
    private val navController: g72, private val startDestination: String?, private val roomStore: gg3?, private val variant: Int,
) : RouteContent() {
    constructor(navController: g72, startDestination: String, variant: Int) : this(navController, startDestination, null, variant)
    constructor(navController: g72, roomStore: gg3, variant: Int) : this(navController, null, roomStore, variant)

    override fun content(entry: NavEntry, composer: r40) {
        if (variant == 1) return joinByCode(entry, composer)
        if (variant != 0) return
        ComposableLambdaFactory.e(ComposeUtils.r(R.mipmap.ic_launcher_round, composer), "应用图标", androidx.compose.foundation.layout.d.c,
            null, ContentScales.a, 1f, composer, 0, 0)
        val target = startDestination!!
        Effects.launched(composer, arrayOf(navController, target)) {
            navController.navigate(target, ScreenConfigFunction(12))
        }
    }

    private fun joinByCode(entry: NavEntry, composer: r40) {
        val code = composer.remember(entry) { StateFactory.create(entry.arguments.getString("roomCode") ?: "", MutationPolicy.structural) }
        val text = code.getValue() as String
        UiEmit.node(composer, "Column", null, NodeProps()) { c ->
            Widgets.text("加入会议", null, c)
            UiEmit.node(c, "TextField", null, NodeProps(text = "请输入房间号", value = text,
                onValueChange = { value: Any? -> code.setValue((value as String).trim()) }), null)
            Widgets.button({
                navController.navigate("video_meeting?roomId=" + android.net.Uri.encode(text) + "&deviceSerial=&mode=join", null)
            }, null, text.isNotBlank(), c, "加入")
        }
    }
}

/**
 * poster (variant 3): the landing screen (ConnectionScreens' default variant) in a full-size
 * BoxWithConstraints; its start button leads on to login (NavigationCallback 11). Variants 0
 * (bluetooth_device_list), 1 (privacy_policy) and 2 (user_agreement) come with their issues.
 */
class ScreenContent(private val navController: g72, private val variant: Int) : RouteContent() {
    override fun content(entry: NavEntry, composer: r40) {
        if (variant != 3) return
        val configuration = composer.consume(UiLocals.LocalConfiguration) as Configuration
        val scope = androidx.compose.foundation.layout.b(configuration.screenHeightDp.toFloat())
        val onStart = composer.remember(navController) {
            object : ActionCallback {
                override fun invoke(): Any? = NavigationCallback(navController, 11).invoke()
            }
        }
        UiEmit.layout(composer, "Box", androidx.compose.foundation.layout.d.c, scope, ConnectionScreens(onStart, 4))
    }
}

/**
 * verify_login (variant 0): the phone and code fields typed on a number pad, the send button with
 * its countdown, the login button and the error; nickname_setup (1): the nickname field and save;
 * registration_success (2): the welcome and the way on. Each press is the editor's action
 * (FocusActionFunction, FocusKeyHandlerFunction); MeetingRoute navigates when a destination is set.
 */
class AuthScreenContent(private val editor: TextFieldEditor, private val navController: g72, private val variant: Int) : RouteContent() {
    override fun content(entry: NavEntry, composer: r40) {
        val state = editor.getState()
        UiEmit.node(composer, "Column", null, NodeProps()) { c ->
            when (variant) {
                0 -> login(state, c)
                1 -> {
                    Widgets.text("设置昵称", null, c)
                    UiEmit.node(c, "TextField", null, NodeProps(text = "请输入昵称", value = state.nickname,
                        onValueChange = editor.input(5, "setNickname")), null)
                    message(state.nicknameError, c)
                    Widgets.button(editor.action(18, "saveNickname"), null, !state.isSavingNickname, c, "保存")
                }
                else -> {
                    Widgets.text("注册成功", null, c)
                    Widgets.text("欢迎，" + state.savedSession?.username.orEmpty(), null, c)
                    Widgets.button(editor.action(19, "finishLogin"), null, true, c, "开始使用")
                }
            }
        }
    }

    private fun login(state: AuthViewState, c: r40) {
        Widgets.text("手机号登录", null, c)
        field("手机号", state.phone, "请输入手机号", editor.action(15, "editPhone"), c)
        val send = when {
            state.isSending -> "发送中"
            state.resendSeconds > 0 -> "${state.resendSeconds}秒后重发"
            else -> "获取验证码"
        }
        Widgets.button(editor.action(17, "sendCode"), null, true, c, send)
        field("验证码", state.code, "请输入验证码", editor.action(16, "editCode"), c)
        message(state.errorMessage, c)
        Widgets.button(editor.action(14, "verify"), null, !state.isVerifying, c, if (state.isVerifying) "登录中" else "登录")
        val mode = state.inputMode
        c.startReplaceableGroup(0x70616400)
        if (mode != null) {
            // The number pad types into the field chosen above (FocusKeyHandlerFunction 4: phone, 3: code).
            val type = if (mode == InputMode.Phone) editor.input(4, "appendPhone") else editor.input(3, "appendCode")
            val delete = if (mode == InputMode.Phone) editor.action(11, "deletePhone") else editor.action(12, "deleteCode")
            UiEmit.node(c, "NumberPad", null, NodeProps()) { pad ->
                for (digit in "1234567890") Widgets.button({ type.invoke(digit.toString()) }, null, true, pad, digit.toString())
                Widgets.button(delete, null, true, pad, "删除")
                Widgets.button(editor.action(13, "closePad"), null, true, pad, "完成")
            }
        }
        c.endReplaceableGroup()
    }

    /** A field typed on the number pad: pressing it opens the pad for it. */
    private fun field(label: String, value: String, hint: String, onClick: Any, c: r40) =
        UiEmit.node(c, "TextField", null, NodeProps(text = value.ifEmpty { hint }, contentDescription = label, onClick = onClick), null)

    private fun message(text: String?, c: r40) {
        c.startReplaceableGroup(0x6d736700)
        if (text != null) Widgets.text(text, null, c)
        c.endReplaceableGroup()
    }
}

/** home (variant 1) and profile (variant 0): the home issue fills them. */
class HomeScreenContent private constructor(
    private val store: DeviceStore, private val navController: g72, private val args: List<Any?>, private val variant: Int,
) : RouteContent() {
    constructor(store: DeviceStore, navController: g72, roomStore: gg3, loginState: c52, variant: Int) :
        this(store, navController, listOf(roomStore, loginState), variant)
    constructor(store: DeviceStore, navController: g72, context: Context, editor: TextFieldEditor, variant: Int) :
        this(store, navController, listOf(context, editor), variant)

    override fun content(entry: NavEntry, composer: r40) {}
}

/** start_video (1), device_manager (0) and connect_device: the device-ui and meeting-ui issues fill them. */
class VideoScreenContent private constructor(
    private val navController: g72, private val store: DeviceStore, private val roomStore: gg3, private val variant: Int,
) : RouteContent() {
    constructor(store: DeviceStore, navController: g72, roomStore: gg3, variant: Int) : this(navController, store, roomStore, variant)
    constructor(navController: g72, store: DeviceStore, roomStore: gg3) : this(navController, store, roomStore, 2)

    override fun content(entry: NavEntry, composer: r40) {}
}

/**
 * video_meeting: the meeting screen (MeetingComposablesKt) for the route's roomId, deviceSerial and
 * mode, with its view model made from them, the app's back end and a device controller; leaving
 * goes back.
 */
class MeetingScreenContent(
    private val store: DeviceStore, private val context: Context, private val useDarkTheme: Boolean,
    private val navController: g72, private val roomStore: gg3,
) : RouteContent() {
    override fun content(entry: NavEntry, composer: r40) {
        val args = entry.arguments
        val roomId = args.getString("roomId") ?: ""
        val serial = args.getString("deviceSerial") ?: ""
        val mode = args.getString("mode")
        val viewModel = composer.remember(roomId, serial, mode) {
            val auth = store.remoteSource()
            val name = auth.dataStore.loadSession()?.username ?: serial
            meetingViewModel(context, roomId, serial, mode, name, DeviceStreamController(context),
                com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl(auth.dataStore, auth.api))
        }
        val onBack = composer.remember(navController) {
            object : ActionCallback { override fun invoke(): Any? { navController.popBackStack(); return kotlin.Unit } }
        }
        MeetingComposablesKt.drawVideoMeetingScreen(viewModel, false, r22.a, onBack, composer, 0)
    }
}

/** app_info: the home issue fills it. */
class AppInfoScreenContent(
    private val context: Context, private val navController: g72, private val store: DeviceStore,
    private val editor: TextFieldEditor, private val roomStore: gg3,
) : RouteContent() {
    override fun content(entry: NavEntry, composer: r40) {}
}
