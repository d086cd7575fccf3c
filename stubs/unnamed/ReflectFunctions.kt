package unnamed

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

// kotlin-reflect's function descriptors under the names DeserializedFunctionDescriptor uses: plain
// classes with the members it calls or overrides; proto flags are read with the served Flags.

/** A function descriptor: owner, kind, annotations, name, sources and modifier flags. */
abstract class FunctionDescriptorBase(
    @JvmField val owner: TypeNode,
    @JvmField val kind: Kind,
    private val annotations: Annotations,
    @JvmField val modality: Int,
    @JvmField val name: Name,
    @JvmField val isInline: Boolean,
    @JvmField val source: SourceElement,
    @JvmField val memberKind: Int,
    @JvmField val originalSource: SourceElement,
    @JvmField val isExternal: Boolean,
    @JvmField val isInfix: Boolean,
    @JvmField val isTailrec: Boolean,
    @JvmField val isExpectDeclared: Boolean,
    @JvmField val isSuspend: Boolean,
) {
    fun getAnnotations(): Annotations = annotations

    abstract fun copyWith(owner: TypeNode, modality: Int, name: Name, kind: Kind, memberKind: Int, source: SourceElement): FunctionDescriptorBase
}

/** A callable read from a proto message, with the tables it was read with. */
interface ProtoCallable {
    fun getTypeTable(): TypeTable

    fun getVisibility(): Visibility

    fun getContainerSource(): ContainerSource?

    fun isExpect(): Boolean

    fun getProto(): ProtoMessage
}

interface ProtoMessage

/** A function's proto; flags are its modifier bits. */
class FunctionProto(@JvmField val proto: ProtoBuf.Function) : ProtoMessage {
    @JvmField
    val flags: Int = proto.flags
}

/** A type table: the served one over a proto's table. */
open class TypeTable(table: ProtoBuf.TypeTable) {
    @JvmField
    val table = kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable(table)
}

/** The modifier flags, as the served metadata writes them. */
object Flags {
    @JvmField
    val IS_EXPECT = kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.IS_EXPECT_FUNCTION

    /** No flag set: the word the image loader's constructor reads. */
    @JvmField
    val value = 0
}

/** Where a declaration comes from. */
open class SourceElement {
    companion object {
        @JvmField
        val NO_SOURCE = SourceElement()

        /** A plain identifier name. */
        @JvmStatic
        fun of(name: String): DescriptorName = DescriptorName.identifier(name)
    }
}

object SourceMarkers {
    @JvmField
    val NO_SOURCE = SourceElement.NO_SOURCE
}

interface Kind

interface Annotations

interface Name

interface Visibility

interface ContainerSource

/** A declaration's version requirements. */
open class SharedTable {
    /** The runtime's structural equality policy, read by the Compose files as SharedTable.STRUCTURAL_POLICY. */
    companion object { @JvmField val STRUCTURAL_POLICY: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.structuralEqualityPolicy() }
}
