package unnamed

/*
 * Joins to Gson and kotlinx.serialization under the names the project's files use.
 */

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonUnquotedLiteral

// ---- Gson ----

/** Gson's TypeAdapter: the project's adapters implement read and write over the joined reader and writer. */
abstract class TypeAdapterBase : TypeAdapter<Any?>() {
    @Throws(IOException::class)
    abstract fun read(reader: JsonReaderJoin): Any?
    @Throws(IOException::class)
    abstract fun write(out: JsonWriterJoin, value: Any?)

    override fun read(reader: JsonReader): Any? = read(JsonReaderJoin(reader))
    override fun write(out: JsonWriter, value: Any?) = write(JsonWriterJoin(out), value)
}

/** Any Gson adapter as a TypeAdapterBase. */
class AdapterJoin(@JvmField val delegate: TypeAdapter<Any?>) : TypeAdapterBase() {
    override fun read(reader: JsonReaderJoin): Any? = delegate.read(reader.reader)
    override fun write(out: JsonWriterJoin, value: Any?) = delegate.write(out.writer, value)
}

/** Gson itself. */
class GsonJoin(@JvmField val gson: Gson) {
    @Suppress("UNCHECKED_CAST")
    fun getAdapter(type: GsonTypeToken): TypeAdapterBase {
        val adapter = gson.getAdapter(type.token()) as TypeAdapter<Any?>
        return adapter as? TypeAdapterBase ?: AdapterJoin(adapter)
    }
}

/** Gson's TypeToken for a class. */
class GsonTypeToken(@JvmField val type: Class<*>) {
    fun token(): TypeToken<*> = TypeToken.get(type)
}

/** Gson's JsonReader; peek gives the token as ordinal + 1. */
class JsonReaderJoin(@JvmField val reader: JsonReader) {
    fun peek(): Int = reader.peek().ordinal + 1
    fun beginArray() = reader.beginArray()
    fun beginObject() = reader.beginObject()
    fun endArray() = reader.endArray()
    fun endObject() = reader.endObject()
    fun hasNext(): Boolean = reader.hasNext()
    fun nextName(): String = reader.nextName()
    fun nextString(): String = reader.nextString()
    fun nextDouble(): Double = reader.nextDouble()
    fun nextBoolean(): Boolean = reader.nextBoolean()
    fun nextNull() = reader.nextNull()
}

/** Gson's JsonWriter. */
class JsonWriterJoin(@JvmField val writer: JsonWriter) {
    fun nullValue() { writer.nullValue() }
    fun beginObject() { writer.beginObject() }
    fun endObject() { writer.endObject() }
}

/** An insertion-ordered map for JSON objects (Gson's LinkedTreeMap). */
class InsertionOrderedMap(@JvmField val allowNullValues: Boolean) : LinkedHashMap<Any?, Any?>()

/** Gson's TypeAdapterFactory; kind 2 makes the ObjectTypeAdapter for Object. */
class ObjectAdapterFactory(@JvmField val kind: Int) : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        if (kind == 2 && type.rawType == Any::class.java) ObjectTypeAdapter(GsonJoin(gson)) as TypeAdapter<T> else null
}


// ---- kotlinx.serialization.json (JsonObjectSerializer's parts) ----

/** The descriptor of a JSON object. */
@OptIn(kotlinx.serialization.SealedSerializationApi::class)
object ObjectDescriptor : SerialDescriptor by JsonObject.serializer().descriptor

object StringValueSerializer : KSerializer<String> by String.serializer()

object JsonElementSerializer : KSerializer<JsonElement> by JsonElement.serializer()

/** A map of string keys to values of the given serializer; readMap is deserialize. */
class JsonMapSerializer(valueSerializer: KSerializer<JsonElement>) :
    KSerializer<Map<String, JsonElement>> by MapSerializer(String.serializer(), valueSerializer) {
    fun readMap(decoder: Decoder): Map<String, JsonElement> = deserialize(decoder)
}

/** JsonElementParser's receiver in its deep recursion. */
typealias RecursionScope = DeepRecursiveScope<Unit, JsonElement>

