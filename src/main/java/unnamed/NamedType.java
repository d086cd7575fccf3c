/*
 * Subclasses supply an int kind, while toString prints only the runtime class's simple name.
 */
package unnamed;

public abstract class NamedType {
    public abstract int getKind();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
