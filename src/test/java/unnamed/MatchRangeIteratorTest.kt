/*
 * Checks that the match iterator, driven by a comma finder, yields the inclusive index range of
 * each piece between delimiters and then the tail.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class MatchRangeIteratorTest {
    /** Finds the next comma at or after the start index: (index, length 1). */
    private val comma = object : BinaryInvoker {
        override fun invoke(text: Any?, start: Any?): Any? {
            val at = (text as CharSequence).indexOf(',', start as Int)
            return if (at < 0) null else ValuePair(at, 1)
        }
    }

    private fun ranges(text: String) = MatchRangeIterator(MatchInput(text, comma)).asSequence().toList()

    @Test
    fun splitsOnEachDelimiterAndEndsWithTheTail() {
        // Commas sit at 2, 4 and 5, so the pieces are 0..1, 3..3, the empty 5..4 between adjacent
        // commas, and 6..6.
        assertEquals(
            listOf(IndexRange(0, 1, 1), IndexRange(3, 3, 1), IndexRange(5, 4, 1), IndexRange(6, 6, 1)),
            ranges("ab,c,,d")
        )
    }

}
