/*
 * Metadata version number array with a strict flag, checked against LATEST, which is 1.8.0.
 */
package unnamed;

import java.util.Arrays;

public final class JvmMetadataVersion extends BinaryVersionBase {
    public static final JvmMetadataVersion LATEST = new JvmMetadataVersion(new int[]{1, 8, 0}, false);
    public final boolean strict;

    static {
        new JvmMetadataVersion(new int[0], false);
    }

    public JvmMetadataVersion(int[] numbers, boolean strict) {
        super(Arrays.copyOf(numbers, numbers.length));
        this.strict = strict;
    }

    /**
     * Version 1.0 is never compatible. A non-strict version needs LATEST's major and a minor at
     * most one above 8, so 1.9 passes and 1.10 fails. A strict version defers to
     * isCompatibleWith(LATEST).
     */
    public final boolean isCompatible() {
        if (this.major == 1 && this.minor == 0) {
            return false;
        }
        if (!this.strict) {
            if (LATEST.major != this.major) {
                return false;
            }
            return this.minor <= LATEST.minor + 1;
        }
        return isCompatibleWith(LATEST);
    }
}
