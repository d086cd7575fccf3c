// Joins to kotlinx.coroutines and the Kotlin stdlib under the names the device files use; Java
// callers cannot reach typealiases or extensions.
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx's MutableStateFlow, with the compiled setters Java calls: setValue/updateState(expected, new). */
@OptIn(ExperimentalCoroutinesApi::class)
open class MutableStateFlow<T>(initial: T) :
    kotlinx.coroutines.flow.MutableStateFlow<T> by kotlinx.coroutines.flow.MutableStateFlow(initial) {
    fun setValue(expected: Any?, newValue: T) {
        value = newValue
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(expected: Any?, newValue: T): Boolean =
        if (expected == null) {
            value = newValue
            true
        } else {
            compareAndSet(expected as T, newValue)
        }
}

/** A state flow's value and compare-and-set, as HeadsetConnector calls them. */
class MutableStateHolder<T>(private val flow: kotlinx.coroutines.flow.MutableStateFlow<T>) {
    fun getValue(): T = flow.value
    fun compareAndSet(expect: T, update: T): Boolean = flow.compareAndSet(expect, update)
}

/** A launched coroutine's Job (also the Job the Java files name in package unnamed). */
class BaseDeferred(@JvmField val job: kotlinx.coroutines.Job) : unnamed.JobRef, kotlinx.coroutines.Job by job



/** kotlin.Triple as the Java files read it; addOrReplace keeps one device per address in a list. */
open class ImeRequestState(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
    /** A lazy list interval (key, content type, item content) as DispatchingAction 3 builds it. */
    constructor(key: Any?, type: Any?, content: Any?, mask: Int) : this(key, type, content)

    companion object {
        @JvmStatic
        fun addOrReplace(snapshot: TrackSnapshot, list: MutableList<TrackSnapshot>) {
            val index = list.indexOfFirst { it.ip == snapshot.ip }
            if (index >= 0) list[index] = snapshot else list.add(snapshot)
        }
    }
}

/** A bound function reference (kotlin.jvm.internal.FunctionReference) with the argument order the Java files pass. */
open class FunctionReference(
    @JvmField val arity: Int,
    flags: Int,
    owner: Class<*>?,
    @JvmField protected val receiver: Any?,
    name: String,
    signature: String,
)

/** The flag kotlinx.serialization's element marker records for an element read as absent. */
class OptionalFlagHolder {
    @JvmField var optional: Boolean = false
}





object StringUtils {
    @JvmStatic fun split(text: String, delimiters: Array<String>): List<String> = text.split(*delimiters)

    @JvmStatic fun split(text: String, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic fun trim(text: String): CharSequence = text.trim()

    @JvmStatic fun isBlank(text: String?): Boolean = text.isNullOrBlank()

    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic fun takeLast(count: Int, text: String): String = text.takeLast(count)

    @JvmStatic fun containsChar(text: String, char: Char): Boolean = text.contains(char)

    @JvmStatic fun contains(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic fun substringBefore(text: String, delimiter: Char): String = text.substringBefore(delimiter)

    @JvmStatic fun substringBefore(text: String, delimiter: String): String = text.substringBefore(delimiter)

    @JvmStatic fun indexOf(text: String, char: Char, startIndex: Int, mask: Int): Int = text.indexOf(char, startIndex)

    /** The log line of a received message. */
    @JvmStatic fun logResponse(code: Int, message: String) {
        Log.d("CAMAPP", "[$code] $message")
    }
}


object CollectionsKt {
    @JvmStatic fun first(list: List<*>): Any? = list.first()

    @JvmStatic fun last(list: List<*>): Any? = list.last()

    @JvmStatic fun toList(items: Iterable<*>): List<Any?> = items.toList()

    @JvmStatic fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, truncated: CharSequence?, mask: Int): String =
        items.joinToString(separator)

    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object MapUtils {
    @JvmStatic fun plus(map: Map<*, *>, other: Map<*, *>): LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>(map).apply { putAll(other) }

    @JvmStatic fun toMap(pairs: List<Pair>): Map<Any?, Any?> = pairs.associate { it.first to it.second }
}

/** The builder buildMap fills. */
class BuildableMap : LinkedHashMap<Any?, Any?>() {
    fun build(): BuildableMap = this
}


