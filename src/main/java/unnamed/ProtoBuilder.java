/*
 * Protobuf lite builder that passes its message straight to GeneratedMessageLite.Builder and adds
 * nothing else.
 */
package unnamed;

public final class ProtoBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements ProtoMessageOrBuilder {
    public ProtoBuilder(com.google.protobuf.GeneratedMessageLite message) {
        super(message);
    }
}
