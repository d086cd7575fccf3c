/*
 * TEMPORARY compile-only placeholders, to be DELETED when their owners bring them in: names that
 * RoomSessionLambda's cases 2 (dialog navigator), 3 (channel receive) and 5 (widget jobs) use,
 * which belong to other issues. Nothing in the build runs those cases yet; none does the work.
 */
@file:Suppress("unused", "UNUSED_PARAMETER")

package unnamed

class RouteEntry
class StateList : ArrayList<Any?>()
class NavStack(@JvmField val entries: AnimatedValue)
class NavigatorState(@JvmField val stack: NavStack) { fun finishEntry(entry: RouteEntry): Unit = pending() }
class DialogRouteNavigator : RouteNavigator()

open class FailedOutcome
class ClosedOutcome(@JvmField val cause: Throwable?) : FailedOutcome()
class ChannelOutcome(@JvmField val value: Any?)
class ChannelAbortException : java.util.concurrent.CancellationException()
object Sentinels { @JvmField val DONE = Any() }
class EventChannel { fun cancel(cause: java.util.concurrent.CancellationException?): Unit = pending() }

class WidgetState
class WidgetController
class WidgetJobLambda(widget: WidgetState, controller: WidgetController, completion: Any?, kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit = pending()
}


// The blank-slug token path of MeetingConnectJob (SessionLambda 1's token service candidates),
// not in the build yet: placeholders.
class TokenClient(kind: Int)
class ConnectionInfo(@JvmField val url: String, @JvmField val token: String, @JvmField val roomName: String)
class TokenRequestTask(client: TokenClient, serverUrl: String, identity: String, roomName: String, completion: Any?, kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = pending()
}
