package unnamed.typed;

/**
 * Kotlin's Function1 with Object argument and result, under its plain name, for the Java lambdas
 * whose base (LambdaWithArity, a kotlin Lambda of Object) already fixes the result type: the raw
 * kotlin Function1 would inherit kotlin.Function twice with different arguments.
 */
public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
