// Joins for the names the meeting view model's files use (DESIGN.md "Missing names"), no code of
// their own: the view model's Compose states as Java reads them.
package unnamed

import androidx.compose.runtime.mutableStateOf

/** A Compose MutableState of the view model read from Java (getValue/setValue). */
@Suppress("UNCHECKED_CAST")
class ViewModelState(state: androidx.compose.runtime.MutableState<*>) :
    MutableValue(state as androidx.compose.runtime.MutableState<Any?>)

fun <T> TypedMutableState<T>.update(value: T) {
    this.value = value
}

/** RoomSessionLambda 0: a room code handed in from outside, waiting to open the join screen. */
class JoinRoomState { @JvmField val pendingRoomCode = MutableValue(mutableStateOf<Any?>(null)) }

object TextUtil { @JvmStatic fun concat(a: String, b: String, c: String): String = a + b + c }

object Closeables {
    @JvmStatic
    fun closeFinally(closeable: java.io.Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close() else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
    }
}

/** okhttp3.Request.Builder under the name the device probe builds it by. */
class RequestBuilder : okhttp3.Request.Builder()

object CoroutineUtils {
    /** withContext(context) { block } for a project lambda. */
    @JvmStatic
    suspend fun switchContext(context: kotlin.coroutines.CoroutineContext, block: Any): Any? = CoroutineBuilders.withContext(context, block)
}

/** The failure a compiled Result holds, or null for a success value. */
object ResultValue { @JvmStatic fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception }

object CollectionChecks { @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.") }
