package unnamed

import kotlin.reflect.KType

// kotlin-reflect's descriptor look-ups under the names TypeUtils uses: plain classes with the members
// it calls. A class is known by its ClassId, worked out from its containers (TypeUtils.getClassIdOf);
// a node's module is the first container that is one.

/** A class's id: its package and its names inside the package, "java/util/Map.Entry". */
class ClassId(@JvmField val packageName: String, @JvmField val relativeName: String) {
    constructor(packageName: String, name: DeclarationName) : this(packageName, name.text)

    fun child(name: DeclarationName): ClassId = ClassId(packageName, if (relativeName.isEmpty()) name.text else "$relativeName.${name.text}")

    fun asText(): String = if (packageName.isEmpty()) relativeName else packageName.replace('.', '/') + "/" + relativeName

    override fun equals(other: Any?) = other is ClassId && other.packageName == packageName && other.relativeName == relativeName

    override fun hashCode() = packageName.hashCode() * 31 + relativeName.hashCode()

    override fun toString() = asText()
}

interface ClassifierRef : TypeNode

interface ClassifierDescriptor

interface ClassNode : ClassifierRef {
    fun typeConstructor(): TypeConstructorNode
}

interface DbNode : TypeNode

interface PackageFragmentNode : TypeNode

/** A package fragment, known by its package name. */
abstract class PackageRef(@JvmField val fqName: String) : PackageFragmentNode

/** A module: the root of its declarations' containers. */
interface PackageFragmentHolder : TypeNode {
    fun getBuiltIns(): BuiltInsBase

    fun getAnnotation(key: Any?): Any?
}

/** A node whose type is known. */
interface TypedNode {
    fun getType(): TypedNodeType
}

interface TypedNodeType {
    fun getConstructor(): TypedNodeConstructor
}

interface TypedNodeConstructor {
    fun getDeclarationDescriptor(): ClassifierRef?
}

/** A class found by its id. */
class ClassDescriptor(@JvmField val classId: ClassId) : ClassifierDescriptor {
    override fun toString() = "class ${classId.asText()}"
}

/** The outcome of looking a class up by id; unresolved when the id could not be worked out. */
class ClassLookupResult(private val classId: ClassId?) {
    fun isResolved(): Boolean = classId != null

    fun child(name: DeclarationName): ClassLookupResult = ClassLookupResult(classId?.child(name))

    fun toDescriptor(): ClassDescriptor? = classId?.let(::ClassDescriptor)
}

object DescriptorLookup {
    /** The look-up of a node as a class, or as the package a class lies in. */
    @JvmStatic
    fun g(node: Any?): ClassLookupResult = ClassLookupResult(
        when (node) {
            is PackageRef -> ClassId(node.fqName, "")
            is ClassifierRef -> TypeUtils.getClassIdOf(node)
            else -> null
        },
    )

    /** The class a node names, when its id can be worked out. */
    @JvmStatic
    fun h(node: TypeNode): ClassDescriptor? = g(node).toDescriptor()

    /** The module a node lies in. */
    @JvmStatic
    fun d(node: TypeNode): PackageFragmentHolder {
        var current: TypeNode? = node
        while (current != null && current !is PackageFragmentHolder) current = current.unwrap()
        return current as PackageFragmentHolder? ?: throw IllegalStateException("no module above $node")
    }
}

/** A type given as an abbreviation of another. */
interface AbbreviatedType : KType {
    fun getExpandedType(): KType
}

/** A declaration that may carry a flag of its own or inherit it from those it overrides. */
interface FlagSource {
    fun getOverridden(): Collection<FlagSource>

    fun isFlagSet(): Boolean
}

object FlagMatcher : (Any?) -> Boolean {
    override fun invoke(node: Any?): Boolean = (node as FlagSource).isFlagSet()
}

/** A function of one argument. */
interface UnaryFunction : (Any?) -> Any?

/** A depth-first walk's handler: told of each node before and after its neighbours. */
interface NodeHandler {
    fun beforeChildren(node: Any?): Boolean

    fun afterChildren(node: Any?) {}

    fun result(): Any?
}

/** Maps the first type of a walk that the function maps (not null); the holder keeps the result. */
class TypeMapper(private val holder: ObjectHolder, private val function: UnaryFunction) : NodeHandler {
    override fun beforeChildren(node: Any?): Boolean {
        if (holder.value == null) holder.value = function(node)
        return holder.value == null
    }

    override fun result(): Any? = holder.value
}

/** Neighbour functions of the walks, by kind; kind 21 gives a type's argument types. */
class NeighboursLambda(private val kind: Int) : (Any?) -> Iterable<Any?> {
    override fun invoke(node: Any?): Iterable<Any?> = when (kind) {
        21 -> (node as KType).arguments.mapNotNull { it.type }
        else -> throw IllegalArgumentException("no neighbours of kind $kind")
    }
}

object CapabilityKeys {
    /** The module capability that marks a module as no longer valid. */
    @JvmField
    val ANNOTATION_KEY = Any()
}

