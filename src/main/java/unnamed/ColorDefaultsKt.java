/*
 * Picks the border modifier for a flag, a float size and a color, with bits of i1 choosing the
 * flag and size. When composer.k(ElevationTokens) is true, a BorderModifier held in objM is reused
 * unless the flag changed, the value changed, or objM is ContentDefaults.EMPTY. Otherwise the code
 * returns a shared preset or a new b03.
 */
package unnamed;

public abstract class ColorDefaultsKt {
    public static final ElevationHolder ElevationTokens;
    public static final ColorHolder ColorTokens;
    public static final b03 raisedBorder;
    public static final b03 flatBorder;

    public static final Modifier2 rememberBorder(Composer composer, int i, int i1) {
        // Bits of i1 select the default values
        boolean z;
        // Example: i1 = 3 gives z = true and f = NaN, and i1 = 0 gives z = false and f = 20.
        if ((i1 & 1) != 0) {
            z = true;
        } else {
            z = false;
        }
        float f;
        if ((i1 & 2) != 0) {
            f = Float.NaN;
        } else {
            f = 20.0f;
        }
        long j = ColorValue.UNSPECIFIED;
        composer.W(-1280632857);
        Modifier2 modifier2 = null;
        if (((Boolean) composer.k(ElevationTokens)).booleanValue()) {
            wr3 defaults = ColorDefaults.DEFAULTS;
            MutableValue mutableState = FalsingModel.rememberState(new ColorValue(j), composer);
            boolean flagChanged = ((i & 0xe ^ 6) > 4 && composer.g(z)) || (i & 6) == 4;
            boolean valueChanged = !((((i & 0x70 ^ 0x30) <= 32 || !composer.c(f)) && (i & 0x30) != 32));
            Object objM = composer.M();
            if (flagChanged || valueChanged || objM == ContentDefaults.EMPTY) {
                objM = new BorderModifier(z, f, mutableState);
                composer.g0(objM);
            }
            modifier2 = (BorderModifier) objM;
        } else {
            // With a NaN size and an unspecified color, the preallocated raisedBorder or
            // flatBorder is returned instead of a new b03.
            modifier2 = (FloatUtils.isEqual(f, Float.NaN) && ColorValue.same(j, j)) ? z ? raisedBorder : flatBorder : new b03(z, f, j);
        }
        composer.q(false);
        return modifier2;
    }

    static {
        DefaultFactory x = DefaultFactory.fallbackRipple;
        ElevationTokens = new ElevationHolder(x);
        DefaultFactory w = DefaultFactory.rippleConfiguration;
        ColorTokens = new ColorHolder(w);
        long j = ColorValue.UNSPECIFIED;
        raisedBorder = new b03(true, Float.NaN, j);
        flatBorder = new b03(false, Float.NaN, j);
    }
}
