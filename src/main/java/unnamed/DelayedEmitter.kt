/*
 * Forwards each collected value into a shared send channel, which may suspend, then yields so
 * sibling coroutines get a turn.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class DelayedEmitter(
    private val source: kotlinx.coroutines.channels.SendChannel<Any?>,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Tags the value with this collector's index.
        source.send(IndexedValue(index, value))
        yield()
    }
}
