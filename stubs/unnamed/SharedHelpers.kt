// Helper objects that the first commit's files of several areas share under one name, each with
// the members its callers use (joins to the stdlib and platform; no behaviour of their own).
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

object DimensionUtil {
    @JvmStatic fun combineFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
    @JvmStatic fun builderOf(first: String, a: Int, second: String, b: Int, third: String): StringBuilder =
        StringBuilder().append(first).append(a).append(second).append(b).append(third)
}

object FocusDirectionUtil {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> kotlin.Unit, mask: Int): BaseDeferred =
        FFlags.launch(scope, context, block, mask)

    @JvmStatic
    fun n0(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> kotlin.Unit, mask: Int): BaseDeferred =
        FFlags.launch(scope, context, block, mask)
    @JvmStatic fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }
}

object EmptyItems : List<Any?> by emptyList() {
    override fun equals(other: Any?): Boolean = other is List<*> && other.isEmpty()

    override fun hashCode(): Int = 1

    override fun toString(): String = "[]"
}

object ComposableLambdaFactory {
    /** The value of the first key the map holds. */
    @JvmStatic fun firstValue(map: Map<*, *>, vararg keys: String): String? = keys.firstNotNullOfOrNull { map[it] as String? }
    /** Whether a node reachable from the given ones matches. */
    @JvmStatic
    fun select(nodes: List<Any?>, neighbors: (Any?) -> Iterable<Any?>, predicate: (Any?) -> Boolean): Boolean =
        fold(nodes, neighbors, object : NodeHandler {
            var found = false

            override fun beforeChildren(node: Any?): Boolean {
                if (predicate(node)) found = true
                return !found
            }

            override fun result(): Any? = found
        }) as Boolean

    /** Walks from the given nodes; the handler decides whether to go on below a node, and the result. */
    @JvmStatic
    fun fold(nodes: List<Any?>, neighbors: (Any?) -> Iterable<Any?>, handler: NodeHandler): Any? {
        val visited = HashSet<Any?>()
        fun walk(node: Any?) {
            if (!visited.add(node)) return
            if (handler.beforeChildren(node)) neighbors(node).forEach(::walk)
            handler.afterChildren(node)
        }
        nodes.forEach(::walk)
        return handler.result()
    }
}

object Diagnostics {
    /** A when over an enum met no branch. */
    @JvmStatic fun reportUnknownBackend() {
        Log.w("CAMAPP", "unknown backend")
    }
    @JvmStatic
    fun reportError(): Nothing = throw IllegalStateException("Accessing invalid module descriptor")
}

