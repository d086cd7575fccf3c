/*
 * Writes 20,000 patterned bytes through CompressingSink into a Buffer and checks that
 * java.util.zip's Inflater restores them exactly.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Test
import java.util.zip.Deflater
import java.util.zip.Inflater

class CompressingSinkTest {
    @Test
    fun deflatedOutputInflatesBack() {
        // more than two segments of input, so writes feed the deflater segment by segment
        val input = ByteArray(20_000) { (it % 251).toByte() }
        val out = Buffer()
        val sink = CompressingSink(out, Deflater())
        val source = Buffer().apply { write(input) }
        sink.write(source, source.size)
        sink.close()

        val inflater = Inflater()
        inflater.setInput(out.readByteArray())
        val back = ByteArray(input.size)
        var n = 0
        // Loops until the inflater reaches the end of the deflate stream, so the test relies on
        // close having finished that stream.
        while (!inflater.finished()) n += inflater.inflate(back, n, back.size - n)
        assertArrayEquals(input, back)
    }
}
