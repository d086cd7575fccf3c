/*
 * Joins (no behaviour of their own) of the names the Compose-side files give to Kotlin function
 * types, Unit, equality and collection helpers, and kotlin-reflect's class lookup.
 */
@file:Suppress("ClassName", "unused", "FunctionName", "UNCHECKED_CAST")

package unnamed

import kotlin.reflect.KClass

/** () -> Any? under the names the files use. */
interface ActionCallback : Function0<Any?>

/** (Any?) -> Any? under the names the files use; SingleArgFunction is a UnaryFunction (UnaryFunction: Reflect*). */
interface UnaryCallback : UnaryFunction
interface SingleArgFunction : UnaryFunction

/** (Any?, Any?) -> Any? (composable content takes the composer and its changed flags); the chain's base is in lib-core's Stdlib.kt. */
interface BinaryCallback : BinaryFunctionBase
interface BinaryFunctionImpl : BinaryFunctionBase
interface SimpleCallback : BinaryFunctionBase
interface ValueCallback : BinaryFunctionBase

/** (Any?, Any?, Any?) -> Any? (content with a scope). */
interface zz0 : Function3<Any?, Any?, Any?, Any?>

/** Compiled lambdas extend kotlin's Lambda with their arity. */
abstract class BaseLambda(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity) {
    /** Content called with a scope first: the scope is not read, the composer and flags are handed on. */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = ComposeCalls.call(this, composer, changed)
}
abstract class LambdaWithArity(arity: Int) : BaseLambda(arity)

object UnitValue
object VoidResult

object Equality {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun isEqual(a: Any?, b: Any?): Boolean = a == b
}


/** when-branch failures. */
object gf1 { @JvmStatic fun b(): Nothing = throw kotlin.NoWhenBranchMatchedException() }
object FloatUtils { @JvmStatic fun isEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0 }

object CollectionUtil { @JvmStatic fun contains(items: Iterable<*>, item: Any?): Boolean = items.contains(item) }
object Strings { @JvmStatic fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank() }

object Failures {
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun report(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw kotlin.NoWhenBranchMatchedException()
}


/** A lock object (its id is only a name). */
class LockObject(@JvmField val id: Int)
object ObjectEquality { @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b }
/** Dp equality (Float.compare, so NaN equals NaN). */
object Dimensions { @JvmStatic fun areEqual(a: Float, b: Float): Boolean = a.compareTo(b) == 0 }
/** hashCode mixing: (hash + value's hash) * factor. */
object HashMix {
    @JvmStatic fun mixFloat(value: Float, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun mixLong(value: Long, hash: Int, factor: Int): Int = (hash + value.hashCode()) * factor
    @JvmStatic fun mixInt(value: Int, hash: Int, factor: Int): Int = (hash + value) * factor
}
