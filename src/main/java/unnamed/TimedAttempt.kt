/*
 * Rebuilds the config from the input, publishes the request state, waits on a fresh attempt
 * snapshot with a timeout, and reports whether the shared flag got set.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun <T : Any, R : Any> AttemptOwner<T, R>.timedAttempt(
    input: T,
    request: AttemptRequest,
    timeoutMs: Long,
    onComplete: (R) -> Unit
): AttemptResult {
    try {
        // 由输入重新生成当前 context 的 config
        context.config = factory.build(input)
        val ctx = context
        valueState.value = request.value
        readyState.value = true

        // 以当前快照构造本轮 context：config 取副本，结束时间戳置为 Long.MIN_VALUE
        val attempt = AttemptContext(ctx.id, ctx.value, ctx.config.toConfig(), ctx.stamp, Long.MIN_VALUE, ctx.flag)
        val timedOut = BooleanRef()
        val callback = AttemptCallback(
            this@timedAttempt,
            attempt,
            onComplete,
            timedOut,
            1
        )
        awaitWithTimeout(attempt, request, timeoutMs, callback)

        // Read after the wait returns: 1 if the flag was set, otherwise 2.
        val result = if (timedOut.get()) 1 else 2
        release()
        return AttemptResult(result, 0, attempt)
    } catch (e: CancellationException) {
        // Cancellation also releases, then rethrows so the coroutine still ends.
        release()
        throw e
    }
}
