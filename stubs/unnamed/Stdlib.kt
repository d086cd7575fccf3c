package unnamed

/*
 * Joins to the Kotlin stdlib under the names the project's files use: the function interfaces,
 * the Intrinsics-style checks and error helpers, and a few string helpers.
 */

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

// ---- functions of two arguments: one chain, so a value of one name passes as the others ----

interface BinaryInvoker : Function2<Any?, Any?, Any?>

interface TwoArgFunction : BinaryInvoker

interface BinaryFunctionBase : TwoArgFunction

typealias BooleanRef = kotlin.jvm.internal.Ref.BooleanRef

/** A mutable Int box (counters kept across calls). */
class IntHolder(@JvmField var value: Int = 0)

object ObjectsUtil {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive

    @JvmStatic
    fun checkNonNegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    @JvmStatic
    fun checkEntryNotNull(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}

object Errors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwUnsupported(): Nothing = throw UnsupportedOperationException("Operation is not supported for read-only collection")

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun concurrentModification(): Nothing = throw ConcurrentModificationException()
}

object gw1 {
    @JvmStatic
    fun l(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun e(message: String): Nothing = throw IllegalArgumentException(message)
}

object Assertions {
    @JvmStatic
    fun checkState(condition: Boolean) = check(condition)
}

object StringHelpers {
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun trimmed(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

object hb1 {
    @JvmStatic
    fun i(first: Any?, second: Any?): Boolean = first == second
}
