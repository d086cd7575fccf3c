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
import kotlinx.serialization.json.JsonObject

// ---- Gson ----

/** Gson's TypeAdapter: the project's adapters implement a (read) and b (write). */
abstract class as3 : TypeAdapter<Any?>() {
    @Throws(IOException::class)
    abstract fun a(reader: hf1): Any?
    @Throws(IOException::class)
    abstract fun b(out: nf1, value: Any?)

    override fun read(reader: JsonReader): Any? = a(hf1(reader))
    override fun write(out: JsonWriter, value: Any?) = b(nf1(out), value)
}

/** Any Gson adapter as an as3. */
class AdapterJoin(@JvmField val delegate: TypeAdapter<Any?>) : as3() {
    override fun a(reader: hf1): Any? = delegate.read(reader.reader)
    override fun b(out: nf1, value: Any?) = delegate.write(out.writer, value)
}

/** Gson itself. */
class v21(@JvmField val gson: Gson) {
    @Suppress("UNCHECKED_CAST")
    fun e(type: st3): as3 {
        val adapter = gson.getAdapter(type.token()) as TypeAdapter<Any?>
        return adapter as? as3 ?: AdapterJoin(adapter)
    }
}

/** Gson's TypeToken for a class. */
class st3(@JvmField val type: Class<*>) {
    fun token(): TypeToken<*> = TypeToken.get(type)
}

/** Gson's malformed-input error. */
class nw1(message: String?) : IOException(message)

/** Gson's JsonReader; peek (R) gives the token as ordinal + 1. */
class hf1(@JvmField val reader: JsonReader) {
    fun R(): Int = reader.peek().ordinal + 1
    fun a() = reader.beginArray()
    fun b() = reader.beginObject()
    fun h() = reader.endArray()
    fun k() = reader.endObject()
    fun u(): Boolean = reader.hasNext()
    fun L(): String = reader.nextName()
    fun P(): String = reader.nextString()
    fun C(): Double = reader.nextDouble()
    fun A(): Boolean = reader.nextBoolean()
    fun N() = reader.nextNull()
}

/** Gson's JsonWriter. */
class nf1(@JvmField val writer: JsonWriter) {
    fun q() { writer.nullValue() }
    fun d() { writer.beginObject() }
    fun k() { writer.endObject() }
}

/** An insertion-ordered map for JSON objects (Gson's LinkedTreeMap). */
class zs1(@JvmField val allowNullValues: Boolean) : LinkedHashMap<Any?, Any?>()

/** Gson's TypeAdapterFactory; kind 2 makes the ObjectTypeAdapter for Object. */
class yh(@JvmField val kind: Int) : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        if (kind == 2 && type.rawType == Any::class.java) ObjectTypeAdapter(v21(gson)) as TypeAdapter<T> else null
}


object vs0 {
    @JvmStatic
    fun v(token: Int): String = JsonToken.values()[token - 1].name

    @JvmStatic
    fun g(value: Int, prefix: String): String = prefix + value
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
