package com.google.protobuf;

/** GeneratedMessageLite under the name the project's builders use. */
@SuppressWarnings("rawtypes")
public abstract class d extends GeneratedMessageLite {
}
