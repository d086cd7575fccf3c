/*
 * Checks that the object adapter reads nested JSON into maps and lists, numbers as Double, keeps
 * null values, and keeps keys in document order.
 */
package unnamed

import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Test

class ObjectTypeAdapterTest {
    private val gson = GsonBuilder().registerTypeAdapterFactory(ObjectTypeAdapter.FACTORY).create()

    @Test
    fun readsNestedJsonIntoMapsAndLists() {
        val value = gson.fromJson("""{"a":[1,{"b":null,"c":[]}],"d":"x","e":true}""", Any::class.java)
        assertEquals(mapOf("a" to listOf(1.0, mapOf("b" to null, "c" to emptyList<Any>())), "d" to "x", "e" to true), value)
        assertEquals(listOf("a", "d", "e"), (value as Map<*, *>).keys.toList())
    }
}
