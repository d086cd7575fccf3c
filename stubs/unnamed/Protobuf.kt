package unnamed

/*
 * Joins to protobuf-javalite under the names the project's files use.
 */

import com.google.protobuf.AbstractParser
import com.google.protobuf.CodedInputStream
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.MessageLite
import com.google.protobuf.Internal
import com.google.protobuf.MessageLiteOrBuilder
import com.google.protobuf.Parser

interface MessageParser<T> : Parser<T>

/** A message's parser that builds on its default instance (GeneratedMessageLite's DefaultInstanceBasedParser). */
class DefaultMessageParser<T : MessageLite>(private val defaultInstance: T) : AbstractParser<T>(), MessageParser<T> {
    @Suppress("UNCHECKED_CAST")
    override fun parsePartialFrom(input: CodedInputStream, extensionRegistry: ExtensionRegistryLite): T =
        defaultInstance.newBuilderForType().mergeFrom(input, extensionRegistry).buildPartial() as T
}

interface ProtoEnum : Internal.EnumLite

interface EnumValueMap<T : Internal.EnumLite> : Internal.EnumLiteMap<T>

interface ProtoMessageOrBuilder : MessageLiteOrBuilder
