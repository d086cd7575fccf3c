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

object Assertions {
    @JvmStatic
    fun checkState(condition: Boolean) = check(condition)

    @JvmStatic fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    /** A false condition means the content is malformed. */
    @JvmStatic fun checkCondition(message: String, condition: Boolean) {
        if (!condition) throw MalformedContentException.create(message, null)
    }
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
    /** Library suspend calls of MultiActionCoroutine's compile-only indices. */
    @JvmStatic fun l(scope: Any?, action: Any?, continuation: Continuation): Any? = throw UnsupportedOperationException("library piece not in this build")
    @JvmStatic fun I(job: Any?, action: Any?, continuation: Continuation): Any? = throw UnsupportedOperationException("library piece not in this build")
}

object ErrorReporter {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun report(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(): Nothing = throw IllegalStateException()

    @JvmStatic
    fun noSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

/** Marks a Java collection or iterator as read-only for Kotlin (the stdlib's KMappedMarker). */
interface ReadOnlyMarker : kotlin.jvm.internal.markers.KMappedMarker

/** The stdlib's Pair, as fields. */
data class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?) : java.io.Serializable

/** An Int range first..last with a step (the stdlib's IntRange). */
data class IndexRange(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) {
    override fun toString() = "$first..$last"
}

object RangeUtil {
    @JvmStatic
    fun until(start: Int, end: Int): IndexRange = IndexRange(start, end - 1, 1)

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}

/** The input of a search over text: the text and the finder (text, start index) -> ValuePair(index, length)?. */
class MatchInput @JvmOverloads constructor(@JvmField val text: Any?, @JvmField val finder: Any? = null)
