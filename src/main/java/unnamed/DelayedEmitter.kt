package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class DelayedEmitter(
    private val source: kotlinx.coroutines.channels.SendChannel<Any?>,
    private val delayMillis: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The index slot of IndexedValue carries delayMillis.
        source.send(IndexedValue(delayMillis, value))
        // Lets other coroutines run between sends.
        yield()
    }
}
