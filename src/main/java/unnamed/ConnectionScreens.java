/*
 * Renders one of five Compose screens from the same three-argument call (scope, composer, changed
 * flags), with the branch fixed by variant at construction. The single onClick callback is the
 * only behavior hook, and every branch wires it to a title bar, backdrop or main button. Branches
 * that emit layout nodes follow one order: start the node, set the measure policy, scope map, key
 * hash and modifier, emit the children, then close with a q(true) call. Variant 1 also fills the
 * static OffsetUtil.warningIcon cache on first use, and every instance shares that cache.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.FillElement;

import com.quavara.jusiai.meeting.R;

/**
 * Compose content lambda that picks its screen by variant. Variants 0, 2 and 3 pass the same
 * modifier to ObjectsUtil.titleBar and differ only in the title. Variant 1 draws the connect-device
 * prompt, and any other value draws the landing screen.
 */
public final class ConnectionScreens implements Function3 {
    /**
     * Read only by the switch in invoke; because it is final, one instance always draws the same
     * screen.
     */
    public final int variant;
    /**
     * Passed unchanged to titleBar in variants 0, 2 and 3; in variant 1 both the backdrop and the
     * confirm button call it, while the card uses its own separate click callback.
     */
    public final ActionCallback onClick;

    public ConnectionScreens(ActionCallback onClick, int variant) {
        this.variant = variant;
        this.onClick = onClick;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Empty starting modifier for chains that do not build on a scope, such as the card, the
        // icon badge and the gap sizes.
        ModifierFactory modifierFactory = ModifierFactory.a;
        // Every branch returns this same Unit, so the return value carries no result.
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                BoxScope boxScope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                boxScope.getClass();
                // Skip test: when bits 1-2 of the flags (mask 6) are clear, they are filled with 4
                // if composer.f returns true for the scope, else 2; masking with 19 must then give
                // 18. Example: flags 16 with f false give 16|2 = 18, so composer.R() runs instead
                // of drawing when composer.D() is true; flags 0 give 2, which always draws.
                if ((((intValue & 6) == 0 ? intValue | (!composer.f(boxScope) ? 2 : 4) : intValue) & 19) == 18 && composer.D()) {
                    composer.R();
                } else {
                    // Places the dialog with Alignments.center inside the box and caps its width at
                    // 560.
                    Modifier dialogModifier = androidx.compose.foundation.layout.d.k(boxScope.a(Alignments.center), 560.0f, 1);
                    ObjectsUtil.titleBar("应用程序信息", this.onClick, dialogModifier, 0L, null, composer, 6, 24);
                }
                return unit;
            case 1:
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer2 = (Composer) p2;
                ((Integer) p3).intValue();
                columnScope.getClass();
                FillElement fillElement = androidx.compose.foundation.layout.d.c;
                long baseColor = Colors.b;
                // Backdrop is baseColor at 0.4 via Colors.c, drawn with shape CoroutineScopes.s
                // over fillElement; the clickable step below makes tapping it call onClick.
                Modifier backdrop = androidx.compose.foundation.a.b(fillElement, Colors.c(baseColor, 0.4f), CoroutineScopes.s);
                Object rememberedSource = composer2.M();
                // composer2.M() returns the stored slot value; only when it is the
                // ContentDefaults.a sentinel does ComposerUtils.d supply a new InteractionSource,
                // so later calls reuse the stored one.
                InteractionSource backdropInteraction = (InteractionSource) (rememberedSource == ContentDefaults.a ? ComposerUtils.d(composer2) : rememberedSource);
                ActionCallback actionCallback = this.onClick;
                Modifier clickableBackdrop = androidx.compose.foundation.a.e(backdrop, backdropInteraction, null, false, null, actionCallback, 28);
                // The outer node aligns its children with Alignments.bottomCenter, which puts the
                // card at the bottom of the backdrop.
                MeasurePolicy outerPolicy = AlignmentPolicies.e(Alignments.bottomCenter, false);
                // compoundHash is read before the node starts and is later compared with the
                // stored slot to decide whether the key hash is written again.
                int compoundHash = composer2.P;
                ContentScopeMeasurer scopeMap = composer2.m();
                Modifier materialized = KeyEventUtils.x(composer2, clickableBackdrop);
                UiNodes.b.getClass();
                ApiFactoryNode apiFactoryNode = NodeComposeConstants.b;
                // When composer2.O is true, composer2.l receives apiFactoryNode; otherwise
                // composer2.j0 runs. The card column and the icon badge repeat this same sequence.
                composer2.a0();
                if (composer2.O) {
                    composer2.l(apiFactoryNode);
                } else {
                    composer2.j0();
                }
                ComposerSetters.t(composer2, NodeComposeConstants.e, outerPolicy);
                ComposerSetters.t(composer2, NodeComposeConstants.d, scopeMap);
                NodeSetter compositeKeyHashSetter = NodeComposeConstants.f;
                // The key hash is written only when composer2.O is true or the stored slot differs
                // from compoundHash, so an unchanged hash is not written again.
                if (composer2.O || !ObjectsUtil.areEqual(composer2.M(), compoundHash)) {
                    ComposerUtils.updateKeyHash(compoundHash, composer2, compoundHash, compositeKeyHashSetter);
                }
                ComposerSetters.t(composer2, NodeComposeConstants.c, materialized);
                FillElement fillWidth = androidx.compose.foundation.layout.d.a;
                // The card chain is built in this order: c.f(24, 40) on modifierFactory,
                // fillWidth, the click-consuming handler, a cardColor background with 24 corners,
                // then c.f(24, 28).
                Modifier cardBase = androidx.compose.foundation.layout.c.f(modifierFactory, 24.0f, 40.0f).j(fillWidth);
                Object rememberedCardSource = composer2.M();
                InteractionSource cardInteraction = (InteractionSource) (rememberedCardSource == ContentDefaults.a ? ComposerUtils.d(composer2) : rememberedCardSource);
                Object consumeClick = composer2.M();
                // ApiFactory(1) is built only on the first composition and stored through
                // composer2.g0, so later compositions hand the same callback instance to the
                // clickable.
                if (consumeClick == ContentDefaults.a) {
                    consumeClick = new ApiFactory(1);
                    composer2.g0(consumeClick);
                }
                // The card swallows clicks so they do not reach the backdrop
                Modifier clickableCard = androidx.compose.foundation.a.e(cardBase, cardInteraction, null, false, null, (ActionCallback) consumeClick, 28);
                long cardColor = Colors.d;
                Modifier cardBackground = androidx.compose.foundation.a.b(clickableCard, cardColor, CornerSizes.a(24.0f));
                Modifier cardModifier = androidx.compose.foundation.layout.c.f(cardBackground, 24.0f, 28.0f);
                HorizontalAlignment horizontalAlignment = Alignments.centerHorizontally;
                // Card children are stacked by a column policy with SpacedArrangement(16) between
                // them and are centered by Alignments.centerHorizontally.
                ColumnMeasurePolicy columnPolicy = ColumnPolicies.a(new SpacedArrangement(16.0f), horizontalAlignment, composer2, 54);
                int compoundHash2 = composer2.P;
                ContentScopeMeasurer scopeMap2 = composer2.m();
                Modifier materialized2 = KeyEventUtils.x(composer2, cardModifier);
                composer2.a0();
                if (composer2.O) {
                    composer2.l(apiFactoryNode);
                } else {
                    composer2.j0();
                }
                ComposerSetters.t(composer2, NodeComposeConstants.e, columnPolicy);
                ComposerSetters.t(composer2, NodeComposeConstants.d, scopeMap2);
                if (composer2.O || !ObjectsUtil.areEqual(composer2.M(), compoundHash2)) {
                    ComposerUtils.updateKeyHash(compoundHash2, composer2, compoundHash2, compositeKeyHashSetter);
                }
                ComposerSetters.t(composer2, NodeComposeConstants.c, materialized2);
                // Icon badge: size 56, clipped to CornerSizes.a and filled with a fixed packed
                // color; its own box centers the icon.
                Modifier iconBackground = androidx.compose.foundation.a.b(ClipModifiers.x(androidx.compose.foundation.layout.d.g(modifierFactory, 56.0f), CornerSizes.a), ColorUtils.g(4294964192L), CoroutineScopes.s);
                MeasurePolicy iconPolicy = AlignmentPolicies.e(Alignments.center, false);
                int compoundHash3 = composer2.P;
                ContentScopeMeasurer scopeMap3 = composer2.m();
                Modifier materialized3 = KeyEventUtils.x(composer2, iconBackground);
                composer2.a0();
                if (composer2.O) {
                    composer2.l(apiFactoryNode);
                } else {
                    composer2.j0();
                }
                ComposerSetters.t(composer2, NodeComposeConstants.e, iconPolicy);
                ComposerSetters.t(composer2, NodeComposeConstants.d, scopeMap3);
                if (composer2.O || !ObjectsUtil.areEqual(composer2.M(), compoundHash3)) {
                    ComposerUtils.updateKeyHash(compoundHash3, composer2, compoundHash3, compositeKeyHashSetter);
                }
                ComposerSetters.t(composer2, NodeComposeConstants.c, materialized3);
                // Warning icon is built once and cached
                LabelStyle labelStyle = OffsetUtil.warningIcon;
                // The vector is built only while OffsetUtil.warningIcon is null; every later call reuses the
                // stored instance.
                if (labelStyle == null) {
                    // Vector named Outlined.Warning on a 24 by 24 size and viewport, painted with
                    // solidColor of baseColor; the path has three groups, each ended by
                    // pathBuilder.i().
                    ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = PathFill.a;
                    SolidColor solidColor = new SolidColor(baseColor);
                    PathBuilder pathBuilder = new PathBuilder(1, false);
                    pathBuilder.n(1.0f, 21.0f);
                    pathBuilder.k(22.0f);
                    pathBuilder.l(12.0f, 2.0f);
                    pathBuilder.l(1.0f, 21.0f);
                    pathBuilder.i();
                    pathBuilder.n(13.0f, 18.0f);
                    pathBuilder.k(-2.0f);
                    pathBuilder.p(-2.0f);
                    pathBuilder.k(2.0f);
                    pathBuilder.p(2.0f);
                    pathBuilder.i();
                    pathBuilder.n(13.0f, 14.0f);
                    pathBuilder.k(-2.0f);
                    pathBuilder.p(-4.0f);
                    pathBuilder.k(2.0f);
                    pathBuilder.p(4.0f);
                    pathBuilder.i();
                    ImageVectorBuilder.a(imageVectorBuilder, pathBuilder.i, solidColor);
                    labelStyle = imageVectorBuilder.b();
                    OffsetUtil.warningIcon = labelStyle;
                }
                // The icon is drawn at 28 inside the 56 badge with its own fixed color argument;
                // the q(true) that follows closes the badge box.
                Icons.a(labelStyle, null, androidx.compose.foundation.layout.d.g(modifierFactory, 28.0f), ColorUtils.g(4294940672L), composer2, 3504, 0);
                composer2.q(true);
                long titleSize = TextUnits.w(18);
                FontWeights fontWeights = FontWeights.m;
                // Title at 18 with FontWeights.m; the body below uses 15 with line height 22 and
                // TextFlow(3), and its literal \n splits it into two lines.
                TextComposables.b("请先连接设备", null, ColorUtils.g(4280032286L), titleSize, fontWeights, 0L, null, 0L, 0, false, 0, 0, null, composer2, 200070, 0, 131026);
                long bodySize = TextUnits.w(15);
                TextComposables.b("发起视频通话前，请确保您的\n头戴设备已开机并连接", null, ColorUtils.g(4287532691L), bodySize, null, 0L, new TextFlow(3), TextUnits.w(22), 0, false, 0, 0, null, composer2, 3462, 6, 129522);
                BandDivider.c(composer2, androidx.compose.foundation.layout.d.c(modifierFactory, 4.0f));
                Modifier confirmModifier = androidx.compose.foundation.layout.d.c(fillWidth, 48.0f);
                CornerSize confirmShape = CornerSizes.a(12.0f);
                SolidHolder solidHolder = ButtonDefaultsType.a;
                // Confirm button: fillWidth at 48 tall with 12 corners and cardColor as the second
                // color; it calls the same actionCallback as the backdrop.
                ComposableLambdaFactory.button(actionCallback, confirmModifier, false, confirmShape, ButtonDefaultsType.a(ColorUtils.g(4279597814L), cardColor, 0L, 0L, composer2, 12), null, null, null, ObjectsUtil.g, composer2, 805306416, 484);
                // These two closes end the card column and then the outer backdrop box, the
                // reverse of the order in which they were opened.
                composer2.q(true);
                composer2.q(true);
                return unit;
            case 2:
                BoxScope boxScope2 = (BoxScope) p1;
                Composer composer3 = (Composer) p2;
                int intValue2 = ((Integer) p3).intValue();
                boxScope2.getClass();
                if ((((intValue2 & 6) == 0 ? intValue2 | (!composer3.f(boxScope2) ? 2 : 4) : intValue2) & 19) == 18 && composer3.D()) {
                    composer3.R();
                } else {
                    Modifier dialogModifier2 = androidx.compose.foundation.layout.d.k(boxScope2.a(Alignments.center), 560.0f, 1);
                    ObjectsUtil.titleBar("配网连接", this.onClick, dialogModifier2, 0L, null, composer3, 6, 24);
                }
                return unit;
            case 3:
                BoxScope boxScope3 = (BoxScope) p1;
                Composer composer4 = (Composer) p2;
                int intValue3 = ((Integer) p3).intValue();
                boxScope3.getClass();
                if ((((intValue3 & 6) == 0 ? intValue3 | (!composer4.f(boxScope3) ? 2 : 4) : intValue3) & 19) == 18 && composer4.D()) {
                    composer4.R();
                } else {
                    Modifier dialogModifier3 = androidx.compose.foundation.layout.d.k(boxScope3.a(Alignments.center), 560.0f, 1);
                    ObjectsUtil.titleBar("设备管理", this.onClick, dialogModifier3, 0L, null, composer4, 6, 24);
                }
                return unit;
            default:
                androidx.compose.foundation.layout.b containerBox = (androidx.compose.foundation.layout.b) p1;
                Composer composer5 = (Composer) p2;
                int intValue4 = ((Integer) p3).intValue();
                containerBox.getClass();
                // Same skip test as the title-bar variants, applied to containerBox.
                if ((((intValue4 & 6) == 0 ? intValue4 | (!composer5.f(containerBox) ? 2 : 4) : intValue4) & 19) == 18 && composer5.D()) {
                    composer5.R();
                } else {
                    // bodyTopGap ends up as max(110, min(0.17 * containerBox.b(), 170)). For
                    // example, b() of 600 gives 102, so the gap stays 110; 800 gives 136; 1200
                    // gives 204, capped to 170. heroTopGap is used only to raise bodyTopGap.
                    FixedDp bodyTopGap = new FixedDp(110.0f);
                    FixedDp heroTopGap = new FixedDp((containerBox.b() * 0.17f));
                    FixedDp fixedDp = new FixedDp(170.0f);
                    if (heroTopGap.compareTo(fixedDp) > 0) {
                        heroTopGap = fixedDp;
                    }
                    if (bodyTopGap.compareTo(heroTopGap) < 0) {
                        bodyTopGap = heroTopGap;
                    }
                    // heroGapAfter is max(40, min(0.08 * containerBox.b(), 63)), so it always lies
                    // in 40..63: b() of 400 gives 32, raised to 40; 700 gives 56; 1000 gives 80,
                    // capped to 63.
                    FixedDp heroMinSize = new FixedDp(40.0f);
                    FixedDp heroMaxSize = new FixedDp((containerBox.b() * 0.08f));
                    FixedDp maxSize = new FixedDp(63.0f);
                    if (heroMaxSize.compareTo(maxSize) > 0) {
                        heroMaxSize = maxSize;
                    }
                    FixedDp heroGapAfter = heroMinSize.compareTo(heroMaxSize) < 0 ? heroMaxSize : heroMinSize;
                    // The login drawable is emitted first, with ContentScales.a over d.c, so the
                    // content column comes after it as the later child of containerBox.
                    ComposableLambdaFactory.image(ComposeUtils.r(R.drawable.login, composer5), null, androidx.compose.foundation.layout.d.c, null, ContentScales.a, 0.0f, composer5, 25008, 104);
                    BoxAlignment contentAlignment = Alignments.bottomCenter;
                    // Content is aligned with Alignments.bottomCenter, padded 23 horizontally, and padded at
                    // the bottom by heroGapAfter.
                    Modifier paddedContent = androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.a.a.a(contentAlignment), 23.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, heroGapAfter.i, 7);
                    // Uses the same d.k call that the dialogs use with 560, here with 420, then
                    // applies fillElement2.
                    Modifier limitedContent = androidx.compose.foundation.layout.d.k(paddedContent, 420.0f, 1);
                    FillElement fillElement2 = androidx.compose.foundation.layout.d.a;
                    Modifier contentModifier = limitedContent.j(fillElement2);
                    HorizontalAlignment horizontalAlignment2 = Alignments.centerHorizontally;
                    // Column children use TitleBase.c as their arrangement and are centered
                    // horizontally.
                    ColumnMeasurePolicy columnPolicy2 = ColumnPolicies.a(TitleBase.c, horizontalAlignment2, composer5, 48);
                    int compoundHash4 = composer5.P;
                    ContentScopeMeasurer scopeMap4 = composer5.m();
                    Modifier materialized4 = KeyEventUtils.x(composer5, contentModifier);
                    UiNodes.b.getClass();
                    ApiFactoryNode apiFactoryNode2 = NodeComposeConstants.b;
                    // Same node start and setter order as in variant 1, with the matching
                    // composer5.q(true) after the start button.
                    composer5.a0();
                    if (composer5.O) {
                        composer5.l(apiFactoryNode2);
                    } else {
                        composer5.j0();
                    }
                    ComposerSetters.t(composer5, NodeComposeConstants.e, columnPolicy2);
                    ComposerSetters.t(composer5, NodeComposeConstants.d, scopeMap4);
                    NodeSetter compositeKeyHashSetter2 = NodeComposeConstants.f;
                    if (composer5.O || !ObjectsUtil.areEqual(composer5.M(), compoundHash4)) {
                        ComposerUtils.updateKeyHash(compoundHash4, composer5, compoundHash4, compositeKeyHashSetter2);
                    }
                    ComposerSetters.t(composer5, NodeComposeConstants.c, materialized4);
                    long textColor = Colors.d;
                    long headlineSize = TextUnits.w(21);
                    FontWeights fontWeights2 = FontWeights.n;
                    // Headline at 21 with FontWeights.n and TextFlow(3) in textColor, then
                    // BandDivider.c with 18, then the slogan at 13 in textColor at 0.82 via
                    // Colors.c.
                    TextComposables.b("示例应用您的第一视角助手", null, textColor, headlineSize, fontWeights2, 0L, new TextFlow(3), 0L, 0, false, 0, 0, null, composer5, 200070, 0, 130514);
                    BandDivider.c(composer5, androidx.compose.foundation.layout.d.c(modifierFactory, 18.0f));
                    long sloganColor = Colors.c(textColor, 0.82f);
                    long sloganSize = TextUnits.w(13);
                    TextComposables.b("所见即所懂", null, sloganColor, sloganSize, null, 0L, new TextFlow(3), 0L, 0, false, 0, 0, null, composer5, 3462, 0, 130546);
                    // The gap before the start button is bodyTopGap, so it grows with
                    // containerBox.b() from 110 to 170.
                    BandDivider.c(composer5, androidx.compose.foundation.layout.d.c(modifierFactory, bodyTopGap.i));
                    Modifier startModifier = androidx.compose.foundation.layout.d.c(fillElement2, 49.0f);
                    CornerSize startShape = CornerSizes.a(8.0f);
                    SolidHolder solidHolder2 = ButtonDefaultsType.a;
                    ButtonColors buttonColors = ButtonDefaultsType.a(ColorUtils.g(4279923688L), textColor, 0L, 0L, composer5, 12);
                    // The start button spans fillElement2 at 49 tall with 8 corners and calls
                    // onClick, the only action on this screen.
                    ComposableLambdaFactory.button(this.onClick, startModifier, false, startShape, buttonColors, null, null, null, ColorUtils.c, composer5, 805306416, 484);
                    composer5.q(true);
                }
                return unit;
        }
    }
}
