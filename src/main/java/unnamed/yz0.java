package unnamed;

/**
 * A two-argument function whose arguments and result are all plain Object.
 */
public interface yz0 extends BinaryFunctionBase {
    Object invoke(Object obj, Object obj2);
}
