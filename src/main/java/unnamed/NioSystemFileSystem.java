/*
 * JvmSystemFileSystem subclass that only overrides toString with a fixed name.
 */
package unnamed;

public final class NioSystemFileSystem extends JvmSystemFileSystem {

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }
}
