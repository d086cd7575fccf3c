/*
 * Checks GuardedCollector as a drop-while step: it passes values on to the downstream collector
 * from the first one that fails the predicate, and stops asking the predicate after that. With the
 * predicate v < 3 and input 1, 2, 3, 1, 5, the values 1 and 2 are dropped, 3 opens the gate, and
 * the later 1 passes without a check.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GuardedCollectorTest {
    @Test
    fun dropWhilePassesFromTheFirstFalseAndStopsAskingThePredicate() = runBlocking {
        val passed = mutableListOf<Any?>()
        val asked = mutableListOf<Any?>()
        val predicate: suspend (Any?) -> Boolean = { asked += it; (it as Int) < 3 }
        val collector = GuardedCollector(MutableFlag(), FlowCollector<Any?> { passed += it }, predicate, 2)
        for (v in listOf(1, 2, 3, 1, 5)) collector.emit(v)
        assertEquals(listOf(3, 1, 5), passed)
        assertEquals(listOf(1, 2, 3), asked)
    }
}
