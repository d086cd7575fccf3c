/*
 * Positions content along a row by a bias value, mirrored for right-to-left layouts, with value
 * equality on the bias.
 */
package unnamed;

public final class HorizontalBias {

    public final float bias;

    public HorizontalBias(float f) {
        this.bias = f;
    }

    public final int calculateOffset(int targetSpace, int windowSize, LayoutDirection direction) {

        LayoutDirection ltr = LayoutDirection.Ltr;
        float bias = this.bias;
        // Maps bias -1..1 to a factor 0..2, flipping the sign in right-to-left, so bias 1 lands at
        // the end side in either direction.
        float factor = (direction == ltr ? bias : bias * -1.0f) + 1.0f;
        float windowOffset = (windowSize - targetSpace) / 2.0f;
        // Example: targetSpace 100, windowSize 300 and bias 0.5 in Ltr give factor 1.5 and
        // half-space 100, so the result is 150; Rtl gives 50.
        float f2 = windowOffset * factor;
        return Math.round(f2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias horizontalBias = (HorizontalBias) o;
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, consistent with
        // Float.hashCode.
        return Float.compare(this.bias, horizontalBias.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendWithSuffix(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }
}
