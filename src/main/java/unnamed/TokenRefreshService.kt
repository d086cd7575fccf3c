/*
 * Keeps the stored session fresh by refreshing its tokens shortly before they expire.
 * scheduleRefresh cancels any pending job, works out a wait in seconds and launches a ServiceTask
 * on scope. refreshLoop waits, calls the refresh endpoint through RemoteAuthCall, saves the result
 * merged by mergeTokens and then repeats. When a refresh fails, Unit is emitted on events;
 * refreshEvents exposes that same flow.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

class TokenRefreshService(
    val store: SessionStore,
    val api: RemoteAuthSource
) {
    val events: MutableEventFlow<Unit>
    var refreshJob: JobHandle? = null
    val scope: ServiceScope = CoroutineScopes.createScope(CoroutineContexts.combine(SupervisorJobs.newJob(), AppDispatchers.background))
    val refreshEvents: MutableEventFlow<Unit>

    init {
        events = EventFlows.newEventFlow(0, 1, 0, 5)
        refreshEvents = events
    }

    fun scheduleRefresh(expiresIn: Int?) {
        // Cancelling first stops an earlier timer from running alongside the new one.
        refreshJob?.cancel(null)
        val max: Long
        if (expiresIn != null) {
            // The refresh is set 60 s before the given expiry, but never sooner than 30 s: 3600
            // gives 3540, and 50 gives 30.
            max = Math.max(30L, expiresIn.toLong() - 60L)
        } else {
            val prefs: SharedPreferences = store.prefs
            val remaining: Long?
            if (!prefs.contains("access_token_expires_at")) {
                remaining = null
            } else {
                // The stored expiry is in epoch seconds, so the current time is converted to
                // seconds before subtracting.
                remaining = prefs.getLong("access_token_expires_at", 0L) - System.currentTimeMillis() / 1000L
            }
            if (remaining != null) {
                if (remaining <= 60L) {
                    // Within 60 s of expiry, or already past it, the wait drops to 1 s.
                    max = 1L
                } else {
                    max = remaining - 60L
                }
            } else {
                // With no expiry at all, the wait is 240 s.
                max = 240
            }
        }
        val task = ServiceTask(this, max, null, 3)
        refreshJob = CoroutineBuilders.launch(scope, null, task, 3)
    }

    companion object {
        // Waits, then refreshes the session with the stored refresh token and repeats with the new expiry
        @JvmStatic
        suspend fun refreshLoop(service: TokenRefreshService, initialDelay: Long) {
            val sessionStore = service.store
            var delaySeconds = initialDelay
            // Each isActive check returns quietly on cancellation instead of starting another wait
            // or request.
            if (!ObjectsUtil.isActive(coroutineContext)) return
            Delays.delay(1000L * delaySeconds)
            while (true) {
                if (!ObjectsUtil.isActive(coroutineContext)) return
                // No stored session or no refresh token ends the loop without emitting on events.
                val current = sessionStore.load() ?: return
                val refreshToken = current.refreshToken ?: return
                var token: String? = StringHelpers.trim(refreshToken).toString()
                // A token that is blank after trimming counts as missing.
                if (token!!.length <= 0) { token = null }
                if (token == null) return
                try {
                    val source = service.api
                    val refreshed = CoroutineBuilders.withContext(
                        AppDispatchers.background,
                        RemoteAuthCall(source, token, null, 0)
                    ) as SessionTokens
                    sessionStore.save(mergeTokens(refreshed, current))
                    val expiresIn = refreshed.expiresIn
                    // If the reply has no expiresIn, the previous wait is reused.
                    if (expiresIn != null) {
                        delaySeconds = Math.max(30L, expiresIn.toLong() - 60L)
                    }
                } catch (e1: CancellationException) {
                    // Cancellation is rethrown so that it is not logged or reported as a failed
                    // refresh.
                    throw e1
                } catch (e1: Exception) {
                    Log.w("TokenRefreshService", "Token 刷新失败，refresh token 可能已失效：" + e1.message)
                    // Any other failure, including one from save, emits on events and ends the loop
                    // with no retry.
                    service.events.tryEmit(Unit)
                    return
                }
                if (!ObjectsUtil.isActive(coroutineContext)) return
                Delays.delay(1000L * delaySeconds)
            }
        }

        // Keeps a display name that differs from the account where either side has one
        @JvmStatic
        fun mergeTokens(primary: SessionTokens, fallback: SessionTokens): SessionTokens {
            // account is primary's trimmed value when it is not blank; otherwise fallback's
            // account is used as it is, untrimmed.
            val rawAccount = primary.account
            var account: String? = null
            if (rawAccount != null) {
                account = StringHelpers.trim(rawAccount).toString()
                if (account!!.length <= 0) { account = null }
                if (account == null) { account = fallback.account }
            } else {
                account = fallback.account
            }
            var rawName = primary.displayName

            var primaryName: String? = null
            if (rawName != null) { primaryName = StringHelpers.trim(rawName).toString() }
            if (primaryName == null) { primaryName = "" }
            rawName = fallback.displayName

            var fallbackName: String? = null
            if (rawName != null) { fallbackName = StringHelpers.trim(rawName).toString() }
            if (fallbackName == null) { fallbackName = "" }
            val chosen: String
            // Order: primary's name first, then fallback's, each only when it is non-empty and
            // differs from account. Example: account "u1", primary name "u1" and fallback name
            // "Team lead" pick "Team lead".
            if (!primaryName!!.isEmpty() && primaryName != account) {
                chosen = primaryName
            } else {
                if (fallbackName!!.isEmpty() || fallbackName == account) {
                    // Here neither name differs from account, so a non-empty name equal to account
                    // is still kept; account itself is used only when both names are empty.
                    chosen = if (primaryName.length > 0) primaryName else (if (fallbackName.isEmpty()) (account ?: "") else fallbackName)
                } else {
                    chosen = fallbackName
                }
            }
            var displayName: String? = null
            // An empty choice is stored as a null display name.
            if (chosen.length > 0) {
                displayName = chosen
            }
            val userId = primary.userId
            // userId comes from fallback only when primary has none.
            return SessionTokens.copyWith(primary, if (userId == null) fallback.userId else userId, displayName, account, null, 380)
        }
    }
}
