/*
 * Holds the arguments of one ContentKt.render call and repeats that call, returning Unit, each
 * time it is invoked with a Composer.
 */
package unnamed;

import kotlin.Unit;

public final class ContentRenderer extends LambdaWithArity implements BinaryInvoker {
    public final long alpha;
    public final int cacheKey;
    public final Modifier content;
    public final int renderMode;
    public final float textScale;
    public final long timeNanos;
    public final int toolbarHeight;

    public ContentRenderer(Modifier modifier, long timeNanos, float textScale, long alpha, int cacheKey, int renderMode, int toolbarHeight) {
        super(2);
        this.content = modifier;
        this.timeNanos = timeNanos;
        this.textScale = textScale;
        this.alpha = alpha;
        this.cacheKey = cacheKey;
        this.renderMode = renderMode;
        this.toolbarHeight = toolbarHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is read as a Number, but its value is ignored; the flags come from
        // renderMode instead.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // renderMode has its lowest bit set before it goes through
        // ComposerUtils.updateChangedFlags; the other stored fields are passed unchanged.
        ContentKt.render(
                this.content,
                this.timeNanos,
                this.textScale,
                this.alpha,
                this.cacheKey,
                composer,
                ComposerUtils.updateChangedFlags(this.renderMode | 1),
                this.toolbarHeight
        );
        return Unit.INSTANCE;
    }
}
