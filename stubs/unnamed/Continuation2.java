// The compiled continuation of a suspend function (kotlin.coroutines.jvm.internal.ContinuationImpl),
// under the name the Java files extend. Same meaning as the libcore helper's coroutine machinery.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation completion) {
        super(completion);
    }
}
