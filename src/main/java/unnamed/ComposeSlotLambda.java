/*
 * Composable slot lambda that runs one of three bodies, chosen by its arity field. Mode 0 and
 * every mode other than 1 invoke the content lambda held in an AnimatedValue. Mode 1 wraps a fresh
 * mode-0 instance of itself in a container with a styled empty modifier. Each body first checks
 * the changed flags and skips the group when nothing changed.
 */
package unnamed;

public final class ComposeSlotLambda
extends BaseLambda
implements TwoArgFunction {
    /**
     * Picks the body in invoke and is not a parameter count: 1 builds the container, and any other
     * value runs the content directly.
     */
    public final int arity;
    public final AnimatedValue content;

    public ComposeSlotLambda(AnimatedValue content, int arity) {
        super(2);
        this.arity = arity;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int arity = this.arity;
        UnitValue unit = UnitValue.INSTANCE;
        AnimatedValue content = this.content;
        switch (arity) {
            default: {
                ComposeContext composer = (ComposeContext) composerArg;
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // reports it may skip; any other combination runs the body.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ContentEntry defaultEntry = ContentDefaults.DEFAULT_ENTRY;
                    ((TwoArgFunction) content.getValue()).invoke(composer, 0);
                }
                return unit;
            }
            case 1: {
                ComposeContext composer = (ComposeContext) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The nested mode-0 instance shares the same content, so in this mode the
                    // content lambda is read and invoked inside the container's own composition.
                    ContainerUtils.container(ModifierStyles.apply(ModifierFactory.EMPTY, false, ScrollDefaults.defaultStyle), ComposableLambdaFactory.create(-533674951, new ComposeSlotLambda(content, 0), composer), composer, 48);
                }
                return unit;
            }
            case 0: {
                ComposeContext composer = (ComposeContext) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ((TwoArgFunction) content.getValue()).invoke(composer, 0);
                }
                return unit;
            }
        }
    }
}
