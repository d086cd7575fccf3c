/*
 * Packs one of several composable bodies into a single two-argument callable: kind picks the
 * branch in invoke, and first and second carry that branch's two captured values. Kinds 0, 2, 3
 * and 4 forward their captures to other composables along with fresh changed flags. Kind 1 emits a
 * box around a content lambda, and every other kind emits a profile row holding an icon, a
 * name-and-phone column and a trailing button. In both hand-built branches, each node opened with
 * startReusableNode is closed by a matching composer.end(true), innermost first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.quavara.jusiai.meeting.R;

public final class ComposeLambda implements BinaryInvoker {
    /**
     * Selects the branch in invoke; any value other than 0 to 4 falls through to the profile-row
     * default.
     */
    public final int kind;
    public final Object first, second;

    /**
     * Puts the action in first and the change callback in second, which is the order case 3 reads
     * them back in; kind is fixed at 3 and changed is not kept.
     */
    public ComposeLambda(Function1 onChange, Function0 onAction, int changed) {
        this.kind = 3;
        this.second = onChange;
        this.first = onAction;
    }

    /**
     * tag is not stored; only kind and the two captures are kept.
     */
    public ComposeLambda(int tag, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        Unit u = Unit.INSTANCE;
        Composer composer2 = (Composer) composer;

        switch (kind) {
            case 0: {
                // The incoming $changed is not forwarded; the callee receives flags recomputed by
                // updateChangedFlags instead.
                UiComponents.textInputScreen((String) first, (Function1) second, composer2,
                        ComposeSupport.updateChangedFlags(1));
                return u;
            }
            case 1: {
                Padding padding = (Padding) first;
                ContentLambda content = (ContentLambda) second;
                // The group is skipped only when the low two bits of $changed equal 2 (for example
                // 6 & 3 = 2) and the composer allows skipping; values such as 0 or 3 always run
                // the body.
                if ((((Integer) $changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Box filling the screen with the given padding, hosting the content
                    Modifier modifier = androidx.compose.foundation.layout.c.d(
                            WindowModifiers.withInsets(androidx.compose.foundation.layout.d.a), padding);
                    MeasurePolicy policy = BoxLayout.boxMeasurePolicy(Alignments.center, false);
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalMap localMap = composer2.currentCompositionLocalMap();
                    Modifier materialized = SharedHelpers.materializeModifier(composer2, modifier);
                    NodeFactory factory = UiNodeCompanion.constructor;
                    // Opens a layout node: it is created through the factory on first composition
                    // (inserting) and reused on recomposition.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, UiNodeCompanion.setMeasurePolicy, policy);
                    Updater.set(composer2, UiNodeCompanion.setLocalMap, localMap);
                    NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
                    // The compound key hash is written only for a new node or when the remembered
                    // value differs, so an unchanged recomposition avoids the update.
                    if (composer2.inserting || !Equality.isEqual(composer2.rememberedValue(), keyHash)) {
                        CompositeKeys.apply(keyHash, composer2, keyHash, setKeyHash);
                    }
                    Updater.set(composer2, UiNodeCompanion.setModifier, materialized);
                    // The content lambda receives a box scope object and the fixed flags value 6.
                    content.invoke(androidx.compose.foundation.layout.a.a, composer2, Integer.valueOf(6));
                    // Closes the node opened by startReusableNode above; without it the group
                    // structure would be unbalanced.
                    composer2.end(true);
                }
                return u;
            }
            case 2: {
                // Forwards the captured entry and modifier to the row composable.
                EntryViews.entryRow((ListEntry) first, (Modifier) second, composer2,
                        ComposeSupport.updateChangedFlags(1));
                return u;
            }
            case 3: {
                ActionViews.actionPanel((Function1) second, (Function0) first, composer2,
                        ComposeSupport.updateChangedFlags(1));
                return u;
            }
            case 4: {
                // Forwards the captured title and click callback, with flags computed from 7
                // rather than 1.
                ThemeViews.titledAction((String) first, (Function0) second, composer2,
                        ComposeSupport.updateChangedFlags(7));
                return u;
            }
            default: {
                Function0 onClick = (Function0) first;
                UserProfile profile = (UserProfile) second;
                if ((((Integer) $changed).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Row: app icon, a column with name and phone, then a trailing button
                    Modifier modifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.d.a,
                            16.0F, 16.0F);
                    // Row children are packed from the start and centred vertically.
                    VerticalAlignment vertical = Alignments.centerVertically;
                    BoxMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(LayoutParts.startArrangement, vertical,
                            composer2, 48);
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalMap localMap = composer2.currentCompositionLocalMap();
                    Modifier materialized = SharedHelpers.materializeModifier(composer2, modifier);
                    NodeFactory factory = UiNodeCompanion.constructor;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    // The setters are held in locals because the nested column below reuses the
                    // same factory and setters.
                    NodeSetter setMeasurePolicy = UiNodeCompanion.setMeasurePolicy;
                    Updater.set(composer2, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocalMap = UiNodeCompanion.setLocalMap;
                    Updater.set(composer2, setLocalMap, localMap);
                    NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
                    if (composer2.inserting || !Equality.isEqual(composer2.rememberedValue(), keyHash)) {
                        CompositeKeys.apply(keyHash, composer2, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeCompanion.setModifier;
                    Updater.set(composer2, setModifier, materialized);
                    // The launcher icon is drawn with crop scaling and clipped to rounded corners
                    // of radius 14.
                    Painter icon = ComposeSupport.painterResource(R.mipmap.ic_launcher_round, composer2);
                    ModifierCompanion base = ModifierCompanion.INSTANCE;
                    UiComponents.image(icon, "\u5e94\u7528\u56fe\u6807",
                            DrawModifiers.clip(androidx.compose.foundation.layout.d.g(base, 60.0F),
                                    Shapes.roundedCorner(14.0F)),
                            null, ContentScales.crop, 0.0F, composer2, 24624, 104);
                    LayoutFunctions.spacer(composer2, androidx.compose.foundation.layout.d.j(base, 16.0F));
                    // The column is laid out with the modifier from RowScopes.weighted(); its
                    // children are spaced 4 apart and start-aligned.
                    Modifier columnModifier = RowScopes.weighted();
                    ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(4.0F),
                            Alignments.start, composer2, 6);
                    // A second node is opened inside the row with the same create-or-reuse steps;
                    // the first end(true) below closes it before the button is added to the row.
                    int columnKeyHash = composer2.compoundKeyHash;
                    CompositionLocalMap columnLocalMap = composer2.currentCompositionLocalMap();
                    Modifier columnMaterialized = SharedHelpers.materializeModifier(composer2, columnModifier);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, setMeasurePolicy, columnPolicy);
                    Updater.set(composer2, setLocalMap, columnLocalMap);
                    if (composer2.inserting || !Equality.isEqual(composer2.rememberedValue(), columnKeyHash)) {
                        CompositeKeys.apply(columnKeyHash, composer2, columnKeyHash, setKeyHash);
                    }
                    Updater.set(composer2, setModifier, columnMaterialized);
                    TextViews.text(profile.nickname, null, ThemeViews.titleColor, UiFunctions.sp(17), FontWeights.bold,
                            0L, null, 0L, 0, false, 0, 0, null, composer2, 200064, 0, 131026);
                    String phone = profile.phone;
                    // A phone value that isBlank treats as blank (empty or whitespace only) is
                    // replaced by a fixed placeholder string.
                    TextViews.text(Strings.isBlank(phone) ? "\u672a\u7ed1\u5b9a\u624b\u673a\u53f7" : phone, null,
                            ThemeViews.subtitleColor, UiFunctions.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer2, 3456, 0, 131058);
                    composer2.end(true);
                    // Added after the column is closed, so the button becomes the row's last
                    // child; the second end(true) then closes the row.
                    Buttons.iconButton(onClick, null, false, null, LayoutParts.trailingContent, composer2, 196608);
                    composer2.end(true);
                }
                return u;
            }
        }
    }

    /**
     * Same fields as the four-argument constructor, without the unused tag.
     */
    public ComposeLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
