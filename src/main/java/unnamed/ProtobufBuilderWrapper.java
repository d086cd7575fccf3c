/*
 * Lite protobuf builder that starts from the given message and is also typed as
 * ProtoMessageOrBuilder.
 */
package unnamed;

public final class ProtobufBuilderWrapper extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public ProtobufBuilderWrapper(com.google.protobuf.GeneratedMessageLite parent) {
        super(parent);
    }
}
