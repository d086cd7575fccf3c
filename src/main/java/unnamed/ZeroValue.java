/*
 * Singleton NamedType whose getKind always returns 0.
 */
package unnamed;

public final class ZeroValue extends NamedType {
    public static final ZeroValue INSTANCE = new ZeroValue();

    @Override
    public final int getKind() {
        return 0;
    }
}
