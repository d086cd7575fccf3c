/*
 * Converts a packed color between color spaces. convert unpacks four components and maps the first
 * three through intermediateSpace. It may scale them by a per-channel white-point ratio, then
 * packs them with destinationSpace, passing the fourth component through unchanged. All fields are
 * final, so one instance always applies the same conversion.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpace destinationSpace;
    public final ColorSpace intermediateSpace;
    public final ColorSpace sourceSpace;
    public final float[] whitePointRatio;

    public ColorTransform(ColorSpace sourceSpace, ColorSpace intermediateSpace, ColorSpace destinationSpace, float[] whitePointRatio) {
        this.sourceSpace = sourceSpace;
        this.intermediateSpace = intermediateSpace;
        this.destinationSpace = destinationSpace;
        this.whitePointRatio = whitePointRatio;
    }

    public ColorTransform(ColorSpace source, ColorSpace destination, int intent) {
        // Field order here: sourceSpace gets destination itself, intermediateSpace gets the
        // resolved source, and destinationSpace gets the resolved destination. The ratio is
        // computed from the unresolved spaces.
        this(destination, resolveSpace(source), resolveSpace(destination), whitePointScale(source, destination, intent));
    }

    private static ColorSpace resolveSpace(ColorSpace colorSpace) {
        // A space whose id equals the constant is replaced by CoreUtils.toSrgb(colorSpace); any
        // other space is used as given.
        return ValueClassUtil.equalsRaw(colorSpace.id, 12884901888L) ? CoreUtils.toSrgb(colorSpace) : colorSpace;
    }

    /**
     * Yields a ratio only for intent 3 and only when exactly one of the two spaces has the
     * constant id; every other case returns null, and convert then skips scaling. The matching
     * side uses its RgbColorSpace white point and the other side uses
     * ObjectsUtil.defaultWhitePoint, divided channel by channel. For example, source {2, 1, 4}
     * over destination {1, 1, 2} gives {2, 1, 2}.
     */
    private static float[] whitePointScale(ColorSpace source, ColorSpace destination, int intent) {
        if (intent != 3) {
            return null;
        }
        boolean sourceIsRgb = ValueClassUtil.equalsRaw(source.id, 12884901888L);
        boolean destinationIsRgb = ValueClassUtil.equalsRaw(destination.id, 12884901888L);
        if (sourceIsRgb && destinationIsRgb) {
            return null;
        }
        if (sourceIsRgb || destinationIsRgb) {
            WhitePoint whitePoint = ((RgbColorSpace) (!sourceIsRgb ? destination : source)).whitePoint;
            float[] defaultWhitePoint = ObjectsUtil.defaultWhitePoint;
            float[] sourceWhitePoint = sourceIsRgb ? whitePoint.toArray() : defaultWhitePoint;
            float[] destinationWhitePoint = destinationIsRgb ? whitePoint.toArray() : defaultWhitePoint;
            return new float[]{sourceWhitePoint[0] / destinationWhitePoint[0], sourceWhitePoint[1] / destinationWhitePoint[1], sourceWhitePoint[2] / destinationWhitePoint[2]};
        }
        return null;
    }

    public long convert(long color) {
        float component1 = ColorValue.component1(color);
        float component2 = ColorValue.component2(color);
        float component3 = ColorValue.component3(color);
        float component4 = ColorValue.component4(color);
        ColorSpace colorSpace = this.intermediateSpace;
        long packed = colorSpace.transformPacked(component1, component2, component3);
        // transformPacked returns two floats in one long: the upper 32 bits carry x and the lower
        // 32 bits carry y, each as raw float bits.
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        float z = colorSpace.transformZ(component1, component2, component3);
        float[] ratio = this.whitePointRatio;
        if (ratio != null) {
            x *= ratio[0];
            y *= ratio[1];
            z *= ratio[2];
        }
        return this.destinationSpace.pack(x, y, z, component4, this.sourceSpace);
    }
}
