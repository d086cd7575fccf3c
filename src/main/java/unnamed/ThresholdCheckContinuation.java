/*
 * Suspend lambda that reports whether its float argument is greater than zero, finishing without
 * suspending.
 */
package unnamed;

public final class ThresholdCheckContinuation
extends AbstractSuspendLambda
implements TwoArgFunction {
    public float value;

    public ThresholdCheckContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object argument, Continuation completion) {
        // Each call gets a fresh instance holding its own argument, so calls share no state.
        ThresholdCheckContinuation continuation = new ThresholdCheckContinuation(2, completion);
        continuation.value = ((Number) argument).floatValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object argument, Object completion) {
        float floatValue = ((Number) argument).floatValue();
        Continuation continuation = (Continuation) completion;
        return ((ThresholdCheckContinuation) create(Float.valueOf(floatValue), continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before the comparison.
        SharedUtils.throwOnFailure(result);
        // Examples: 0.5 gives true, while 0.0, -0.0, negative values and NaN give false.
        return this.value > 0.0F;
    }
}
