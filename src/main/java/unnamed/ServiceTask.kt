package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** TokenRefreshService's launch lambda: the refresh loop after the first delay. */
fun ServiceTask(service: TokenRefreshService, initialDelay: Long, completion: Continuation<*>?, arity: Int):
    suspend CoroutineScope.() -> Unit = { TokenRefreshService.refreshLoop(service, initialDelay) }

/** TokenRefreshService's call lambda: one refresh with the given refresh token. */
fun RemoteAuthCall(source: RemoteAuthSource, refreshToken: String, completion: Continuation<*>?, arity: Int):
    suspend CoroutineScope.() -> SessionTokens = { source.refresh(refreshToken) }
