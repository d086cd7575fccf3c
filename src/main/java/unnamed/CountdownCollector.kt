/*
 * Collects one flow from the shared array into a DelayedEmitter built from the channel and this
 * collector's index. Once every collector sharing the counter has finished, the channel is closed.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class CountdownCollector(
    val flows: Array<Flow<Any?>>,
    val index: Int,
    val remaining: AtomicInteger,
    val scope: SendChannel<Any?>
) {
    suspend fun run() {
        try {
            flows[index].collect(DelayedEmitter(scope, index))
        } finally {
            // 最后一个结束的收集者负责收尾
            if (remaining.decrementAndGet() == 0) {
                scope.close(null)
            }
        }
    }
}
