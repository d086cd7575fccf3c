/*
 * Compile-only placeholders: names that RoomSessionLambda's cases 2 (dialog navigator), 3 (channel
 * receive) and 5 (widget jobs) use. No job of the app runs those cases and no file of the first
 * commit does their work; a member that calls pending() throws if it is ever reached.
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


// SessionLambda's labels 0 (meeting session jobs) and 2 (selection pruning): no job runs them;
// only its label 1 (the LiveKit token path) runs: placeholders for their names.
class MeetingController
class MeetingEventSource
class MeetingStateSource
class SessionJobLambda(controller: MeetingController, events: MeetingEventSource, completion: Any?, kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit = pending()
}
class SelectionSource { fun i0(): Any? = pending() }
class SelectionHolder(@JvmField val current: SelectionSource, @JvmField val selected: TypedMutableState<Any?>)
class SelectionItem { @JvmField val key: Any? = null }
class ItemSink { fun b(item: SelectionItem): Unit = pending() }
open class ItemSinkOwner { fun b(): ItemSink = pending() }
class SelectionItemOwner : ItemSinkOwner()

// MeetingTaskLambda's kind 0 (room session jobs): no job runs it; placeholders.
class ServiceConfig : java.io.Serializable
class CoroutineLambda(session: RoomSession, owner: LayoutTaskOwner, callback: ActionCallback, completion: Any?, kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Unit = pending()
}
