/*
 * Cancellation callback that releases a held Mutex when invoked with the cancellation cause, and
 * the switching value picks how. Case 0 only calls release, while any other value first clears the
 * mutex's owner through its atomic updater.
 */
package unnamed;

import kotlin.Unit;
import unnamed.typed.Function1;

public final class CancelHandler extends LambdaWithArity implements Function1 {
    public final int switching;
    public final Mutex mutex;

    public CancelHandler(Mutex mutex, UpdateProfileContinuation continuation, int switching) {
        super(1);
        this.switching = switching;
        this.mutex = mutex;
    }

    @Override
    public final Object invoke(Object cause) {
        int kind = this.switching;
        Unit result = Unit.INSTANCE;
        Mutex target = this.mutex;
        Throwable error;
        switch(kind) {
            case 0:
                error = (Throwable) cause;
                target.release(null);
                return result;
            default:
                error = (Throwable) cause;
                // Any switching value other than 0 lands here.
                Mutex.ownerUpdater.set(target, (Object) null);
                target.release(null);
                return result;
        }
    }
}
