/*
 * Exercises media and input pieces through their own code: ICY metadata decoding, subtitle
 * format-line parsing, an audio profile's channel count, the keyboard request queue and the image
 * cache owner's wiring.
 */
package unnamed

import android.view.inputmethod.InputMethodManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

/** The media pieces that hold behaviour of their own, through their own code. */
@RunWith(RobolectricTestRunner::class)
class MediaPiecesTest {
    @Test
    fun icyBlockGivesStreamTitleAndUrl() {
        // The quoted title holds a semicolon, so the decoder must not split inside quotes;
        // rawMetadata keeps all of the block's bytes.
        val block = "StreamTitle='Song; One';StreamURL='http://host/x';Other='y';".toByteArray()
        val entry = IcyMetadataDecoder().decode(MetadataInput(), ByteBuffer.wrap(block)).entries.single() as IcyMetadata

        assertEquals("Song; One", entry.title)
        assertEquals("http://host/x", entry.url)
        assertEquals(block.size, entry.rawMetadata.size)
    }

    @Test
    fun ssaFormatLineGivesColumnIndexesAndNeedsText() {
        val format = SubtitleFormat.parse("Format: Layer, Start, End, Style, Name, Text")!!

        // Columns count from 0 in header order, so Text, the sixth, is 5 and fieldCount is 6;
        // Name's index is not read here.
        assertEquals(listOf(0, 1, 2, 3, 5, 6), listOf(format.layerIndex, format.startIndex, format.endIndex,
            format.styleIndex, format.textIndex, format.fieldCount))
        // Without a Text column the line is refused and parse gives null.
        assertNull(SubtitleFormat.parse("Format: Start, End, Style"))
    }

    @Test
    fun audioProfileCountsItsLargestChannelMask() {
        // The masks have 2, 6 and 1 bits set; the widest gives 6.
        assertEquals(6, AudioProfile(2, setOf(0b11, 0b111111, 0b1)).maxChannelCount)
    }

    @Test
    fun keyboardRequestsDrainInOrderAndAStopDropsALaterShow() {
        val view = android.view.View(RuntimeEnvironment.getApplication())
        val ime = shadowOf(view.context.getSystemService(InputMethodManager::class.java))
        val session = InputConnectionSession(view)

        session.pendingRequests.add(ImeRequestKind.ShowKeyboard)
        DeferredActionRunnable(3, session).run()
        assertTrue(ime.isSoftInputVisible)

        // A stop queued ahead of a show in the same run leaves the keyboard hidden, and the run
        // empties the queue.
        session.pendingRequests.add(ImeRequestKind.StopInput)
        session.pendingRequests.add(ImeRequestKind.ShowKeyboard)
        DeferredActionRunnable(3, session).run()
        assertFalse(ime.isSoftInputVisible)
        assertEquals(0, session.pendingRequests.size)
    }

    @Test
    fun imageLoaderMemoryCacheIsTheOneItsTargetHolds() {
        // Both the target and the memory cache lazy resolve to the same TwoLevelMemoryCache
        // instance.
        val loader = RuntimeChecks.createImageCacheOwner(RuntimeEnvironment.getApplication()) as ObjectWrapper
        assertSame((loader.target as LazyValue).getValue(), (loader.memoryCacheLazy as LazyValue).getValue())
        assertTrue((loader.memoryCacheLazy as LazyValue).getValue() is TwoLevelMemoryCache)
    }
}
