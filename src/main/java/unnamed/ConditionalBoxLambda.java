/*
 * Composable body that shows a toggle icon wired to a remembered callback over a shared state, and
 * picks one of two layouts by whether a size was given. With a size, it emits a row node padded by
 * the size's x and y values and places the icon inside it. Without a size, it passes the caller's
 * modifier straight to the icon. The two branches use different replace-group keys, so their
 * remembered slots never mix.
 */
package unnamed;

public final class ConditionalBoxLambda
extends BaseLambda
implements TwoArgFunction {
    public final boolean enabled;
    public final UiModifier modifier;
    public final StateHolderValue state;
    public final long size;

    public ConditionalBoxLambda(long size, boolean enabled, UiModifier modifier, StateHolderValue state) {
        super(2);
        this.size = size;
        this.enabled = enabled;
        this.modifier = modifier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long size = this.size;
            EmptySentinel empty = ComposerDefaults.EMPTY;
            StateHolderValue state = this.state;
            boolean enabled = this.enabled;
            // 9205357640488583168L packs two NaN floats, i.e. no size given
            if (size != 9205357640488583168L) {
                composer.startReplaceGroup(-837727128);
                // Enabled pushes the icon to the end of the row, and disabled pushes it to the
                // start.
                HorizontalAlign arrangement = enabled ? UiHelpers.endArrangement : UiHelpers.startArrangement;
                float x = DpPair.getX(size);
                float y = DpPair.getY(size);
                UiModifier padded = androidx.compose.foundation.layout.d.f(this.modifier, x, y, 0.0F, 0.0F, 12);
                RowMeasurePolicyHandle policy = RowPolicies.create(arrangement, Alignments.centerVertically, composer, 0);
                int keyHash = composer.compoundKeyHash;
                ContentScopeMeasurer localMap = composer.currentLocalMap();
                UiModifier materialized = KeyEventUtils.materialize(composer, padded);
                NodeFactory factory = NodeComposeConstants.nodeConstructor;
                // The node is created only while inserting and reused otherwise, which keeps the
                // slot table aligned across recompositions.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposerSetters.set(composer, NodeComposeConstants.setMeasurePolicy, policy);
                ComposerSetters.set(composer, NodeComposeConstants.setLocalMap, localMap);
                KeyHashSetter setKeyHash = NodeComposeConstants.setCompositeKeyHash;
                // The key hash is written when inserting or when the remembered hash differs, so
                // an unchanged hash costs no update.
                if (composer.inserting || !ObjectsUtil.areEqual(composer.rememberedValue(), keyHash)) {
                    ComposerUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                ComposerSetters.set(composer, NodeComposeConstants.setModifier, materialized);
                // The callback is rebuilt only when state changed or nothing has been remembered
                // yet, so the icon receives the same callback instance across recompositions with
                // the same state.
                boolean changed = composer.changed(state);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new LambdaCapture(state, 0);
                    composer.updateRememberedValue(remembered);
                }
                ActionCallback onClick = (ActionCallback) remembered;
                UiHelpers.toggleIcon(ModifierFactory.EMPTY, onClick, enabled, composer, 6);
                // These calls close, innermost first, the node and the replace group opened above.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-836867312);
                boolean changed = composer.changed(state);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    // Uses capture variant 1 where the sized branch uses 0; each branch remembers
                    // its own instance inside its own group.
                    remembered = new LambdaCapture(state, 1);
                    composer.updateRememberedValue(remembered);
                }
                ActionCallback onClick = (ActionCallback) remembered;
                UiHelpers.toggleIcon(this.modifier, onClick, enabled, composer, 0);
                composer.endGroup(false);
            }
        }
        return UnitValue.INSTANCE;
    }
}
