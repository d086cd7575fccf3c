/*
 * Float mapping that returns its input unchanged.
 */
package unnamed;

public final class IdentityFloatConverter implements FloatConverter {
    @Override
    public final float map(float input) {
        return input;
    }
}
