/*
 * Runs one CountdownCollector per flow, sharing a counter set to the flow count and one unlimited
 * channel. Each collector sends its flow's values tagged with the flow's index. The read loop ends
 * only when the last collector to finish closes the channel.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

class CountdownCollectorTest {
    @Test
    fun collectorsSendIndexedValuesAndTheLastOneClosesTheChannel() = runBlocking {
        val flows = arrayOf<Flow<Any?>>(flowOf("a", "b"), flowOf(1))
        val channel = Channel<Any?>(Channel.UNLIMITED)
        val remaining = AtomicInteger(flows.size)
        for (i in flows.indices) launch { CountdownCollector(flows, i, remaining, channel).run() }

        val received = mutableListOf<Any?>()
        for (item in channel) received += item // ends only once the channel is closed

        // Compared as a set because the two collectors' order is not fixed; the size check catches
        // a dropped or doubled value.
        assertEquals(setOf(IndexedValue(0, "a"), IndexedValue(0, "b"), IndexedValue(1, 1)), received.toSet())
        assertEquals(3, received.size)
    }
}
