/*
 * Maps an index to a Shape. selectByIndex reads an aa3 through the composer, using the static
 * defaultProvider that is built once from DefaultFactory.shapes. It returns one of that aa3's
 * fields unchanged, a RoundedCornerShape.copy of one of them, or a fixed shape (w03.a or
 * Shapes.rectangle).
 */
package unnamed;

public abstract class LayoutDefaults {

    /**
     * Passed to composer.k on every call, so all callers share this single instance.
     */
    public static final ug3 defaultProvider;

    /**
     * Uses WhenMappings.branchOf(index) to pick a shape from the provider held by the composer.
     */
    public static final Shape selectByIndex(int index, Composer $composer) {
        Composer composer = $composer;
        // The value composer.k returns must be an aa3, or the cast throws ClassCastException.
        aa3 abstractCallbackSet = (aa3) composer.k(defaultProvider);
        // Branches pair up around the same field: 0 returns field e and 1 a copy of it, 2 returns
        // field a and 3 a copy of it, and 5, 6 and 7 all start from field d. Branches 4 and 9 do
        // not use the aa3 at all.
        switch (WhenMappings.branchOf(index)) {
            case 0:
                Shape paddingSmall = abstractCallbackSet.e;
                return paddingSmall;
            case 1:
                RoundedCornerShape mediumTopFlat = abstractCallbackSet.e;
                // Cases 1, 3 and 7 derive variants by passing two zero DpCornerSize values to RoundedCornerShape.copy. Case 6
                // passes them in different positions.
                Shape rec$default = RoundedCornerShape.copy(mediumTopFlat, null, new DpCornerSize(0.0f), new DpCornerSize(0.0f), 3);
                return rec$default;
            case 2:
                Shape containerShape = abstractCallbackSet.a;
                return containerShape;
            case 3:
                RoundedCornerShape smallTopFlat = abstractCallbackSet.a;
                Shape rec$default2 = RoundedCornerShape.copy(smallTopFlat, null, new DpCornerSize(0.0f), new DpCornerSize(0.0f), 3);
                return rec$default2;
            case 4:
                return w03.a;
            case 5:
                Shape extraLargeProgress = abstractCallbackSet.d;
                return extraLargeProgress;
            case 6:
                return RoundedCornerShape.copy(abstractCallbackSet.d, new DpCornerSize(0.0f), null, new DpCornerSize(0.0f), 6);
            case 7:
                RoundedCornerShape extraSmallProgress = abstractCallbackSet.d;
                Shape rec$default3 = RoundedCornerShape.copy(extraSmallProgress, null, new DpCornerSize(0.0f), new DpCornerSize(0.0f), 3);
                return rec$default3;
            case 8:
                Shape extraSmallFlat = abstractCallbackSet.c;
                return extraSmallFlat;
            case 9:
                return Shapes.rectangle;
            case 10:
                Shape extraSmallTopFlat = abstractCallbackSet.b;
                return extraSmallTopFlat;
            // Any branch outside 0 to 10 calls gf1.b(); if that returns, the method yields null.
            default:
                gf1.b();
                return null;
        }
    }

    static {
        DefaultFactory shapes = DefaultFactory.shapes;
        // The provider is built once, with DefaultFactory.shapes as its default.
        defaultProvider = new ug3(shapes);
    }
}
