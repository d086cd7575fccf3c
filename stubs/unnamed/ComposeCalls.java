package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

/**
 * Part of the Compose adapter: calls compiled composable lambdas by the arity of the call.
 * A composable lambda implements several FunctionN at once, which Kotlin's function-type casts
 * (checked by a single arity) refuse; Java's plain casts take it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeCalls {
    private ComposeCalls() {
    }

    public static Object call0(Object f) {
        return ((kotlin.jvm.functions.Function0) f).invoke();
    }

    public static Object call(Object f, Object a, Object b) {
        return ((Function2) f).invoke(a, b);
    }

    public static Object call(Object f, Object a, Object b, Object c) {
        return ((Function3) f).invoke(a, b, c);
    }

    public static Object call(Object f, Object a, Object b, Object c, Object d) {
        return ((Function4) f).invoke(a, b, c, d);
    }

    public static Object call(Object f, Object a, Object b, Object c, Object d, Object e) {
        return ((Function5) f).invoke(a, b, c, d, e);
    }

    /** Whether f takes a scope before the composer (a Function3; a composable lambda as its block does). */
    public static boolean takesScope(Object f) {
        return f instanceof ComposableLambda ? takesScope(((ComposableLambda) f).block) : f instanceof Function3;
    }
}
