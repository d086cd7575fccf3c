/*
 * Navigation stand-in (plain, for the UI stand-in): a real back stack of routes with their
 * arguments ("join_video?roomCode={roomCode}" style patterns), a graph builder, and a NavHost that
 * shows the current entry's content. No transitions. Names: the controller is NavHostController (also
 * NavController, RouteNavigator, Navigator), the graph builder NavGraphBuilder, composable NavGraphBuilderKt.composable, navArgument
 * NamedNavArgumentKt.navArgument.
 */
@file:Suppress("UNCHECKED_CAST", "FunctionName", "ClassName", "unused", "UNUSED_PARAMETER")

package unnamed

import kotlin.Pair
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A destination: its route pattern and declared arguments. */
open class RouteMetadata(@JvmField val route: String?, @JvmField val arguments: List<NamedNavArgument> = emptyList()) {
    override fun toString() = "Destination($route)"
}

/** A back-stack entry: the destination and the arguments it was opened with. */
open class NavEntry(@JvmField val destination: RouteMetadata, @JvmField val arguments: Bundle, @JvmField val id: Long) {
    /** The route as it was opened, arguments filled in. */
    @JvmField var opened: String? = null
    @JvmField val metadata: RouteMetadata = destination
    fun getArguments(): Bundle = arguments
    fun getDestination(): RouteMetadata = destination
    override fun toString() = "Entry(${destination.route}, $arguments)"
}
class RouteState(destination: RouteMetadata, arguments: Bundle, id: Long) : NavEntry(destination, arguments, id)

/** A named argument of a route (navArgument) and its builder's options. */
open class ArgumentSpec {
    @JvmField var type: Any? = null
    @JvmField var defaultValue: Any? = null
    @JvmField var hasDefault = false
    @JvmField var nullable = false
}
class TransitionBuilder(unused: Int) : ArgumentSpec()
class NamedNavArgument(@JvmField val name: String, @JvmField val spec: ArgumentSpec)

/** The string argument type (NavType.StringType). */
class ScreenStyle(@JvmField val name: String)
object ScreenFactory { @JvmField val DEFAULT_STYLE = ScreenStyle("string") }

object NamedNavArgumentKt {
    /** navArgument(name) { ... }: the builder function fills the holder's options. */
    @JvmStatic fun navArgument(name: String, builder: Any?): NamedNavArgument {
        val holder = SharedStateHolder()
        (builder as Function1<Any?, Any?>).invoke(holder)
        return NamedNavArgument(name, holder.state)
    }
}

/** The graph under construction: route patterns with their arguments and content. */
open class NavGraphBuilder(@JvmField val controller: NavHostController, @JvmField val startRoute: String) {
    @JvmField val destinations: MutableList<Pair<RouteMetadata, Any?>> = ArrayList()
    fun add(route: String, arguments: List<NamedNavArgument>?, content: Any?) {
        destinations.add(RouteMetadata(route, arguments ?: emptyList()) to content)
    }
}

object NavGraphBuilderKt {
    /** composable(route, arguments, content): adds a destination to the graph. */
    @JvmStatic fun composable(builder: NavGraphBuilder, route: String, arguments: List<*>?, content: Any?, mask: Int) {
        builder.add(route, arguments as List<NamedNavArgument>?, content)
    }
}

/** Pop-up-to options (inclusive, saveState). */
open class NavigationState {
    @JvmField var inclusive = false
    @JvmField var saveState = false
}

/** Options of one navigate call. */
open class RouteRegistry {
    @JvmField var singleTop = false
    @JvmField var restoreState = false
    @JvmField var popUpToRoute: String? = null
    @JvmField var popUpTo: NavigationState? = null

    fun popUpTo(route: String, builder: Any?) {
        popUpToRoute = route
        popUpTo = NavigationState().also { (builder as? Function1<Any?, Any?>)?.invoke(it) }
    }
}

/** The stand-in navigation's Navigator: also the controller's name in the files. */
abstract class Navigator<D> {
    annotation class Name(val value: String)

    open fun createDestination(): D = throw UnsupportedOperationException("createDestination")
    open fun navigate(destinations: D): D? = null
    open fun popBackStack(): Boolean = false

    companion object {
        /** navigate$default(controller, route, options builder, mask). */
        @JvmStatic fun navigate(navigator: Navigator<*>, route: String, builder: Any?, mask: Int) {
            (navigator as NavHostController).navigate(route, builder)
        }
    }
}

open class NavHostController : Navigator<Any?>() {
    private var nextId = 0L
    @JvmField var graph: NavGraphBuilder? = null
    @JvmField val backStack: MutableList<RouteState> = ArrayList()
    @JvmField val currentEntryFlow: MutableStateFlow<RouteState?> = MutableStateFlow(null)

    fun getCurrentBackStackEntry(): RouteState? = backStack.lastOrNull()
    fun getCurrentEntryFlow(): StateFlow<RouteState?> = currentEntryFlow
    fun currentRoute(): String? = backStack.lastOrNull()?.destination?.route

    /** Opens [route] ("name", "name?arg=value", "name/value"): matched against the graph's patterns. */
    fun navigate(route: String, builder: Any?) {
        val g = checkNotNull(graph) { "navigate($route) before the NavHost set the graph" }
        val options = RouteRegistry().also { (builder as? Function1<Any?, Any?>)?.invoke(it) }
        val (dest, args) = g.destinations.firstNotNullOfOrNull { (d, _) -> match(d, route)?.let { d to it } }
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found")
        options.popUpToRoute?.let { target ->
            val at = backStack.indexOfLast { base(it.destination.route) == base(target) }
            if (at >= 0) {
                val from = if (options.popUpTo?.inclusive == true) at else at + 1
                while (backStack.size > from) backStack.removeAt(backStack.size - 1)
            }
        }
        if (options.singleTop && backStack.lastOrNull()?.destination === dest) backStack.removeAt(backStack.size - 1)
        backStack.add(RouteState(dest, args, nextId++).also { it.opened = route })
        publish()
    }

