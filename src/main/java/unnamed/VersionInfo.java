/*
 * Immutable pair of an integer level and a name, both set once by the constructor.
 */
package unnamed;

public final class VersionInfo {
    public final int level;
    public final String name;

    public VersionInfo(int level, String name) {
        this.level = level;
        this.name = name;
    }
}
