/*
 * Reflection callable interface that re-declares isSuspend from its parent types.
 */
package unnamed;

public interface SuspendableCallable extends ReflectCallable, BinaryFunctionBase {
    @Override
    boolean isSuspend();
}
