package unnamed

// kotlin-reflect's JVM built-ins under the names CustomizedBuiltIns uses: plain classes with the
// members it calls or overrides, and the stdlib's reflection factory calls as its static block makes them.

/** A Kotlin class as the reflection factory hands it out. */
class ClassHandle(@JvmField val jClass: Class<*>)

/** A property known by its owner, name and JVM signature. */
open class PropertyHandle(@JvmField val owner: ClassHandle, @JvmField val name: String, @JvmField val signature: String)

class PropertyRefImpl(owner: ClassHandle, name: String, signature: String) : PropertyHandle(owner, name, signature)

class ReflectionSupport {
    fun getOrCreateKotlinClass(jClass: Class<*>): ClassHandle = ClassHandle(jClass)

    fun property1(reference: PropertyRefImpl): PropertyHandle = reference
}

object ReflectionHolder {
    @JvmField
    val factory = ReflectionSupport()
}

/** A value made by its factory on first read. */
class LazyValue(@JvmField val storage: StorageContext, factory: () -> Any?) {
    @JvmField
    val value = lazy(factory)
}

object PositionResolver {
    /** A delegated property's value. */
    @JvmStatic
    fun getValue(delegate: LazyValue, property: PropertyHandle): Any? = delegate.value.value
}

/** Makes the built-ins' customizer (kind 19). */
class CustomizerFactory(private val builtIns: CustomizedBuiltIns, private val kind: Int, private val storage: StorageContext) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        19 -> JvmBuiltInsCustomizer(storage, builtIns)
        else -> throw IllegalArgumentException("no factory of kind $kind")
    }
}

/** Adds the JVM's class parts to the built-ins and says which of their members the platform keeps. */
class JvmBuiltInsCustomizer(@JvmField val storage: StorageContext, @JvmField val builtIns: CustomizedBuiltIns) :
    BuiltInsCustomizer, ClassLoaderSource

interface BuiltInsCustomizer

interface ClassLoaderSource

interface CustomizerSource

/** How the built-ins are set up: the case label of each set-up kind. */
object Outlines {
    @JvmStatic
    fun ordinal(kind: Int): Int = kind
}

/** The class names that the platform's built-ins add, from the storage context and the source. */
class PlatformClassFilter(@JvmField val storage: StorageContext, @JvmField val module: BuiltInsModule) {
    companion object {
        @JvmField
        val DEFAULT = Any()
    }
}

object CollectionUtils {
    @JvmStatic
    fun plus(elements: Iterable<Any?>, element: Any?): List<Any?> = elements + element
}
