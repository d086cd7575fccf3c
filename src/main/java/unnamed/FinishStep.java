/*
 * A shared step whose execution only tells the output to finish, ignoring the context, buffer and
 * listener.
 */
package unnamed;

public final class FinishStep extends BaseStep {
    public static final FinishStep INSTANCE = new FinishStep(0, 0, 3);

    @Override
    public final void execute(StepContext context, ImeRequestState buffer, StepOutput output, StepListener listener) {
        output.finish();
    }

    public FinishStep(int count, int flags, int priority) {
        super(count, flags, priority);
    }
}
