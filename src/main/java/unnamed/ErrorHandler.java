/*
 * Coroutine handler that passes every error with field k to RouteBuilder.log and always returns
 * true.
 */
package unnamed;

public class ErrorHandler extends CoroutineHandler {
    @Override // unnamed.CoroutineHandler
    public final boolean handleError(Throwable th) {
        RouteBuilder.log(this.k, th);
        return true;
    }

    public ErrorHandler(ContextCollection contextCollection, boolean z) {
        super(contextCollection, z);
    }
}
