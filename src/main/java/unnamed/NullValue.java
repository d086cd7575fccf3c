/*
 * Value holder whose value is always null, and kind only changes toString: 1 prints "null", any
 * other kind Object's default text.
 */
package unnamed;

import java.io.Serializable;

public final class NullValue implements Serializable, LazyValueHolder {
    /**
     * Shared instance of kind 0, so its toString gives the default form and not "null".
     */
    public static final NullValue NULL = new NullValue(0);
    public final int kind;

    public NullValue(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "null";
            default:
                return super.toString();
        }
    }
}
