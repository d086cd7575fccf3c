/*
 * Continuation for a suspending resolve call. On resume it saves the result, sets the top bit of
 * label and re-enters resolve with zero arguments and itself.
 */
package unnamed;

public final class SuspendingInvokeContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final SegmentResolver owner;

    public SuspendingInvokeContinuation(SegmentResolver owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.resolve(0L, 0L, this);
    }
}
