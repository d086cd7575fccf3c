/*
 * Wraps a continuation so that it resumes exactly as its delegate does but reports its own
 * context. getCallerFrame exposes the delegate when the delegate is itself a stack frame, and null
 * otherwise.
 */
package unnamed;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {

    public final Continuation delegate;

    public final ContextCollection context;

    public ContinuationWrapper(Continuation delegate, ContextCollection context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        return delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
    }

    @Override
    public final ContextCollection getContext() {
        return this.context;
    }
}
