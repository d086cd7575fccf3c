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

object ConstraintsUtil {
    /** Constraints(maxWidth, maxHeight) from 0; mask bit 2 leaves the width unbounded, bit 8 the height. */
    @JvmStatic
    fun create(maxWidth: Int, maxHeight: Int, mask: Int): Long =
        ConstraintsUtil.of(0, if (mask and 2 != 0) ConstraintsUtil.INFINITY else maxWidth, 0, if (mask and 8 != 0) ConstraintsUtil.INFINITY else maxHeight)

    /** The width kept within the constraints. */
    @JvmStatic
    fun constrainWidth(width: Int, constraints: Long): Int = width.coerceIn(ConstraintsUtil.minWidth(constraints), ConstraintsUtil.maxWidth(constraints))

    /** The height kept within the constraints. */
    @JvmStatic
    fun constrainHeight(height: Int, constraints: Long): Int = height.coerceIn(ConstraintsUtil.minHeight(constraints), ConstraintsUtil.maxHeight(constraints))
}
