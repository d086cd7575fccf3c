/*
 * Each invokeSuspend stores the incoming result, sets the sign bit of label, and re-enters
 * owner.performScroll with 0L and this continuation, returning its value.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public SuspendState state;
    public Object result;
    public int label;
    public final ScrollHandler owner;

    public SuspendContinuation(ScrollHandler owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.performScroll(0L, this);
    }
}
