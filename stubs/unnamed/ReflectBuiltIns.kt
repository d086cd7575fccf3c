package unnamed

import kotlin.reflect.KClass

// kotlin-reflect's JVM built-ins under the names CustomizedBuiltIns uses: plain classes with the
// members it calls or overrides, and the stdlib's reflection factory calls as its static block makes them.

/** A Kotlin class as the reflection factory hands it out: the class's KClass. */
interface ClassHandle : KClass<Any>

/** Hands on to the class's KClass, and equals it, so either serves as a key. */
private class KClassHandle(private val kClass: KClass<Any>) : ClassHandle, KClass<Any> by kClass,
    kotlin.jvm.internal.ClassBasedDeclarationContainer {
    /** So that .java on the handle gives the class, as on the KClass it hands on to. */
    override val jClass: Class<*> get() = kClass.java

    override fun equals(other: Any?): Boolean = kClass == (if (other is KClassHandle) other.kClass else other)

    override fun hashCode(): Int = kClass.hashCode()

    override fun toString(): String = kClass.toString()
}

/** A property known by its owner, name and JVM signature. */
open class PropertyHandle(@JvmField val owner: ClassHandle, @JvmField val name: String, @JvmField val signature: String)

class PropertyRefImpl(owner: ClassHandle, name: String, signature: String) : PropertyHandle(owner, name, signature)

open class ReflectionSupport {
    @Suppress("UNCHECKED_CAST")
    fun getOrCreateKotlinClass(jClass: Class<*>): ClassHandle = KClassHandle(jClass.kotlin as KClass<Any>)

    fun property1(reference: PropertyRefImpl): PropertyHandle = reference
}


/** A value made by its initializer on first read. */
class LazyValue(initializer: () -> Any?) {
    /** Made in a storage context, as the built-ins make theirs. */
    constructor(storage: StorageContext, initializer: () -> Any?) : this(initializer)

    @JvmField
    val value = lazy(initializer)

    fun getValue(): Any? = value.value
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


/** The class names that the platform's built-ins add, from the storage context and the source. */
class PlatformClassFilter(@JvmField val storage: StorageContext, @JvmField val module: BuiltInsModule)

object CollectionUtils {
    @JvmStatic
    fun plus(elements: Iterable<Any?>, element: Any?): List<Any?> = elements + element
}
