/*
 * Checks small collection, coroutine and JSON helpers one at a time against plain inputs. Where
 * the standard library or kotlinx.serialization gives an answer, the result is compared with
 * theirs. The local assertThrows wraps JUnit's with a reified exception type.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.AbstractMap.SimpleEntry
import kotlin.coroutines.EmptyCoroutineContext

class LibCorePiecesTest {
    /**
     * A minimal list view over a Kotlin list, giving ListSlice a source whose size and get are
     * known.
     */
    private class Letters(private val items: List<String>) : AbstractListView(0) {
        override val size get() = items.size
        override fun get(index: Int) = items[index]
    }

    @Test
    fun listSliceMapsItsIndexesOntoTheSourceAndChecksThem() {
        // Covers source indexes 2 until 6, so slice index 0 is "c" and the size is 4.
        val slice = ListSlice(Letters(listOf("a", "b", "c", "d", "e", "f", "g")), 2, 6)
        assertEquals(listOf("c", "d", "e", "f"), slice.toList())
        // subList(1, 3) maps onto source indexes 3 and 4.
        assertEquals(listOf("d", "e"), slice.subList(1, 3))
        // Index 4 equals the slice size, so it is out of range even though the source has an
        // element there.
        assertThrows<IndexOutOfBoundsException> { slice[4] }
        // An end of 2 over a one-element source is refused at construction.
        assertThrows<IndexOutOfBoundsException> { ListSlice(Letters(listOf("a")), 0, 2) }
    }

    @Test
    fun readOnlyArrayCollectionReadsTheArrayAndRefusesChanges() {
        val items = arrayOf<Any?>("x", null, 3)
        val collection = ReadOnlyArrayCollection(items, true)
        assertTrue(collection.contains(null) && collection.containsAll(listOf("x", 3)))
        assertFalse(collection.containsAll(listOf("x", 4)))
        // toArray returns the same array, not a copy.
        assertSame(items, collection.toArray())
        // A larger target receives the three items with null after them, as Collection.toArray
        // requires when the array has room.
        assertArrayEquals(arrayOf<Any?>("x", null, 3, null), collection.toArray(arrayOfNulls<Any?>(4)))
        assertThrows<UnsupportedOperationException> { collection.add("y") }
    }

    @Test
    fun thresholdCheckCountsOnlyValuesAboveZero() {
        val completion = ContinuationAdapter.of(kotlin.coroutines.Continuation<Any?>(EmptyCoroutineContext) {})
        val check = ThresholdCheckContinuation(2, null)
        // Only values above zero pass: 0.5 gives true, while 0, −1 and NaN give false, NaN because
        // every comparison with it is false.
        assertEquals(listOf(true, false, false, false), listOf(0.5f, 0f, -1f, Float.NaN).map { check.invoke(it, completion) })
    }

    @Test
    fun jsonObjectSerializerWritesAndReadsAnObject() {
        val json = JsonObject(mapOf("a" to JsonPrimitive(1), "b" to JsonArray(listOf(JsonPrimitive("x")))))
        // Encodes without spaces, keeping the object's key order.
        val text = Json.encodeToString(JsonObjectSerializer.INSTANCE, json)
        assertEquals("""{"a":1,"b":["x"]}""", text)
        // Decoding the text gives an equal JsonObject back.
        assertEquals(json, Json.decodeFromString(JsonObjectSerializer.INSTANCE, text))
    }

    @Test
    fun jsonElementParserReadsNestedJsonAsTheLibraryDoes() {
        val text = """ {"a": [1, -2.5e3, true, null, "x\"y\u0041"], "b": {"c": {}, "d": []}} """
        assertEquals(Json.parseToJsonElement(text), JsonWorker(text).read())
        // A trailing comma and a lone closing brace are both rejected with SerializationException.
        assertThrows<kotlinx.serialization.SerializationException> { JsonWorker("""{"a":1,}""").read() }
        assertThrows<kotlinx.serialization.SerializationException> { JsonWorker("}").read() }
    }

    @Test
    fun errorHandlerHandsAnUncaughtFailureToTheContextsHandler() {
        var seen: Throwable? = null
        val handler = ErrorHandler(ContextAdapter(CoroutineExceptionHandler { _, error -> seen = error }), true)
        val failure = IllegalStateException("boom")
        // UNDISPATCHED runs the block at once on this thread, so the failure has reached the
        // handler before start returns.
        handler.start(CoroutineStart.UNDISPATCHED, handler) { throw failure }
        assertSame(failure, seen)
    }

    @Test
    fun mapEntrySetAddsFindsAndRemovesEntriesOfItsMap() {
        val map = SortedArrayMap()
        val entries = map.entries
        // Both adds change the map; adding the same key and value again returns false.
        assertTrue(entries.add(entry("b", 2)) && entries.add(entry("a", 1)))
        assertFalse(entries.add(entry("a", 1)))
        // Entries come back in key order, a before b, although b was added first.
        assertEquals(listOf("a", "b"), entries.map { it.key })
        // contains and remove match the value as well: b with 3 is not found, and b with 9 is not
        // removed.
        assertTrue(entries.contains(entry("b", 2)) && !entries.contains(entry("b", 3)))
        assertTrue(entries.remove(entry("a", 1)) && !entries.remove(entry("b", 9)))
        assertEquals(listOf("b"), map.sorted.keys.toList())
        val compact = CompactArrayMap().apply { put("x", 1); put("y", 2) }
        // Removing through CompactArrayMap's entries shrinks it from 2 to 1.
        assertTrue(compact.entries.remove(entry("x", 1)) && compact.entries.size == 1)
    }

    private fun entry(key: Any?, value: Any?) = SimpleEntry<Any?, Any?>(key, value)

    private inline fun <reified T : Throwable> assertThrows(crossinline block: () -> Unit) {
        org.junit.Assert.assertThrows(T::class.java) { block() }
    }
}
