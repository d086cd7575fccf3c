/*
 * Continuation for CollectingLambda.retryIfFails: on resume it stores the result, sets the top bit
 * of label, and calls retryIfFails again with 0 and itself.
 */
package unnamed;

public final class RetryingContinuation extends ContinuationImpl {
    public final CollectingLambda this$0;
    public Object result;
    public int label;

    public RetryingContinuation(CollectingLambda collectingLambda, Continuation continuation) {
        super(continuation);
        this.this$0 = collectingLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retryIfFails(0, this);
    }
}
