/*
 * Pairs an AnimatedValue with a ContextCollection: reads and writes pass straight to the wrapped
 * value, and getCoroutineContext returns the collection given at construction.
 */
package unnamed;

public final class ContextualState implements AnimatedValue, StateScope {

    public final ContextCollection context;
    public final AnimatedValue state;

    public ContextualState(AnimatedValue animatedValue, ContextCollection contextCollection) {
        this.context = contextCollection;
        this.state = animatedValue;
    }

    @Override
    public final ContextCollection getCoroutineContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.state.setValue(obj);
    }
}
