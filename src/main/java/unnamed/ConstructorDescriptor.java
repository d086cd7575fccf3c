/*
 * Builds the JVM descriptor string for a wrapped constructor: c() maps each parameter type through
 * JvmDescriptors.ofClass and joins the results between "<init>(" and ")V", because constructors
 * return void.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorDescriptor extends t64 {
    public final Constructor constructor;

    public ConstructorDescriptor(Constructor constructor) {
        constructor.getClass();
        this.constructor = constructor;
    }

    @Override
    public final String c() {
        Class[] parameterTypes = this.constructor.getParameterTypes();
        parameterTypes.getClass();
        return ArrayJoins.joinToString(parameterTypes, "<init>(", ")V", JvmDescriptors.ofClass);
    }
}
