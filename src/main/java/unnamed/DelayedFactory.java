/*
 * Wraps another SpecFactory so that each response it creates is passed to a DelayedResponse
 * together with a fixed delay. Two wrappers are equal when both the delay and the delegate match.
 */
package unnamed;

public final class DelayedFactory implements SpecFactory {
    public final SpecFactory delegate;
    public final long delay;

    @Override
    public final Response2 create(Request2 request) {
        // The delegate builds the response first; the wrapper only adds the delay around it.
        return new DelayedResponse(this.delegate.create(request), this.delay);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DelayedFactory) {
            return ((DelayedFactory) obj).delay == this.delay && ObjectsUtil.areEqual(((DelayedFactory) obj).delegate, this.delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.delegate.hashCode() * 31) + Long.hashCode(this.delay);
    }

    public DelayedFactory(BasicSpecFactory factory, long delay) {
        this.delegate = factory;
        this.delay = delay;
    }
}
