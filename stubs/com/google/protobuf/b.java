package com.google.protobuf;

/** GeneratedMessageLite.Builder under the name the project's builders use. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class b extends GeneratedMessageLite.Builder {
    protected b(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