    /** navigate as the splash's collector names it. */
    fun load(route: String, builder: Any?) = navigate(route, builder)

    override fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.size - 1)
        publish()
        return true
    }

    fun navigateUp(): Boolean = popBackStack()

    private var restored: List<String>? = null

    /** The opened routes, for the saver. */
    fun saveState(): List<String> = backStack.mapNotNull { it.opened }

    /** Routes to reopen when the graph is set (the saver's restore). */
    fun restore(routes: List<String>?) { restored = routes }

    fun setGraph(graph: NavGraphBuilder) {
        this.graph = graph
        if (backStack.isEmpty()) {
            val routes = restored?.takeIf { it.isNotEmpty() } ?: listOf(graph.startRoute)
            routes.forEach { navigate(it, null) }
        }
    }

    fun contentOf(entry: NavEntry): Any? = graph?.destinations?.firstOrNull { it.first === entry.destination }?.second

    private fun publish() { currentEntryFlow.value = backStack.lastOrNull() }

    companion object {
        fun base(route: String?): String? = route?.substringBefore('?')?.substringBefore("/{")

        /** The arguments [route] gives [dest], or null when it does not match the pattern. */
        fun match(dest: RouteMetadata, route: String): Bundle? {
            val pattern = dest.route ?: return null
            val patPath = pattern.substringBefore('?').split('/')
            val path = route.substringBefore('?').split('/')
            if (patPath.size != path.size) return null
            val values = HashMap<String, String?>()
            for (i in patPath.indices) {
                val p = patPath[i]
                if (p.startsWith("{") && p.endsWith("}")) values[p.substring(1, p.length - 1)] = path[i]
                else if (p != path[i]) return null
            }
            val query = route.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
                .associate { it.substringBefore('=') to it.substringAfter('=', "") }
            val patQuery = pattern.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
                .associate { it.substringBefore('=') to it.substringAfter('=').removeSurrounding("{", "}") }
            for ((param, arg) in patQuery) query[param]?.let { values[arg] = it }
            val bundle = Bundle()
            for (arg in dest.arguments) {
                when {
                    values.containsKey(arg.name) -> bundle.putString(arg.name, values[arg.name])
                    arg.spec.hasDefault -> bundle.putString(arg.name, arg.spec.defaultValue as String?)
                    else -> return null
                }
            }
            values.forEach { (k, v) -> if (!bundle.containsKey(k)) bundle.putString(k, v) }
            return bundle
        }
    }
}
typealias MediaLoader = NavHostController
typealias PlaybackQueue = MutableCollection<*>

/** The options of leaving the splash (kind 3): pops startup_splash, inclusive, off the back stack. */
class MediaCallback(@JvmField val loader: MediaLoader, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(options: Any?): Any? {
        (options as RouteRegistry).popUpTo("startup_splash", ScreenConfigFunction(16))
        return Unit
    }
}
open class RouteNavigator : NavHostController() {
    fun navigateTo(route: String, builder: Any?) = navigate(route, builder)
    // placeholder of the dialog navigator's state (RoomSessionLambda 2, which no job runs)
    fun getState(): NavigatorState = pending()
}
/** The controller as RoomSessionLambda 0 names it; navigate$default is navigate(route, options). */
open class NavigationController : RouteNavigator() {
    companion object {
        @JvmStatic
        fun `navigate$default`(controller: NavigationController, route: String, options: Any?, mask: Int) =
            controller.navigate(route, options)
    }
}
class NavController : NavigationController()

/** NavHost: sets the graph once, then shows the current back-stack entry's content. */
object AppNavDestinationsKt {
    @JvmStatic
    fun NavHost(
        navController: Any?, startRoute: String, modifier: Any?, alignment: Any?,
        enter: Any?, exit: Any?, popEnter: Any?, popExit: Any?, builder: Any?, composer: Any?, changed: Int,
    ) {
        val controller = navController as NavHostController
        val c = Composer.of(composer)
        c.startReplaceGroup(0x4e41_5648)
        val graph = c.remember(controller, startRoute, builder) {
            NavGraphBuilder(controller, startRoute).also { (builder as Function1<Any?, Any?>).invoke(it) }
        }
        if (controller.graph !== graph) controller.setGraph(graph)
        val dispatcher = c.consume(UiLocals.LocalBackDispatcher) as BackDispatcher?
        Effects.disposable(c, arrayOf(controller, dispatcher)) {
            val handler = { controller.popBackStack() }
            dispatcher?.add(handler)
            ({ dispatcher?.remove(handler) })
        }
        val entry = StateFactory.collectAsState(controller.currentEntryFlow as kotlinx.coroutines.flow.Flow<Any?>, null, null, c, 0, 0)
            .getValue() as RouteState?
        UiEmit.node(c, "NavHost", modifier, NodeProps(tag = entry?.destination?.route)) { nc ->
            if (entry != null) {
                nc.startMovableGroup(0x454e_5452, entry.id)
                val content = controller.contentOf(entry)
                if (content != null) ComposeCalls.call(content, AnimatedScope, entry, nc, 0)
                nc.endMovableGroup()
            }
        }
        c.endReplaceGroup()
    }
}

/** The scope a destination's content receives (AnimatedContentScope: no animation here). */
object AnimatedScope
