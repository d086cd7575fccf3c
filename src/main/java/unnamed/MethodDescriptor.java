/*
 * Wraps a reflective Method, rejecting null at construction, and reports JvmSignatures.of for it
 * from c().
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodDescriptor extends t64 {
    public final Method method;

    public MethodDescriptor(Method method) {
        super();
        method.getClass();
        this.method = method;
    }

    @Override
    public final String c() {
        return JvmSignatures.of(this.method);
    }
}
