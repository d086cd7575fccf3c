/*
 * Composable body that lays out a QR setup form: a box holding a scrollable column with an
 * instruction text, an SSID field, a masked password field, a generate button, and a block driven
 * by the hotspot value. Field edits go back into ssidState and passwordState through remembered
 * setters, and the button's remembered action is built from the SSID callback, both field states,
 * the hotspot state and onRetry. The button is enabled only while the SSID is not blank. The body
 * either runs in full or skips to the group end when the scope is unchanged and skipping is
 * allowed.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class QrGuideContent implements Function3 {
    public final AnimatedValue ssidState;
    public final AnimatedValue passwordState;
    public final ActionCallback onSsidChanged;
    public final AnimatedValue hotspotState;
    public final AnimatedValue onRetry;
    public final ActionCallback onBack;
    public final ContentSlot contentSlot;

    public QrGuideContent(AnimatedValue ssidState, AnimatedValue passwordState, ActionCallback onSsidChanged, AnimatedValue hotspotState, AnimatedValue onRetry, ActionCallback onBack, ContentSlot contentSlot) {
        this.ssidState = ssidState;
        this.passwordState = passwordState;
        this.onSsidChanged = onSsidChanged;
        this.hotspotState = hotspotState;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.contentSlot = contentSlot;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        int flags;
        // Bits 1–2 of changed carry what the caller knows about scope; when both are clear, the
        // composer is asked, and 4 is set if scope changed, 2 if not.
        if ((changed & 6) == 0) {
            flags = changed | (composer.changed(scope) ? 4 : 2);
        } else {
            flags = changed;
        }

        // Recompose unless the inputs are unchanged and the composer allows skipping
        if ((flags & 19) != 18 || !composer.getSkipping()) {

            Modifier paddedModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.d.c, scope);
            MeasurePolicy boxPolicy = BoxPolicies.forAlignment(Alignments.boxAlignment, false);
            int boxKeyHash = composer.compoundKeyHash;
            ContentScopeMeasurer boxLocals = composer.currentLocals();
            Modifier boxModifier = ObjectsUtil.materialize(composer, paddedModifier);
            UiNodeFactory nodeFactory = NodeComposeConstants.nodeFactory;
            // Each node follows the same sequence: start a reusable node, create it on first
            // insertion or reuse the existing one otherwise, then apply measure policy, locals,
            // key hash and modifier before emitting children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            
            NodeUpdaters.set(composer, NodeComposeConstants.setMeasurePolicy, boxPolicy);
            NodeUpdaters.set(composer, NodeComposeConstants.setLocals, boxLocals);
            NodeSetter setKeyHash = NodeComposeConstants.setKeyHash;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged hash causes no node update.
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                KeyHashUpdater.update(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            
            NodeUpdaters.set(composer, NodeComposeConstants.setModifier, boxModifier);
            
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier widthLimited = androidx.compose.foundation.layout.d.k(emptyModifier, 560.0F, 1);
            FillElement fillWidth = androidx.compose.foundation.layout.d.a;
            Modifier horizontalPadded = androidx.compose.foundation.layout.c.g(widthLimited.then(fillWidth), 16.0F, 0.0F, 2);
            Modifier scrollable = Scrolling.verticalScroll(horizontalPadded, Scrolling.rememberScrollState(composer));
            HorizontalAlign columnAlignment = Alignments.columnAlignment;
            ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.columnArrangement, columnAlignment, composer, 48);
            int columnKeyHash = composer.compoundKeyHash;
            ContentScopeMeasurer columnLocals = composer.currentLocals();
            Modifier columnModifier = ObjectsUtil.materialize(composer, scrollable);
            // This second node is nested inside the box and stays open until the first of the two
            // end calls at the bottom.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            
            NodeUpdaters.set(composer, NodeComposeConstants.setMeasurePolicy, columnPolicy);
            NodeUpdaters.set(composer, NodeComposeConstants.setLocals, columnLocals);
            if (composer.inserting || !ObjectEquality.areEqual(composer.rememberedValue(), columnKeyHash)) {
                KeyHashUpdater.update(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            
            NodeUpdaters.set(composer, NodeComposeConstants.setModifier, columnModifier);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(emptyModifier, 16.0F));
            

            // Fixed instruction text, drawn in the tip color at 15 sp with a 22 sp line height.
            String tipText = "请输入设备需要连接的 Wi‑Fi 或手机热点信息，生成二维码后请将设备摄像头对准屏幕。";
            long tipColor = ColorValue.tipTextColor;
            long fontSize = TextUnits.sp(15);
            long lineHeight = TextUnits.sp(22);
            Texts.text(tipText, null, tipColor, fontSize, null, 0L, new TextAlignment(3), lineHeight, 0, false, 0, 0, null, composer, 3462, 6, 129522);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(emptyModifier, 30.0F));
            

            // Read on each pass, so the field shows ssidState's current text.
            String ssid = (String) this.ssidState.getValue();
            Modifier ssidModifier = Clipping.clip(fillWidth, RoundedShapes.rounded(10.0F));
            long textColor = Colors.fromArgb(4279900698L);
            long textColorUnfocused = Colors.fromArgb(4279900698L);
            long containerColor = Colors.fromArgb(4294111991L);
            long containerColorUnfocused = Colors.fromArgb(4294111991L);
            long lineColor = ColorValue.fieldLineColor;
            TextFieldColorSet ssidColors = FieldColorDefaults.colors(textColor, textColorUnfocused, containerColor, containerColorUnfocused, lineColor, lineColor, composer);
            
            AnimatedValue ssidValue = this.ssidState;
            boolean ssidChanged = composer.changed(ssidValue);
            Object ssidSetter = composer.rememberedValue();
            EmptyMarker empty = ComposerMarkers.EMPTY;
            // The setter is rebuilt only when ssidState is a different object or the slot is still
            // empty, so the same instance reaches the field across recompositions. The
            // rememberedValue read and updateRememberedValue write use positional slots, so this
            // order must stay the same on every pass.
            if (ssidChanged || ssidSetter == empty) {
                ssidSetter = new StateSetter(ssidValue, 1);
                composer.updateRememberedValue(ssidSetter);
            }
            
            TextFields.textField(ssid, (Function1) ssidSetter, ssidModifier, false, null, QrGuideSlots.ssidLabel, null, null, null, true, 0, 0, null, ssidColors, composer, 12582912, 12582912, 4063096);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(emptyModifier, 20.0F));
            

            String password = (String) this.passwordState.getValue();
            Modifier passwordModifier = Clipping.clip(fillWidth, RoundedShapes.rounded(10.0F));
            long passwordTextColor = Colors.fromArgb(4279900698L);
            long passwordTextColorUnfocused = Colors.fromArgb(4279900698L);
            long passwordContainerColor = Colors.fromArgb(4294111991L);
            long passwordContainerColorUnfocused = Colors.fromArgb(4294111991L);
            long passwordLineColor = ColorValue.fieldLineColor;
            long passwordLineColorUnfocused = ColorValue.fieldLineColor;
            TextFieldColorSet passwordColors = FieldColorDefaults.colors(passwordTextColor, passwordTextColorUnfocused, passwordContainerColor, passwordContainerColorUnfocused, passwordLineColor, passwordLineColorUnfocused, composer);
            
            AnimatedValue passwordValue = this.passwordState;
            boolean passwordChanged = composer.changed(passwordValue);
            Object passwordSetter = composer.rememberedValue();
            if (passwordChanged || passwordSetter == empty) {
                // Same remember pattern as the SSID setter, with mode 2 instead of 1 in
                // StateSetter.
                passwordSetter = new StateSetter(passwordValue, 2);
                composer.updateRememberedValue(passwordSetter);
            }
            
            // Unlike the SSID field, the password field gets a PasswordMask and a KeyboardConfig,
            // both created anew on every pass.
            PasswordMask passwordMask = new PasswordMask();
            KeyboardConfig keyboardConfig = new KeyboardConfig(123);
            
            TextFields.textField(password, (Function1) passwordSetter, passwordModifier, false, null, QrGuideSlots.passwordLabel, passwordMask, keyboardConfig, null, true, 0, 0, null, passwordColors, composer, 12582912, 12779520, 4013944);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(emptyModifier, 30.0F));
            // The button is enabled only while the current SSID is not blank.
            boolean ssidFilled = !Strings.isBlank((String) this.ssidState.getValue());
            Modifier buttonModifier = androidx.compose.foundation.layout.d.c(fillWidth, 50.0F);
            RoundedShape buttonShape = RoundedShapes.rounded(12.0F);
            ColumnScope defaultPadding = ButtonDefaultValues.contentPadding;
            ButtonColorSet buttonColors = ButtonDefaultValues.colors(Colors.fromArgb(4279069661L), ColorValue.buttonContentColor, 0L, 0L, composer, 12);
            
            ActionCallback ssidCallback = this.onSsidChanged;
            boolean callbackChanged = composer.changed(ssidCallback);
            AnimatedValue hotspot = this.hotspotState;
            boolean hotspotChanged = composer.changed(hotspot) | callbackChanged;
            AnimatedValue ssidInput = this.ssidState;
            boolean ssidInputChanged = hotspotChanged | composer.changed(ssidInput);
            AnimatedValue passwordInput = this.passwordState;
            boolean passwordInputChanged = ssidInputChanged | composer.changed(passwordInput);
            AnimatedValue retry = this.onRetry;
            // Non-short-circuit | makes every composer.changed call run on every pass; each call
            // takes its own slot, and skipping one would shift the slots read after it.
            boolean anyChanged = passwordInputChanged | composer.changed(retry);
            Object clickAction = composer.rememberedValue();
            // The click action receives all five values at construction, so it is rebuilt whenever
            // any of them changes rather than keeping old references.
            if (anyChanged || clickAction == empty) {
                clickAction = new GenerateQrAction(ssidCallback, ssidInput, passwordInput, hotspot, retry);
                composer.updateRememberedValue(clickAction);
            }

            // clickAction comes back from rememberedValue as Object, hence the cast to
            // ActionCallback.
            Widgets.button((ActionCallback) clickAction, buttonModifier, ssidFilled, buttonShape, buttonColors, null, null, null, QrGuideSlots.buttonContent, composer, 805306416, 480);
            
            // Whether the hotspot value is non-blank is passed as the first argument of the call
            // below, together with the enter and exit specs and the content built from onBack and
            // contentSlot.
            boolean hotspotFilled = !Strings.isBlank((String) hotspot.getValue());
            
            RouteResult enterTransition = Transitions.fadeIn(null, 7);
            MotionSpec scaleMotion = MotionSpecs.create(5, null);
            long origin = Origins.defaultOrigin;
            
            androidx.compose.animation.a.b(hotspotFilled, null, enterTransition,
                    new ExitSpec(new TransitionData(null, null, null, new ScaleSpec(0.0F, origin, scaleMotion), null, 55)), null,
                    Widgets.composableLambda(-1462257733, new SlotContent(this.onBack, 1, this.contentSlot), composer), composer, 1600518);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(emptyModifier, 30.0F));
            // The two end calls close the column first and then the box, matching the two
            // startReusableNode calls in reverse order.
            composer.end(true);
            composer.end(true);
        } else {
            // Reached when, for example, changed is 16 and scope is unchanged: flags becomes 18,
            // 18 & 19 is 18, and with skipping allowed the earlier output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
