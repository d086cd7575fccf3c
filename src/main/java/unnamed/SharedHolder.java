/*
 * Keeps one static Holder, created when the class is initialized.
 */
package unnamed;

public abstract class SharedHolder {
    public static final Holder shared = new Holder();
}
