/*
 * A two-argument function that takes plain objects and returns an object.
 */
package unnamed;

public interface ObjectFunction2 extends BinaryFunctionBase {
    Object invoke(Object obj, Object obj2);
}
