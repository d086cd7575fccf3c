/*
 * Coroutine context with fold, key lookup, key removal and combination, typed in this package's
 * own types.
 */
package unnamed;

public interface ContextCollection extends kotlin.coroutines.CoroutineContext {
    Object fold(Object initial, TwoArgFunction operation);

    ContextElement get(ContextKey key);

    ContextCollection minusKey(ContextKey key);

    ContextCollection plus(ContextCollection context);
}