/**
 * Reads JSON text into a JsonElement tree: content is its token reader; objects are read through
 * JsonElementParser's deep recursion, array items through a new one each. As a JsonStringWriter's
 * buffer, content becomes the written chars (grown by ensureCapacity) and size their count.
 */
class JsonWorker(text: String) {
    @JvmField var content: Any? = JsonTokenReader(text)
    @JvmField var size = 0

    fun ensureCapacity(index: Int, count: Int) {
        val chars = content as? CharArray ?: CharArray(0)
        content = if (index + count <= chars.size) chars else chars.copyOf(maxOf(index + count, chars.size * 2))
    }

    fun append(text: String) {
        ensureCapacity(size, text.length)
        text.toCharArray(content as CharArray, size)
        size += text.length
    }
    private val lexer get() = content as JsonTokenReader
    private val parser = DeepRecursiveFunction<Unit, JsonElement>(JsonElementParser(this))

    fun read(): JsonElement =
        parser(Unit).also { if (lexer.peekNextToken() != JsonTokenReader.END) lexer.fail("Expected end of the input") }

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    fun readValue(isString: Boolean): JsonElement =
        if (isString) JsonPrimitive(lexer.readString())
        else lexer.readLiteral().let { if (it == "null") JsonNull else JsonUnquotedLiteral(it) }

    // the parser hands its scope in, as the compiled call reads; items go on through that scope
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun readObject(scope: RecursionScope): JsonElement {
        val entries = LinkedHashMap<String, JsonElement>()
        readItems('{', '}') {
            val key = lexer.readString()
            lexer.expect(':')
            entries[key] = scope.callRecursive(Unit)
        }
        return JsonObject(entries)
    }

    fun readArray(): JsonElement {
        val items = ArrayList<JsonElement>()
        readItems('[', ']') { items.add(parser(Unit)) }
        return JsonArray(items)
    }

    private inline fun readItems(begin: Char, end: Char, readItem: () -> Unit) {
        lexer.expect(begin)
        if (lexer.peekNextToken() != JsonTokenReader.tokenOf(end)) {
            readItem()
            while (lexer.peekNextToken() == JsonTokenReader.tokenOf(',')) {
                lexer.expect(',')
                readItem()
            }
        }
        lexer.expect(end)
    }
}

/** The tokens of JSON text: peekNextToken gives 1 string, 0 other literal, 6 object, 8 array... */
class JsonTokenReader(private val text: String) {
    @JvmField var position = 0

    fun peekNextToken(): Byte {
        while (position < text.length && text[position].isWhitespace()) position++
        return if (position < text.length) tokenOf(text[position]) else END
    }

    fun expect(c: Char) {
        if (peekNextToken() == END || text[position] != c) fail("Expected '$c'")
        position++
    }

    fun readString(): String {
        expect('"')
        val out = StringBuilder()
        while (true) {
            val c = text.getOrNull(position++) ?: fail("Unexpected end of the string")
            when (c) {
                '"' -> return out.toString()
                '\\' -> out.append(when (val e = text.getOrNull(position++) ?: fail("Unexpected end of the string")) {
                    'n' -> '\n'; 't' -> '\t'; 'r' -> '\r'; 'b' -> '\b'; 'f' -> '\u000c'
                    'u' -> text.substring(position, minOf(position + 4, text.length)).toIntOrNull(16)?.toChar()
                        ?.also { position += 4 } ?: fail("Invalid unicode escape")
                    else -> e
                })
                else -> out.append(c)
            }
        }
    }

    fun readLiteral(): String {
        val start = position
        while (position < text.length && tokenOf(text[position]) == OTHER && !text[position].isWhitespace()) position++
        if (start == position) fail("Expected a value")
        return text.substring(start, position)
    }

    fun fail(message: String): Nothing =
        throw kotlinx.serialization.SerializationException("$message at offset $position in JSON input")

    companion object {
        const val OTHER: Byte = 0
        const val END: Byte = 10

        fun tokenOf(c: Char): Byte = when (c) {
            '"' -> 1; ',' -> 4; ':' -> 5; '{' -> 6; '}' -> 7; '[' -> 8; ']' -> 9
            else -> OTHER
        }.toByte()
    }
}
