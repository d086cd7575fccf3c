package unnamed

import kotlin.Pair
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite.GeneratedExtension
import java.lang.ref.SoftReference

// kotlin-reflect's declaration containers under the names FileClassKey uses: plain classes with the
// members it calls or overrides. A file class's data is read from its kotlin.Metadata annotation and
// decoded through the served kotlin-reflect (ReflectMetadata.kt).

/** A class whose declarations can be looked up by name. */
abstract class ReflectContainer {
    abstract fun declaringClass(): Class<*>

    abstract fun constructors(): Collection<Any?>

    abstract fun getPropertiesByName(name: SimpleName): Collection<Any?>

    abstract fun getFunctionsByName(name: SimpleName): Collection<Any?>

    abstract fun findLocalProperty(index: Int): PropertyDescriptorRef?

    abstract fun methodOwner(): Class<*>
}

data class SimpleName(val text: String)

/** A value worked out on first use and kept. */
class LazyReflectValue(initializer: () -> Any?) : () -> Any? {
    private val value by lazy(initializer)

    override fun invoke(): Any? = value
}

/** A value worked out on use and kept while memory allows. */
class LazySoftValue(private val initializer: () -> Any?) : () -> Any? {
    @Volatile
    private var kept: SoftReference<Any?>? = null

    override fun invoke(): Any? = kept?.get() ?: initializer().also { kept = SoftReference(it) }
}

class Trio(@JvmField val left: Any?, @JvmField val middle: Any?, @JvmField val right: Any?)

/** Builds a file class's package data (kind 1). */
class PackageDataInit(private val key: FileClassKey, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> PackageData(key)
        else -> throw IllegalArgumentException("no initializer of kind $kind")
    }
}

/** A file class's metadata (names, package proto, version), its multifile facade and its scope. */
class PackageData(key: FileClassKey) {
    private val header: Metadata? = (key.jClass as Class<*>).getAnnotation(Metadata::class.java)

    @JvmField
    val metadata = LazyReflectValue {
        header?.takeIf { it.kind == FILE_FACADE || it.kind == MULTIFILE_CLASS_PART }?.let {
            val read = ProtoDataReader.readPackageData(it.data1, it.data2)
            Trio(read.left, read.right, JvmMetadataVersion(it.metadataVersion, it.extraInt and STRICT_SEMANTICS != 0))
        }
    }

    @JvmField
    val facadeClass = LazyReflectValue {
        header?.takeIf { it.kind == MULTIFILE_CLASS_PART && it.extraString.isNotEmpty() }?.let {
            Class.forName(it.extraString.replace('/', '.'), false, key.jClass.classLoader)
        }
    }

    @JvmField
    val scope = LazySoftValue { MemberLookupScope(metadata() as Trio?) }

    companion object {
        private const val FILE_FACADE = 2
        private const val MULTIFILE_CLASS_PART = 5
        private const val STRICT_SEMANTICS = 8
    }
}

/** A package's members by name: the function and property protos the metadata lists. */
class MemberLookupScope(private val metadata: Trio?) {
    fun contributedFunctions(name: SimpleName, kindMask: Int): Collection<Any?> =
        named(name) { it.functionList.map { fn -> fn.name to fn } }

    fun contributedVariables(name: SimpleName, kindMask: Int): Collection<Any?> =
        named(name) { it.propertyList.map { p -> p.name to p } }

    private fun named(name: SimpleName, members: (ProtoBuf.Package) -> List<Pair<Int, Any>>): Collection<Any?> {
        val data = metadata ?: return emptyList()
        val names = (data.left as StringTableResolver).resolver
        return members((data.middle as PackageProto).proto).filter { names.getString(it.first) == name.text }.map { it.second }
    }
}

class PropertyProto(@JvmField val proto: ProtoBuf.Property)

class TypeTableWrapper(table: ProtoBuf.TypeTable) : TypeTable(table)

class ProtoExtension(@JvmField val extension: GeneratedExtension<ProtoBuf.Package, List<ProtoBuf.Property>>)

object ProtoExtensionRegistry {
    @JvmField
    val localVariableExtension = ProtoExtension(JvmProtoBuf.packageLocalVariable)
}

object ProtoExtensionAccess {
    /** The index-th value of a repeated extension, or null past its end. */
    @JvmStatic
    fun getExtension(proto: PackageProto, extension: ProtoExtension, index: Int): PropertyProto? =
        if (index < proto.proto.getExtensionCount(extension.extension)) {
            PropertyProto(proto.proto.getExtension(extension.extension, index))
        } else {
            null
        }
}

/** A property read from metadata: its owner class and name. */
class PropertyDescriptorRef(@JvmField val owner: Class<*>, @JvmField val name: String)

fun interface MemberFactory {
    fun create(owner: Class<*>, proto: PropertyProto, nameResolver: StringTableResolver, typeTable: TypeTableWrapper, version: JvmMetadataVersion): Any?
}

object LocalPropertyFactory {
    @JvmField
    val shared = MemberFactory { owner, proto, names, _, _ -> PropertyDescriptorRef(owner, names.resolver.getString(proto.proto.name)) }
}

object ReflectDeserializer {
    @JvmStatic
    fun deserializeMember(
        owner: Class<*>, proto: PropertyProto, nameResolver: StringTableResolver, typeTable: TypeTableWrapper,
        version: JvmMetadataVersion, factory: MemberFactory,
    ): Any? = factory.create(owner, proto, nameResolver, typeTable, version)
}

