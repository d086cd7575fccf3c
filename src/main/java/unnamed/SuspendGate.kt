/*
 * Suspends callers of await until the stored continuation is resumed, unless done is set; each
 * released waiter then resumes the one parked before it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SuspendGate : ActionHolder {
    var done = false
    var continuation: Continuation<Unit>? = null

    suspend fun await() {
        if (done) return
        val previous = continuation
        suspendCoroutine { cont: Continuation<Unit> ->
            continuation = cont
        }
        // release the waiter that was parked before this one
        previous?.resume(Unit)
    }

}
