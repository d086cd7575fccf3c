/*
 * Renders one of four composable bodies from a single invoke entry point, chosen by kind, with arg
 * and captured holding that body's inputs. Branch 0 keeps a DispatchingAction built from a text
 * and a NavHostController and passes it to gb1.a. Branch 1 lays out a column of spacers, text, a
 * box with an optional BitmapPainter, and a gb1.d call carrying onConnect. Branch 2 draws an icon,
 * a spacer and a styled label, and any other kind wraps content in a box with a placeholder. Each
 * branch casts scope, composer and flags to its own types, so kind must match the objects
 * supplied.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;
import kotlin.text.StringsKt;

public final class ComposeLambda2 implements zz0 {
    /**
     * Picks the branch in invoke: 0, 1 and 2 each have a case, and every other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * Holds the text in branches 0, 2 and default, and the onConnect callback in branch 1.
     */
    public final Object arg;
    /**
     * Holds the NavHostController in branch 0, the nullable qrImage in branch 1, the icon in
     * branch 2 and the placeholder string in the default branch.
     */
    public final Object captured;

    /**
     * Fixes kind at 2, so the vector and string land in the fields that branch 2 casts them from.
     */
    public ComposeLambda2(ImageVector captured, String arg) {
        this.kind = 2;
        this.captured = captured;
        this.arg = arg;
    }

    public ComposeLambda2(Object arg, int kind, Object captured) {
        this.kind = kind;
        this.arg = arg;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object flags) {
        // ComposerCompanion.Empty is the marker compared against composer.M() in every reuse check below.
        EmptyMarker empty = ComposerCompanion.Empty;
        r22 modifierFactory = r22.a;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        Object arg = this.arg;
        switch (this.kind) {
            case 0:
                {
                    String text = (String) arg;
                    NavHostController target = (NavHostController) captured;
                    pc columnScope = (pc) scope;
                    Composer composer = (Composer) composerObject;
                    ((Integer) flags).getClass();
                    columnScope.getClass();
                    // A new DispatchingAction is built and passed to composer.g0 only when either
                    // check is true or composer.M() yields ComposerCompanion.Empty. Otherwise the value from M() is
                    // reused.
                    boolean changed = composer.f(text) | composer.h(target);
                    Object action = composer.M();
                    if (changed || action == empty) {
                        action = new DispatchingAction(text, 0, target);
                        composer.g0(action);
                    }
                    // gb1.a receives whichever action the check above settled on: either the value
                    // returned by composer.M() or the freshly stored DispatchingAction.
                    gb1.a(text, (UnaryFunction) action, composer, 0);
                    return unit;
                }
            case 1:
                {
                    ActionCallback onConnect = (ActionCallback) arg;
                    u8 qrImage = (u8) captured;
                    pc columnScope = (pc) scope;
                    Composer composer = (Composer) composerObject;
                    ((Integer) flags).getClass();
                    columnScope.getClass();
                    xn horizontalAlignment = i2.y;
                    q10 columnPolicy = o10.a(t64.c, horizontalAlignment, composer, 48);
                    // The key hash, local map and materialized modifier are read before the node
                    // is opened with composer.a0(). The box below repeats the same sequence with
                    // its own values.
                    int keyHash = composer.P;
                    CompositionLocalMap locals = composer.m();
                    Modifier columnModifier = al1.x(composer, modifierFactory);
                    UiNodeCompanion.constructor.getClass();
                    DefaultFactory factory = UiNodeCompanion.constructor;
                    composer.a0();
                    // composer.O decides between composer.l(factory) and composer.j0(). The node
                    // writes then follow in a fixed order: measure policy, local map, key hash,
                    // modifier.
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.j0();
                    }
                    NodeSetter setPolicy = UiNodeCompanion.setMeasurePolicy;
                    Updater.set(composer, setPolicy, columnPolicy);
                    NodeSetter setLocals = UiNodeCompanion.setLocalMap;
                    Updater.set(composer, setLocals, locals);
                    NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
                    // keyHash is written through ComposerUtils.updateKeyHash only when composer.O is set or composer.M()
                    // differs from it.
                    if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                        ComposerUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    NodeSetter setModifier = UiNodeCompanion.setModifier;
                    Updater.set(composer, setModifier, columnModifier);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(modifierFactory, 15.0F));
                    Dividers.horizontal(null, 0.0F, ku3.g(4292927712L), composer, 384);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(modifierFactory, 15.0F));
                    TextComposables.drawText("请将头戴设备对准下方二维码", null, ku3.g(4279069661L), TextUnits.sp(17), sy0.n, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 200070, 0, 131026);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(modifierFactory, 15.0F));
                    Modifier shadowed = e12.w(androidx.compose.foundation.layout.d.g(modifierFactory, 250.0F), 5.0F,
                            w03.a(12.0F));
                    // background is read once and used twice: for the box passed through
                    // androidx.compose.foundation.a.b, and as the second argument of the is.a call
                    // handed to gb1.d.
                    long background = v00.d;
                    Modifier boxModifier = androidx.compose.foundation.layout.c.e(androidx.compose.foundation.a.b(shadowed,
                            background, w03.a(12.0F)), 8.0F);
                    zn center = i2.p;
                    vx1 boxPolicy = aq.e(center, false);
                    int boxKeyHash = composer.P;
                    CompositionLocalMap boxLocals = composer.m();
                    Modifier boxMaterialized = al1.x(composer, boxModifier);
                    composer.a0();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.j0();
                    }
                    Updater.set(composer, setPolicy, boxPolicy);
                    Updater.set(composer, setLocals, boxLocals);
                    if (composer.O || !Intrinsics.areEqual(composer.M(), boxKeyHash)) {
                        ComposerUtils.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                    }
                    Updater.set(composer, setModifier, boxMaterialized);
                    // Both paths call composer.W with distinct constants and then share the
                    // composer.q(false) below, so exactly one W precedes that q(false) whichever
                    // path runs.
                    if (qrImage != null) {
                        composer.W(-1001726403);
                        FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
                        boolean imageChanged = composer.f(qrImage);
                        Object painter = composer.M();
                        // A new BitmapPainter is built only when composer.f(qrImage) is true or composer.M()
                        // yields ComposerCompanion.Empty. Its size comes from the bitmap width and height via al1.c.
                        if (imageChanged || painter == empty) {
                            Bitmap bitmap = qrImage.a;
                            long size = al1.c(bitmap.getWidth(), bitmap.getHeight());
                            BitmapPainter bitmapPainter = new BitmapPainter(qrImage, size);
                            painter = bitmapPainter;
                            bitmapPainter.g = 1;
                            composer.g0(painter);
                        }
                        gb1.e((BitmapPainter) painter, "设备连接二维码", fillMaxSize, center, h70.b, 1.0F, composer, 25008, 0);
                    } else {
                        composer.W(-1011388917);
                    }
                    composer.q(false);
                    // Each composer.a0() in this branch has a matching composer.q(true): this one
                    // after the box content, and the last one after all the column content. Moving
                    // either call changes which calls fall inside the box.
                    composer.q(true);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(modifierFactory, 15.0F));
                    TextComposables.drawText("新设备需先扫描二维码成功后点击连接设备连接", null, v00.c, TextUnits.sp(13), null, 0L, new fl3(3), 0L, 0, false,
                            0, 0, null, composer, 3462, 0, 130546);
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(modifierFactory, 15.0F));
                    Modifier buttonModifier = androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.d.c(
                            androidx.compose.foundation.layout.d.a, 50.0F), 16.0F, 0.0F, 2);
                    RoundedCornerShape buttonShape = w03.a(12.0F);
                    bf2 contentPadding = is.a;
                    // onConnect is handed to gb1.d unchanged, together with buttonModifier,
                    // buttonShape and the value built by is.a.
                    gb1.d(onConnect, buttonModifier, false, buttonShape, is.a(ku3.g(4279069661L), background, 0L, 0L,
                            composer, 12), null, null, null, px1.h, composer, 805306416, 484);
                    composer.q(true);
                    return unit;
                }
            case 2:
                {
                    ImageVector icon = (ImageVector) captured;
                    String label = (String) arg;
                    f13 rowScope = (f13) scope;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) flags;
                    rowScope.getClass();
                    // Bits 0x11 are tested together, and only the value 16 lets composer.D()
                    // choose the composer.R() path. For example, flags 16 gives 16 & 17 = 16 and
                    // consults D(), while flags 17 or 0 draws without asking.
                    if ((changed & 0x11) == 16 && composer.D()) {
                        composer.R();
                    } else {
                        dt3.q(icon, composer, 0);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.d.j(modifierFactory, 8.0F));
                        // The label style copies field j of the value read through
                        // composer.k(mu3.a). The copy is made via zn3.a with TextUnits.sp(17) and
                        // sy0.m, so the other attributes follow that base.
                        zn3 baseStyle = ((lu3) composer.k(mu3.a)).j;
                        sy0 weight = sy0.m;
                        TextComposables.drawText(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                zn3.a(baseStyle, 0L, TextUnits.sp(17), weight, null, 0L, 0L, null, null, 16777209), composer,
                                0, 0, 65534);
                    }
                    return unit;
                }
            default:
                {
                    String text = (String) arg;
                    String placeholder = (String) captured;
                    ObjectFunction2 content = (ObjectFunction2) scope;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) flags;
                    content.getClass();
                    // When neither bit 2 nor bit 4 is set in the incoming flags, one of them is
                    // filled in from composer.h(content): 4 when it returns true, 2 otherwise. For
                    // example, flags 0 with h returning false becomes 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.h(content) ? 4 : 2;
                    }
                    // Only the combination 18 within bits 0x13 consults composer.D(). For example,
                    // flags 16 with h false becomes 18, and 18 & 19 = 18. With h true it becomes
                    // 20, and 20 & 19 = 16, so the body draws.
                    if ((changed & 0x13) == 18 && composer.D()) {
                        composer.R();
                    } else {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
                        vx1 boxPolicy = aq.e(i2.o, false);
                        int keyHash = composer.P;
                        CompositionLocalMap locals = composer.m();
                        Modifier boxModifier = al1.x(composer, fillMaxSize);
                        UiNodeCompanion.constructor.getClass();
                        DefaultFactory factory = UiNodeCompanion.constructor;
                        composer.a0();
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.j0();
                        }
                        Updater.set(composer, UiNodeCompanion.setMeasurePolicy, boxPolicy);
                        Updater.set(composer, UiNodeCompanion.setLocalMap, locals);
                        NodeSetter setKeyHash = UiNodeCompanion.setCompositeKeyHash;
                        if (composer.O || !Intrinsics.areEqual(composer.M(), keyHash)) {
                            ComposerUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, UiNodeCompanion.setModifier, boxModifier);
                        // The placeholder is drawn only while the text is blank.
                        if (StringsKt.isBlank(text)) {
                            composer.W(660417304);
                            TextComposables.drawText(placeholder, null, ku3.g(4288388260L), TextUnits.sp(17), null, 0L, null, TextUnits.sp(17), 0, false,
                                    0, 0, new zn3(0L, 0L, null, 0L, 0, 0L, new zi2(), 16252927), composer, 3456, 6,
                                    64498);
                        } else {
                            composer.W(640441183);
                        }
                        composer.q(false);
                        // content receives the 0xe bits of changed, for example 18 & 14 = 2. It is
                        // invoked after the placeholder group's q(false), while still before the
                        // box's closing q(true).
                        content.invoke(composer, changed & 0xe);
                        composer.q(true);
                    }
                    return unit;
                }
        }
    }
}
