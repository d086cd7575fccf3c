// Joins for the names the LiveKit files use (DESIGN.md "Missing names").
package unnamed

// Coroutine names of the controller (Kotlin) and its Java handlers; the launch goes through
// Coroutines.kt's CoroutineBuilders so project lambdas get the project's scope and continuation.

/** A launched Job as the project's files hold it. */
interface LaunchedJob : kotlinx.coroutines.Job

object JobBuilders {
    @JvmStatic
    fun launch(scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, block: Any, defaults: Int): BaseDeferred =
        BaseDeferred(CoroutineBuilders.launch(scope, context, block, defaults))
}

