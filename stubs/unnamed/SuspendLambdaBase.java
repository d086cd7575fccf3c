package unnamed;

/**
 * The create overloads of a compiled suspend lambda that take a kotlin Continuation. Declared in
 * Java, so Kotlin reads their parameter as a platform type: a Kotlin call with a Continuation then picks
 * AbstractSuspendLambda's Continuation overload, with no ambiguity, and overrides may keep either nullability.
 */
public abstract class SuspendLambdaBase extends BaseContinuation {
    protected SuspendLambdaBase(kotlin.coroutines.Continuation<?> completion) {
        super(completion);
    }

    public kotlin.coroutines.Continuation<?> create(kotlin.coroutines.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public kotlin.coroutines.Continuation<?> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }
}
