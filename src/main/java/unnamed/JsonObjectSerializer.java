/*
 * Serializes JsonObject values through a map serializer whose values use JsonElementSerializer.
 * deserialize reads a map from the decoder and wraps it in a new JsonObject, and serialize writes
 * the object through the same kind of map serializer. The shared INSTANCE reports
 * ObjectDescriptor.INSTANCE as its descriptor.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JsonObjectSerializer implements KSerializer {

    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    public static final ObjectDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Called for its effect only; the result is discarded before the map is read.
        SharedHelpers.asJsonDecoder(decoder);
        StringValueSerializer keySerializer = StringValueSerializer.INSTANCE;
        JsonElementSerializer valueSerializer = JsonElementSerializer.INSTANCE;
        Map map = (Map) new JsonMapSerializer(valueSerializer).readMap(decoder);
        return new kotlinx.serialization.json.JsonObject(map);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        kotlinx.serialization.json.JsonObject jsonObject = (kotlinx.serialization.json.JsonObject) value;
        SharedHelpers.asJsonEncoder(encoder);
        StringValueSerializer keySerializer = StringValueSerializer.INSTANCE;
        JsonElementSerializer valueSerializer = JsonElementSerializer.INSTANCE;
        new JsonMapSerializer(valueSerializer).serialize(encoder, jsonObject);
    }

    static {
        // Assigned once at class initialisation, so getDescriptor returns the same object on every
        // call.
        descriptor = ObjectDescriptor.INSTANCE;
    }
}
