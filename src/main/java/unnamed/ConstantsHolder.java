/*
 * Holds a single static SizedPool, constructed with the argument 10, for shared use.
 */
package unnamed;

public final class ConstantsHolder {
    public static final SizedPool DEFAULT_POOL = new SizedPool(10);
}
