/*
 * Base for types that wrap a single string and print as exactly that string.
 */
package unnamed;

public abstract class NamedValue
implements Descriptive {
    public final String value;

    public NamedValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
