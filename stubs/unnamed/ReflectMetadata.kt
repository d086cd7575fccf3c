package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmNameResolver
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import java.io.IOException

// kotlin-reflect's class-file metadata pieces under the names MetadataDeserializer and FileClassKey
// use. Decoding hands on to the served kotlin-reflect (JvmProtoBufUtil); the rest are plain holders
// with the members those files read.

/** The kinds of class a metadata header describes. */
enum class HeaderKind { CLASS, FILE_FACADE, MULTIFILE_CLASS_PART }

/** A class file's metadata header, as its kotlin.Metadata annotation gives it. */
class ClassHeader(
    @JvmField val metadataVersion: JvmMetadataVersion,
    @JvmField val kind: HeaderKind?,
    @JvmField val data: Array<String>?,
    @JvmField val incompatibleData: Array<String>?,
    @JvmField val strings: Array<String>?,
    @JvmField val extraInt: Int,
)

/** A class read with its metadata header. */
class ReflectClassFile(@JvmField val klass: Class<*>, @JvmField val header: ClassHeader) {
    fun getLocation(): String = klass.name.replace('.', '/') + ".class"
}

/** The deserialization components; settings are the configuration they share. */
class ComponentRegistry(@JvmField val settings: Any)

/** A name resolver and the proto it was read with. */
class ResolverAndProto(@JvmField val left: Any?, @JvmField val right: Any?)

class ProtoDecodeException(message: String?, cause: Throwable?) : IOException(message, cause)

class StringTableResolver(@JvmField val resolver: JvmNameResolver)

class PackageProto(@JvmField val proto: ProtoBuf.Package) {
    @JvmField
    val typeTable: ProtoBuf.TypeTable? = if (proto.hasTypeTable()) proto.typeTable else null
}

class ClassProto(@JvmField val proto: ProtoBuf.Class)

object ProtoDataReader {
    @JvmStatic
    @Throws(ProtoDecodeException::class)
    fun readPackageData(data: Array<String>, strings: Array<String>): ResolverAndProto = decode {
        val (resolver, proto) = JvmProtoBufUtil.readPackageDataFrom(data, strings)
        ResolverAndProto(StringTableResolver(resolver), PackageProto(proto))
    }

    @JvmStatic
    @Throws(ProtoDecodeException::class)
    fun readClassData(data: Array<String>, strings: Array<String>): ResolverAndProto = decode {
        val (resolver, proto) = JvmProtoBufUtil.readClassDataFrom(data, strings)
        ResolverAndProto(StringTableResolver(resolver), ClassProto(proto))
    }

    private inline fun decode(read: () -> ResolverAndProto): ResolverAndProto = try {
        read()
    } catch (e: InvalidProtocolBufferException) {
        throw ProtoDecodeException(e.message, e)
    }
}

object ReflectClassIds {
    @JvmStatic
    fun classIdOf(klass: Class<*>): ClassId {
        val packageName = klass.name.substringBeforeLast('.', "")
        val binaryName = if (packageName.isEmpty()) klass.name else klass.name.substring(packageName.length + 1)
        return ClassId(packageName, binaryName.replace('$', '.'))
    }
}

/** What a class with an incompatible metadata version was read with and against. */
class IncompatibleVersionInfo(
    @JvmField val actualVersion: JvmMetadataVersion,
    @JvmField val expectedVersion: JvmMetadataVersion,
    @JvmField val location: String,
    @JvmField val classId: ClassId,
)

/** Where a package part's members come from. */
class PartSourceInfo(
    @JvmField val classFile: ReflectClassFile,
    @JvmField val proto: PackageProto,
    @JvmField val nameResolver: StringTableResolver,
    @JvmField val kind: Int,
) {
    override fun toString(): String = classFile.klass.name
}

class ClassSourceInfo(@JvmField val classFile: ReflectClassFile, @JvmField val kind: Int)

/** The class names a package scope adds beyond its proto: none. */
object ScopeDefaults {
    @JvmField
    val standard: () -> Collection<Any?> = { emptyList() }
}

/** A package part's member scope: the decoded proto with its names and where it came from. */
class PackageScope(
    @JvmField val owner: Presenter,
    @JvmField val proto: PackageProto,
    @JvmField val nameResolver: StringTableResolver,
    @JvmField val metadataVersion: JvmMetadataVersion,
    @JvmField val source: PartSourceInfo,
    @JvmField val components: ComponentRegistry,
    @JvmField val description: String,
    @JvmField val classNames: () -> Collection<Any?>,
)

/** A class's decoded data. */
class ClassDataHolder(
    @JvmField val nameResolver: StringTableResolver,
    @JvmField val proto: ClassProto,
    @JvmField val metadataVersion: JvmMetadataVersion,
    @JvmField val source: ClassSourceInfo,
)

