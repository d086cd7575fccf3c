/*
 * Spacing subclass whose one shared instance, DEFAULT, is built with 3.
 */
package unnamed;

public final class FixedSpacing extends SpacingBase {
    public static final FixedSpacing DEFAULT = new FixedSpacing(3);

    public FixedSpacing(int i) {
        super(i);
    }
}
