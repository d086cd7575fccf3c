@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")

package unnamed

import android.app.Activity
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.content.res.Configuration
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewModelScope
import com.quavara.jusiai.meeting.R
import com.quavara.jusiai.meeting.data.room.RoomRepositoryImpl
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * A destination's content as AppNavGraphBuilder hands it to composable(route): invoked with the
 * animated scope, the back-stack entry, the composer and the changed flags.
 */
abstract class RouteContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        content(entry as NavEntry, Composer.of(composer))
        return kotlin.Unit
    }

    protected abstract fun content(entry: NavEntry, composer: Composer)
}

/**
 * startup_splash (variant 0): shows the app icon and forwards to the start destination, popping
 * itself (ScreenConfigFunction 12). join_video (variant 1): asks for the room code (the route's
 * roomCode fills it in) and goes on to video_meeting in join mode.
 */
class SplashScreenContent private constructor(
    private val navController: NavHostController, private val startDestination: String?, private val roomStore: State?, private val variant: Int,
) : RouteContent() {
    constructor(navController: NavHostController, startDestination: String, variant: Int) : this(navController, startDestination, null, variant)
    constructor(navController: NavHostController, roomStore: State, variant: Int) : this(navController, null, roomStore, variant)

    override fun content(entry: NavEntry, composer: Composer) {
        if (variant == 1) return joinByCode(entry, composer)
        if (variant != 0) return
        ComposableLambdaFactory.image(ComposeUtils.r(R.mipmap.ic_launcher_round, composer), "应用图标", androidx.compose.foundation.layout.d.c,
            null, ContentScales.a, 1f, composer, 0, 0)
        val target = startDestination!!
        Effects.launched(composer, arrayOf(navController, target)) {
            navController.navigate(target, ScreenConfigFunction(12))
        }
    }

    private fun joinByCode(entry: NavEntry, composer: Composer) {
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
 * BoxWithConstraints; its start button leads on to login (NavigationCallback 11). privacy_policy
 * (1) and user_agreement (2): the title bar with its way back and the text. bluetooth_device_list
 * (0): the devices a low-energy scan finds (DispatchingAction 2 runs the scan while the
 * permissions are granted; SuspendAction 1 asks for them).
 */
class ScreenContent(private val navController: NavHostController, private val variant: Int) : RouteContent() {
    override fun content(entry: NavEntry, composer: Composer) {
        if (variant == 0) return bluetoothList(composer)
        if (variant == 1 || variant == 2) return infoPage(composer)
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

    private fun bluetoothList(composer: Composer) {
        val context = composer.consume(UiLocals.LocalContext) as Context
        val scanner = composer.remember { BluetoothScanner(context) }
        val granted = composer.remember { StateFactory.mutableStateOf(scanPermissions().all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }, null) }
        val requester = composer.remember {
            object : PermissionRequester {
                override fun requestPermissions(permissions: Array<String>) { (context as? Activity)?.requestPermissions(permissions, 1) }
            }
        }
        Effects.launchedLambda(composer, SuspendAction(requester, granted, null, 1), granted.getValue())
        Effects.disposableLambda(composer, DispatchingAction(scanner, 2, granted), granted.getValue())
        val found = StateFactory.asState(scanner.stateFlow, composer).getValue() as List<ScanResult>
        val scanning = StateFactory.asState(scanner.scanningFlow, composer).getValue() as Boolean
        UiEmit.node(composer, "Column", null, NodeProps()) { c ->
            ObjectsUtil.titleBar("蓝牙设备", callback(NavigationCallback(navController, 5)), null, 0L, null, c, 6, 24)
            Widgets.text(if (scanning) "正在扫描…" else "扫描已结束", null, c)
            for (result in found) {
                c.startMovableGroup(0x626c6500, result.device.address)
                Widgets.text((result.device.name ?: "未知设备") + "  " + result.device.address, null, c)
                c.endMovableGroup()
            }
        }
    }

    private fun scanPermissions() =
        if (Build.VERSION.SDK_INT >= 31) arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        else arrayOf("android.permission.ACCESS_FINE_LOCATION")

    private fun infoPage(composer: Composer) {
        val back = callback(NavigationCallback(navController, 16))
        UiEmit.node(composer, "Column", androidx.compose.foundation.layout.d.c, NodeProps()) { c ->
            if (variant == 1) {
                ObjectsUtil.titleBar("隐私政策", back, null, 0L, null, c, 6, 24)
                Widgets.text("本应用使用您的手机号登录，并保存您设置的用户名，用于账号登录和会议中的身份显示。" +
                    "您可以在“应用程序信息”中注销账号，注销后账号及其会议室将被删除。", null, c)
            } else {
                ObjectsUtil.titleBar("用户协议", back, null, 0L, null, c, 6, 24)
                Widgets.text("使用本应用即表示您同意以本人手机号注册登录、妥善保管账号，" +
                    "并且不利用视频会议传播违法或侵犯他人权益的内容。", null, c)
            }
        }
    }
}

/** A Function0 as the callback type the compiled screens take. */
internal fun callback(action: () -> Any?): ActionCallback = object : ActionCallback {
    override fun invoke(): Any? = action()
}

/**
 * verify_login (variant 0): the phone and code fields typed on a number pad, the send button with
 * its countdown, the login button and the error; nickname_setup (1): the nickname field and save;
 * registration_success (2): the welcome and the way on. Each press is the editor's action
 * (FocusActionFunction, FocusKeyHandlerFunction); MeetingRoute navigates when a destination is set.
 */
class AuthScreenContent(private val editor: TextFieldEditor, private val navController: NavHostController, private val variant: Int) : RouteContent() {
    override fun content(entry: NavEntry, composer: Composer) {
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

    private fun login(state: AuthViewState, c: Composer) {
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
    private fun field(label: String, value: String, hint: String, onClick: Any, c: Composer) =
        UiEmit.node(c, "TextField", null, NodeProps(text = value.ifEmpty { hint }, contentDescription = label, onClick = onClick), null)

    private fun message(text: String?, c: Composer) {
        c.startReplaceableGroup(0x6d736700)
        if (text != null) Widgets.text(text, null, c)
        c.endReplaceableGroup()
    }
}

/**
 * home (variant 1): start video (or, with no device connected, the root dialog asking for one:
 * dialogVisible), join video, connect device and device manager; the profile is the bottom bar's
 * other tab. profile (variant 0): CacheSettingsScreen over the user-name view model
 * (TextFieldController: FocusActionFunction 5-9, FocusKeyHandlerFunction 2); its clear-cache
 * confirm runs SuspendAction 4 on the view model's (main-thread) scope.
 */
class HomeScreenContent private constructor(
    private val store: DeviceStore, private val navController: NavHostController, private val args: List<Any?>, private val variant: Int,
) : RouteContent() {
    constructor(store: DeviceStore, navController: NavHostController, roomStore: State, loginState: MutableValue, variant: Int) :
        this(store, navController, listOf(roomStore, loginState), variant)
    constructor(store: DeviceStore, navController: NavHostController, context: Context, editor: TextFieldEditor, variant: Int) :
        this(store, navController, listOf(context, editor), variant)

    override fun content(entry: NavEntry, composer: Composer) = if (variant == 1) home(composer) else profile(composer)

    private fun home(composer: Composer) {
        val connection = args[0] as State
        val dialogVisible = args[1] as MutableValue
        val startVideo = callback {
            if ((connection.getValue() as? DeviceConnectionState)?.isConnected() == true) NavigationCallback(navController, 3).invoke()
            else BooleanStateSetter(dialogVisible, 2).invoke()
        }
        UiEmit.node(composer, "Column", androidx.compose.foundation.layout.d.c, NodeProps()) { c ->
            Widgets.text("首页", null, c)
            Widgets.button(startVideo, null, true, c, "发起视频")
            Widgets.button(NavigationCallback(navController, 4), null, true, c, "加入视频")
            Widgets.button(NavigationCallback(navController, 2), null, true, c, "连接设备")
            Widgets.button(NavigationCallback(navController, 0), null, true, c, "设备管理")
        }
    }

    private fun profile(composer: Composer) {
        val context = args[0] as Context
        val owner = ViewModelLocals.current(composer) ?: return Failures.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelFactoryBuilder(0).apply { addInitializer(TextFieldController::class, HeadsetConnector(store, 3)) }.build()
        val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: EmptyCreationExtras.INSTANCE
        val controller = ViewModelHelper.get(TextFieldController::class, owner, factory, extras, composer) as TextFieldController
        val state = controller.getState()
        fun action(kind: Int) = callback(FocusActionFunction(0, controller, TextFieldController::class.java, "settings", "settings()V", 0, kind) as () -> Any?)
        val onUsernameChange = object : UnaryFunction {
            override fun invoke(p1: Any?): Any? =
                FocusKeyHandlerFunction(1, controller, TextFieldController::class.java, "setName", "setName(Ljava/lang/String;)V", 0, 2).invoke(p1)
        }
        val clearConfirm = callback {
            CoreUtils.launch(StreamScopes.scopeOf(controller), null, SuspendAction(context, null, 4), 3)
            action(9).invoke()
        }
        val uiState = SettingsUiState(state.username, state.phone, state.name, state.errorMessage != null, state.isDialogVisible, state.isConfirmVisible)
        CacheDialogs.CacheSettingsScreen(null, uiState, null, onUsernameChange, action(6), action(7), action(8), action(5), clearConfirm,
            action(9), callback(NavigationCallback(navController, 1)), null, composer, 0, 1 or 4 or 2048)
    }
}

/**
 * device_manager (variant 0): the headset in use with its disconnect (FocusActionFunction 4), the
 * headsets discovery finds, each connected by HeadsetConnector 0, and the ways to Wi-Fi pairing
 * and the Bluetooth list. start_video (1): creates the meeting's back-end room, then on to
 * video_meeting in start mode by its slug with the connected headset (a refused create is said on
 * the page), else the "connect a device first" prompt (ConnectionScreens 1) leading to the device
 * page. connect_device (2): Wi-Fi pairing by QR code (ConnectionScreens 2, QrGuideContent).
 */
class VideoScreenContent private constructor(
    private val navController: NavHostController, private val store: DeviceStore, private val roomStore: State, private val variant: Int,
) : RouteContent() {
    constructor(store: DeviceStore, navController: NavHostController, roomStore: State, variant: Int) : this(navController, store, roomStore, variant)
    constructor(navController: NavHostController, store: DeviceStore, roomStore: State) : this(navController, store, roomStore, 2)

    override fun content(entry: NavEntry, composer: Composer) {
        val controller = store.b()
        val state = StateFactory.asState(controller.stateFlow, composer).getValue() as DeviceConnectionState
        when (variant) {
            0 -> deviceManager(controller, state, composer)
            1 -> startVideo(state, composer)
            else -> connectDevice(composer)
        }
    }

    private fun deviceManager(controller: DeviceStreamController, state: DeviceConnectionState, composer: Composer) {
        Effects.launched(composer, arrayOf(controller)) { DiscoveryController(controller).restart() }
        val found = StateFactory.asState(controller.remoteStateFlow, composer).getValue() as List<TrackSnapshot>
        val disconnect = composer.remember(controller) {
            FocusActionFunction(0, DeviceStreamHolder(controller), DeviceStreamHolder::class.java, "disconnect", "disconnect()V", 0, 4)
        }
        UiEmit.node(composer, "Column", null, NodeProps()) { c ->
            titleBar(c, 3)
            c.startReplaceableGroup(0x64657600)
            if (state.isConnected || state.connectionPhase == ConnectionPhase.CONNECTING) {
                Widgets.text(state.deviceName + "  " + state.deviceSerial, null, c)
                Widgets.text(if (state.connectionPhase == ConnectionPhase.CONNECTED) "已连接" else "连接中…", null, c)
                Widgets.button(disconnect, null, true, c, "断开连接")
            } else {
                Widgets.text("未连接设备", null, c)
            }
            state.lastErrorMessage?.let { Widgets.text(it, null, c) }
            c.endReplaceableGroup()
            Widgets.text("附近的设备", null, c)
            for (device in found) {
                c.startMovableGroup(0x64657601, device.ip)
                Widgets.button({ HeadsetConnector(store, 0).invoke(device) }, null, !state.isConnected, c, device.displayName() + "  " + device.deviceId)
                c.endMovableGroup()
            }
            Widgets.button(NavigationCallback(navController, 2), null, true, c, "配网连接")
            Widgets.button({ navController.navigate("bluetooth_device_list", null) }, null, true, c, "蓝牙设备")
        }
    }

    private fun startVideo(state: DeviceConnectionState, composer: Composer) {
        composer.startReplaceableGroup(0x73747600)
        if (state.isConnected) {
            // The starting side owns the meeting's back-end room: created here, opened by its slug.
            val failed = composer.remember { StateFactory.mutableStateOf(false, null) }
            val serial = state.deviceSerial.orEmpty()
            Effects.launched(composer, arrayOf(serial)) {
                val auth = store.remoteSource()
                val room = try {
                    RoomRepositoryImpl(auth.dataStore, auth.api).createRoom(auth.dataStore.loadSession()?.username ?: serial, "")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (room == null) failed.value = true
                else navController.navigate("video_meeting?roomId=${room.slug}&deviceSerial=$serial&mode=start", ScreenConfigFunction(14))
            }
            if (failed.value == true) Widgets.text("创建会议失败，请稍后重试", null, composer)
        } else {
            val toDevice = composer.remember(navController) {
                object : ActionCallback {
                    override fun invoke(): Any? = NavigationCallback(navController, 0).invoke()
                }
            }
            UiEmit.layout(composer, "Column", null, ColumnScopeInstance, ConnectionScreens(toDevice, 1))
        }
        composer.endReplaceableGroup()
    }

    private fun connectDevice(composer: Composer) {
        val ssid = composer.remember { StateFactory.mutableStateOf("", null) }
        val password = composer.remember { StateFactory.mutableStateOf("", null) }
        val qrText = composer.remember { StateFactory.mutableStateOf("", null) }
        val qrImage = composer.remember { StateFactory.mutableStateOf(null, null) }
        val view = composer.consume(UiLocals.LocalView) as View
        val closeKeyboard = composer.remember(view) {
            object : ActionCallback {
                override fun invoke(): Any? =
                    view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        // The code's connect button leads to the device page, where the paired headset is found and connected.
        val toDevice = composer.remember(navController) {
            object : ActionCallback {
                override fun invoke(): Any? = NavigationCallback(navController, 0).invoke()
            }
        }
        UiEmit.node(composer, "Column", null, NodeProps()) { c ->
            titleBar(c, 2)
            val body = c.remember(ssid, password, qrText, qrImage, toDevice) { QrGuideContent(ssid, password, closeKeyboard, qrText, qrImage, toDevice, ContentSlot(qrImage)) }
            UiEmit.layout(c, "Column", null, ColumnScopeInstance, body)
        }
    }

    /** The page's title bar (ConnectionScreens 2: Wi-Fi pairing, 3: device manager); its back arrow pops the page. */
    private fun titleBar(c: Composer, kind: Int) {
        val back = c.remember(navController) {
            object : ActionCallback {
                override fun invoke(): Any? = NavigationCallback(navController, 5).invoke()
            }
        }
        UiEmit.layout(c, "Box", null, androidx.compose.foundation.layout.a.a, ConnectionScreens(back, kind))
    }
}

/**
 * video_meeting: the meeting screen (MeetingComposablesKt) for the route's roomId, deviceSerial and
 * mode, with its view model made from them, the app's back end and the app's device controller; leaving
 * goes back.
 */
class MeetingScreenContent(
    private val store: DeviceStore, private val context: Context, private val useDarkTheme: Boolean,
    private val navController: NavHostController, private val roomStore: State,
) : RouteContent() {
    override fun content(entry: NavEntry, composer: Composer) {
        val args = entry.arguments
        val roomId = args.getString("roomId") ?: ""
        val serial = args.getString("deviceSerial") ?: ""
        val mode = args.getString("mode")
        val viewModel = composer.remember(roomId, serial, mode) {
            val auth = store.remoteSource()
            val name = auth.dataStore.loadSession()?.username ?: serial
            meetingViewModel(context, roomId, serial, mode, name, store.b(),
                RoomRepositoryImpl(auth.dataStore, auth.api))
        }
        val onBack = composer.remember(navController) {
            object : ActionCallback { override fun invoke(): Any? { navController.popBackStack(); return kotlin.Unit } }
        }
        MeetingComposablesKt.drawVideoMeetingScreen(viewModel, false, r22.a, onBack, composer, 0)
    }
}

/**
 * app_info: the "应用程序信息" title bar (ConnectionScreens 0) with its way back, the app's icon and
 * name, the user agreement and privacy policy, and deregistering: the back end deletes the account
 * (AuthApi.deregister with the whole Authorization header), then the stored session is cleared,
 * the login state reset and the whole back stack replaced by login.
 */
class AppInfoScreenContent(
    private val context: Context, private val navController: NavHostController, private val store: DeviceStore,
    private val editor: TextFieldEditor, private val roomStore: State,
) : RouteContent() {
    override fun content(entry: NavEntry, composer: Composer) {
        val failed = composer.remember { StateFactory.mutableStateOf(false, null) }
        UiEmit.node(composer, "Column", androidx.compose.foundation.layout.d.c, NodeProps()) { c ->
            UiEmit.layout(c, "Box", null, androidx.compose.foundation.layout.a.a, ConnectionScreens(callback(NavigationCallback(navController, 17)), 0))
            ComposableLambdaFactory.image(ComposeUtils.r(R.mipmap.ic_launcher_round, c), "应用图标", null, null, ContentScales.a, 1f, c, 0, 0)
            Widgets.text(context.applicationInfo.loadLabel(context.packageManager).toString(), null, c)
            CacheDialogs.TitledRow("用户协议", callback(NavigationCallback(navController, 9)), c, 0)
            CacheDialogs.TitledRow("隐私政策", callback(NavigationCallback(navController, 10)), c, 0)
            CacheDialogs.TitledRow("注销账号", callback { deregister(failed) }, c, 0)
            c.startReplaceableGroup(0x64657200)
            if (failed.value == true) Widgets.text("注销失败，请稍后重试", null, c)
            c.endReplaceableGroup()
        }
    }

    private fun deregister(failed: TypedMutableState<Any?>) = editor.viewModelScope.launch {
        val source = store.remoteSource()
        val done = try {
            source.dataStore.loadSession()?.let { source.deregister(it) } == true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        failed.value = !done
        if (done) endSession(store, editor, navController)
    }
}

/** Ends the signed-in session: no more refreshes, nothing stored, the login state reset, and login the whole back stack. */
fun endSession(store: AuthComponent, editor: TextFieldEditor, navController: NavHostController) {
    if (store.tokenService.isInitialized()) store.tokenService.value.refreshJob?.cancel(null)
    store.remoteSource().dataStore.prefs.edit().clear().apply()
    editor.setState(AuthViewState())
    navController.navigate("verify_login", NavigatorBoundLambda(navController as RouteNavigator, 4))
}
