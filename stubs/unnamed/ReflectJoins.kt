package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType

// kotlin-reflect's types under the names the project's pieces use. Where the served class fits as
// called, the name extends or holds it (ReflectTypeBase); the rest are plain
// classes with only the members the pieces call or override.

/** A reflected Java type: the served ReflectJavaType (equal when their reflect types are equal). */
abstract class ReflectTypeBase : ReflectJavaType() {
    override fun isDeprecatedInJavaDoc(): Boolean = false
}

interface ReflectCallable {
    fun isSuspend(): Boolean
}

interface Presentable

interface ScreenModel

/** An index-keyed array of items; iteration skips empty slots. */
abstract class AbstractArray : Iterable<Any?> {
    abstract fun size(): Int

    abstract fun put(index: Int, item: Item)

    abstract operator fun get(index: Int): Any?
}

interface Item

class GrowableArrayIterator(private val array: GrowableArray) : AbstractIterator<Any?>() {
    private var index = -1

    override fun computeNext() {
        val items = array.items
        do index++ while (index < items.size && items[index] == null)
        if (index < items.size) setNext(items[index]) else done()
    }
}

/** An API version; value orders versions as one number. */
class ApiVersion(private val major: Int, private val minor: Int, private val patch: Int) {
    @JvmField
    val value: Int = (major shl 16) + (minor shl 8) + patch

    override fun equals(other: Any?): Boolean = other is ApiVersion && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "$major.$minor.$patch"
}

// Enums that the switch maps index: the maps give only how many constants each has.
enum class ModeKind { FIRST, SECOND }

enum class PhaseKind { FIRST, SECOND, THIRD }

enum class UnitKind { FIRST, SECOND, THIRD }

/** A declaration's name. */
class DeclarationName(@JvmField val text: String) {
    override fun equals(other: Any?) = other is DeclarationName && other.text == text

    override fun hashCode() = text.hashCode()

    override fun toString() = text
}

open class wu2

/** Annotated element. */
interface ed

/** A visitor of type nodes; also a draw transform that PainterModifier translates by (dx, dy) through L. */
interface mb3 { fun L(dx: Float, dy: Float) }

interface TypeSource {
    fun resolveType(): ResolvedType
}

interface ResolvedType

interface Substitutor

/** A type that may be worked out later. */
abstract class TypeHolder {
    abstract fun getKind(): Int

    abstract fun getResolvedValue(): ResolvedType

    abstract fun isStable(): Boolean

    abstract fun substitute(substitutor: Substitutor): TypeHolder
}

/** Deferred initializers built with a kind and their owner. */
class InitializerLambda(private val kind: Int, private val owner: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        29 -> (owner as LazyTypeHolder).source.resolveType()
        else -> throw IllegalArgumentException("no initializer of kind $kind")
    }
}

/** The stdlib's lazy thread-safety modes. */
enum class LazyMode { SYNCHRONIZED, PUBLICATION, NONE }

interface LazyValueHolder : Lazy<Any?> {
    override fun isInitialized(): Boolean = true
}

object RangeChecks {
    // placeholders of the focus kinds of FocusActionFunction (see AuthPending.kt; no job runs them)
    @JvmStatic fun focusStateFor(node: FocusEventNode): FocusStateImpl = pending()
    @JvmStatic fun refreshFocusTarget(target: FocusTargetNode): Unit = pending()
    /** The stdlib's lazy in the given mode. */
    @JvmStatic
    fun lazy(mode: LazyMode, initializer: () -> Any?): LazyValueHolder =
        object : LazyValueHolder, Lazy<Any?> by kotlin.lazy(LazyThreadSafetyMode.valueOf(mode.name), initializer) {}

    @JvmStatic fun toLowerCase(text: String): String = text.lowercase(java.util.Locale.US)
    @JvmStatic fun toLowerInvariant(text: String): String = text.lowercase(java.util.Locale.US)
    @JvmStatic fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }
    @JvmStatic fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/** The built-ins of a module, made in its storage context; getSource is their module once made. */
abstract class BuiltInsBase(@JvmField val storage: StorageContext) {
    private var module: BuiltInsModule? = null

    fun createBuiltInsModule() {
        module = BuiltInsModule(this)
    }

    fun getSource(): BuiltInsModule? = module

    open fun getClassNames(): Iterable<Any?> = emptyList()

    open fun getPartsProvider(): BuiltInsCustomizer? = null

    open fun getLoader(): ClassLoaderSource? = null
}

/** The module that holds the built-ins. */
class BuiltInsModule(@JvmField val builtIns: BuiltInsBase)

interface StorageContext
