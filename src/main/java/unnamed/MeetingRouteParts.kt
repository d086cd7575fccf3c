@file:Suppress("UNCHECKED_CAST", "unused", "UNUSED_PARAMETER")

package unnamed

import android.content.Context
import kotlinx.coroutines.flow.first

/** Recomposes MeetingRoute with the same modifier and flags. */
class MeetingRouteUpdater(private val modifier: Modifier, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        MeetingScreens.MeetingRoute(modifier, composer as Composer, ComposeUtils.updateChangedFlags(changed or 1))
        return kotlin.Unit
    }
}

/** Recomposes FadeVisibility with the same arguments. */
class FadeVisibilityUpdater(private val visible: Boolean, private val onDismiss: ActionCallback, private val changed: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        MeetingScreens.FadeVisibility(visible, onDismiss, composer as Composer, ComposeUtils.updateChangedFlags(changed or 1))
        return kotlin.Unit
    }
}

/** rememberNavController's factory: a new controller with an empty back stack. */
class NavControllerFactory(private val kind: Int, private val context: Context) : ActionCallback {
    override fun invoke(): Any? = NavController()
}

/** The saver's restore lambda: a controller restored from the saved routes. */
class ContextCallback(private val kind: Int, private val context: Context) : UnaryFunction {
    override fun invoke(saved: Any?): Any? = NavController().also { it.restore(saved as List<String>?) }
}

/** The saver's save lambda: the back stack's routes. */
object SaveNavState : BinaryInvoker {
    override fun invoke(scope: Any?, controller: Any?): Any? = (controller as NavController).saveState()
}

/** A bottom-bar destination: the routes on which MeetingRoute shows the bottom bar. */
class SplashRoute(@JvmField val route: String, @JvmField val label: String) {
    companion object {
        @JvmField val ROUTES: List<SplashRoute> = listOf(SplashRoute("home", "首页"), SplashRoute("profile", "我的"))
    }
}

/**
 * The start-up effect MeetingRoute launches once per session: a stored login gets its refresh
 * scheduled from the stored expiry, and a refresh the service reports as failed ends the session.
 */
class SplashEffect(
    private val session: AppSession, private val editor: TextFieldEditor, private val navController: NavController,
    continuation: Any?, private val kind: Int,
) : SuspendBody() {
    override suspend fun run() {
        if (session.remoteSource().dataStore.loadSession() == null) return
        val service = session.tokenService.value
        service.scheduleRefresh(null)
        service.events.first()
        endSession(session, editor, navController)
    }
}

/** The root dialog's content, shown by FadeVisibility: "connect the device first" (ConnectionScreens 1), closed by its button or backdrop. */
class FadeContent(private val onDismiss: ActionCallback, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        ConnectionScreens(onDismiss, 1).invoke(ColumnScopeInstance, Composer.of(composer), 0)
}

/** The card's click handler: it swallows the click so it does not reach the backdrop. */
class ApiFactory(private val kind: Int) : ActionCallback {
    override fun invoke(): Any? = kotlin.Unit
}
