/*
 * Checks SymbolVersion.getVersionForNumber at both ends of its range: versions 1 and 40 with their
 * number, string form and total codewords. It expects IllegalStateException for 0 and 41, the
 * values just outside that range.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SymbolVersionTest {
    @Test
    fun givesTheVersionTableEntryAndItsCodewordCount() {
        val v1 = SymbolVersion.getVersionForNumber(1)
        assertEquals(1, v1.version)
        assertEquals(26, v1.totalCodewords)
        val v40 = SymbolVersion.getVersionForNumber(40)
        assertEquals("40", v40.toString())
        assertEquals(3706, v40.totalCodewords)
    }

    @Test
    fun refusesANumberOutsideOneToForty() {
        assertThrows(IllegalStateException::class.java) { SymbolVersion.getVersionForNumber(0) }
        assertThrows(IllegalStateException::class.java) { SymbolVersion.getVersionForNumber(41) }
    }
}
