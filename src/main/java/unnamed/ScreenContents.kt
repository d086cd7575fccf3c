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
 * itself (ScreenConfigFunction 12). join_video (variant 1) comes with the meeting-ui issue.
 */
class SplashScreenContent private constructor(
    private val navController: g72, private val startDestination: String?, private val roomStore: gg3?, private val variant: Int,
) : RouteContent() {
    constructor(navController: g72, startDestination: String, variant: Int) : this(navController, startDestination, null, variant)
    constructor(navController: g72, roomStore: gg3, variant: Int) : this(navController, null, roomStore, variant)

    override fun content(entry: NavEntry, composer: r40) {
        if (variant != 0) return
        ComposableLambdaFactory.e(ComposeUtils.r(R.mipmap.ic_launcher_round, composer), "应用图标", androidx.compose.foundation.layout.d.c,
            null, ContentScales.a, 1f, composer, 0, 0)
        val target = startDestination!!
        Effects.launched(composer, arrayOf(navController, target)) {
            navController.navigate(target, ScreenConfigFunction(12))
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

/** verify_login, nickname_setup and registration_success (variants 0, 1, 2): the auth issue fills them. */
class AuthScreenContent(private val editor: TextFieldEditor, private val navController: g72, private val variant: Int) : RouteContent() {
    override fun content(entry: NavEntry, composer: r40) {}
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

/** video_meeting: the meeting-ui issue fills it. */
class MeetingScreenContent(
    private val store: DeviceStore, private val context: Context, private val useDarkTheme: Boolean,
    private val navController: g72, private val roomStore: gg3,
) : RouteContent() {
    override fun content(entry: NavEntry, composer: r40) {}
}

/** app_info: the home issue fills it. */
class AppInfoScreenContent(
    private val context: Context, private val navController: g72, private val store: DeviceStore,
    private val editor: TextFieldEditor, private val roomStore: gg3,
) : RouteContent() {
    override fun content(entry: NavEntry, composer: r40) {}
}
