/*
 * Draws a cache settings screen and its two optional dialogs as Compose-style composables that
 * share one pattern: open a group on the composer, fold each argument's change state into a dirty
 * bit field, and skip the body through composer.R() when every checked slot shows no change and
 * composer.D() allows it. Otherwise the body emits its content, and at the end a restarter is
 * stored that can run the function again with the same arguments and the original flags.
 * CacheSettingsScreen fills in defaulted callbacks, lays out the screen through x22.f with a
 * SettingsBody lambda, and adds EditUsernameField or ConfirmClearCache according to the
 * SettingsUiState flags.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class CacheDialogs {
    /**
     * backgroundColor fills the screen scaffold, secondaryColor tints row titles and arrowColor
     * tints row arrows; three come from ku3.g, and primaryColor is copied from v00.d when the
     * class initializes.
     */
    public static final long backgroundColor = ku3.g(4294111991L);
    public static final long primaryColor;
    public static final long secondaryColor;
    public static final long arrowColor;
    public static final int none = 0;

    static {
        int i = v00.i;
        primaryColor = v00.d;
        secondaryColor = ku3.g(4281545523L);
        arrowColor = ku3.g(4287270551L);
    }

    /**
     * onConfirm goes to ya0.o as its first argument, and together with onCancel it also goes into
     * the ClearCacheDialogContent lambda; the three literal strings get slots like any other
     * argument.
     */
    public static final void ConfirmClearCache(ActionCallback onConfirm, ActionCallback onCancel, Composer composer, int i) {
        composer.Y(2030230919);
        int dirty;
        // Each argument owns a three-bit slot in dirty (2/4 at the bottom, then 16/32, 128/256 and
        // so on). A slot the caller left at zero is filled here with the higher bit when
        // composer.f or composer.h returns true and with the lower bit otherwise; a nonzero slot
        // in i is kept as it is.
        if ((i & 6) == 0) {
            dirty = (composer.f("清理缓存") ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.f("确定要清理应用缓存吗？清理后将释放存储空间。") ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.f("确定") ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.h(onConfirm) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.h(onCancel) ? 16384 : 8192;
        }
        // Example: with i = 0 and every check false, dirty = 2|16|128|1024|8192 = 9362, and 9362 &
        // 9363 = 9362, so the body is skipped if composer.D() is true; a single true check, such
        // as onCancel giving 16384 in place of 8192, breaks the match and the body runs.
        if ((dirty & 9363) == 9362 && composer.D()) {
            composer.R();
        } else {
            // (dirty >> 9) & 14 moves onConfirm's slot down to the first slot of ya0.o, e.g. 2048
            // >> 9 = 4; 384 is ORed in as a fixed slot value.
            ya0.o(onConfirm, null, ComposableLambdaFactory.composableLambda(-1504968944, new ClearCacheDialogContent(onConfirm, onCancel, 1), composer), composer, ((dirty >> 9) & 14) | 384, 2);
        }
        // When composer.u() returns null no restarter is attached; otherwise the restarter keeps
        // the original i and not dirty, so a rerun repeats every check.
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new ConfirmClearCacheRestarter(onConfirm, onCancel, i, 1);
        }
    }

    public static final void EditUsernameField(String currentUsername, UnaryFunction onUsernameChange, boolean usernameError, ActionCallback onDismiss, ActionCallback onConfirm, LazyListState scrollState, Composer composer, int i) {
        composer.Y(-853244597);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composer.f("修改用户名") ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.f(currentUsername) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.f("请输入新用户名") ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.h(onUsernameChange) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.g(usernameError) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            dirty |= composer.h(onDismiss) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            dirty |= composer.h(onConfirm) ? 1048576 : 524288;
        }
        // The scrollState slot is never checked; 12582912 sets both of its bits, and that includes
        // 4194304, the bit the skip mask expects for this slot.
        dirty |= 12582912;
        LazyListState lazyListState;
        // When the body is skipped, the caller's scrollState is the value handed to the restarter;
        // otherwise a new LazyListState(119) is created and shared by the dialog content and the
        // restarter.
        if ((dirty & 4793491) == 4793490 && composer.D()) {
            composer.R();
            lazyListState = scrollState;
        } else {
            lazyListState = new LazyListState(119);
            // (dirty >> 15) & 14 moves onDismiss's slot down to the first slot of ya0.o, e.g.
            // 131072 >> 15 = 4.
            ya0.o(onDismiss, null, ComposableLambdaFactory.composableLambda(-251570604, new UsernameDialogContent(1, onDismiss, onConfirm, onUsernameChange, lazyListState, currentUsername, usernameError), composer), composer, ((dirty >> 15) & 14) | 384, 2);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new EditUsernameFieldRestarter(i, onDismiss, onConfirm, onUsernameChange, lazyListState, currentUsername, usernameError);
        }
    }

    public static final void TitledRow(String title, ActionCallback onClick, Composer composer, int i) {
        composer.Y(-206703256);
        // Only onClick is checked; title's slot is taken straight from i. Example: i = 2 with
        // onClick unchanged gives 2|16 = 18, and 18 & 19 = 18, so the row is skipped when
        // composer.D() is true.
        if (((i | (composer.h(onClick) ? 32 : 16)) & 19) == 18 && composer.D()) {
            composer.R();
        } else {
            Modifier heightModifier = androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.d.a, 56.0f);
            // composer.M() returns the value stored at this position; InteractionSources.remember
            // is called only when that value is ComposerCompanion.Empty.
            Object rememberedValue = composer.M();
            Modifier clickableModifier = androidx.compose.foundation.a.e(heightModifier, (i42) (rememberedValue == ComposerCompanion.Empty ? InteractionSources.remember(composer) : rememberedValue), null, false, null, onClick, 28);
            yn alignment = i2.v;
            e13 boxMeasurePolicy = d13.a(t64.a, alignment, composer, 48);
            int compositeKeyHash = composer.P;
            CompositionLocalMap localMap = composer.m();
            Modifier helperModifier = al1.x(composer, clickableModifier);
            UiNodeCompanion.constructor.getClass();
            DefaultFactory nodeFactory = UiNodeCompanion.constructor;
            // While composer.O is set a new node is built from nodeFactory; otherwise
            // composer.j0() reuses the existing node. Either way its measure policy, locals, key
            // hash and modifier are then set through Updater.
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, boxMeasurePolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
            NodeSetter keyHashSetter = UiNodeCompanion.setCompositeKeyHash;
            // The key hash is rewritten only while inserting or when the stored value differs from
            // compositeKeyHash.
            if (composer.O || !Intrinsics.areEqual(composer.M(), Integer.valueOf(compositeKeyHash))) {
                ComposerUtils.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, helperModifier);
            // textColor holds TextUnits.sp(16), not a color; the title itself is drawn with
            // secondaryColor.
            long textColor = TextUnits.sp(16);
            TextComposables.drawText(title, f13.a(), secondaryColor, textColor, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131056);
            c61.a(ku3.H(), null, androidx.compose.foundation.layout.d.g(r22.a, 20.0f), arrowColor, composer, 3504, 0);
            composer.q(true);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            scope.d = new TitledRowRestarter(i, 4, title, onClick);
        }
    }

    public static final void CacheSettingsScreen(Modifier modifier, SettingsUiState uiState, ActionCallback onBackClick, UnaryFunction onUsernameChange, ActionCallback onEditConfirm,
            ActionCallback onEditDismiss, ActionCallback onClearCacheClick, ActionCallback onEditClick, ActionCallback onClearConfirm, ActionCallback onClearCancel,
            ActionCallback onTitleClick, ActionCallback onHelpClick, Composer composer, int i, int defaults) {
        composer.Y(-1281508815);
        // Each bit of defaults marks a parameter that takes its default value;
        // dirty and dirty1 collect the change flags of the parameters
        int defaultModifier = defaults & 1;
        int dirty;
        Modifier actualModifier = modifier;
        if (defaultModifier != 0) {
            // A defaulted argument gets both bits of its slot (6 here, 384 for backClick and so
            // on). That value contains the bit the skip test expects, so a defaulted argument
            // never forces the body to run.
            dirty = i | 6;
        } else if ((i & 6) == 0) {
            dirty = i | (composer.f(modifier) ? 4 : 2);
        } else {
            dirty = i;
        }
        // uiState has no default bit and is checked with composer.h on every call, even when the
        // caller's i already fills its slot.
        dirty |= composer.h(uiState) ? 32 : 16;
        int defaultBackClick = defaults & 4;
        ActionCallback backClick = onBackClick;
        if (defaultBackClick != 0) {
            dirty |= 384;
        } else {
            dirty |= composer.h(onBackClick) ? 256 : 128;
        }
        int defaultUsernameChange = defaults & 8;
        UnaryFunction usernameChange = onUsernameChange;
        if (defaultUsernameChange != 0) {
            dirty |= 3072;
        } else {
            dirty |= composer.h(onUsernameChange) ? 2048 : 1024;
        }
        int defaultEditConfirm = defaults & 16;
        ActionCallback editConfirm = onEditConfirm;
        if (defaultEditConfirm != 0) {
            dirty |= 24576;
        } else {
            dirty |= composer.h(onEditConfirm) ? 16384 : 8192;
        }
        int defaultEditDismiss = defaults & 32;
        if (defaultEditDismiss != 0) {
            dirty |= 196608;
        } else {
            dirty |= composer.h(onEditDismiss) ? 131072 : 65536;
        }
        int defaultClearCacheClick = defaults & 64;
        ActionCallback clearCacheClick = onClearCacheClick;
        if (defaultClearCacheClick != 0) {
            dirty |= 1572864;
        } else {
            dirty |= composer.h(onClearCacheClick) ? 1048576 : 524288;
        }
        int defaultEditClick = defaults & 128;
        ActionCallback editClick = onEditClick;
        if (defaultEditClick != 0) {
            dirty |= 12582912;
        } else {
            dirty |= composer.h(onEditClick) ? 8388608 : 4194304;
        }
        int defaultClearConfirm = defaults & 256;
        if (defaultClearConfirm != 0) {
            dirty |= 100663296;
        } else {
            dirty |= composer.h(onClearConfirm) ? 67108864 : 33554432;
        }
        int defaultClearCancel = defaults & 512;
        if (defaultClearCancel != 0) {
            dirty |= 805306368;
        } else {
            dirty |= composer.h(onClearCancel) ? 536870912 : 268435456;
        }
        int defaultTitleClick = defaults & 1024;
        // titleClick and helpClick do not fit into dirty, so they start a second field, dirty1,
        // whose slots begin again at 2/4.
        int dirty1;
        if (defaultTitleClick != 0) {
            dirty1 = 6;
        } else if (composer.h(onTitleClick)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        int defaultHelpClick = defaults & 2048;
        if (defaultHelpClick != 0) {
            dirty1 |= 48;
        } else {
            dirty1 |= composer.h(onHelpClick) ? 32 : 16;
        }
        ActionCallback editDismiss;
        ActionCallback clearCancel;
        ActionCallback helpClick;
        ActionCallback clearConfirm;
        ActionCallback titleClick;
        // Both fields must show the unchanged bit in every slot, and bit 0 of i must be clear,
        // because 306783379 differs from 306783378 only in that bit. When skipping, the passed
        // callbacks are kept as given, so the restarter replays them.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 19) == 18 && composer.D()) {
            composer.R();
            editDismiss = onEditDismiss;
            clearCancel = onClearCancel;
            helpClick = onHelpClick;
            clearConfirm = onClearConfirm;
            titleClick = onTitleClick;
        } else {
            // Defaults are filled in only when the body runs: the modifier falls back to r22.a and
            // each defaulted callback to a stored no-op object.
            if (defaultModifier != 0) {
                actualModifier = r22.a;
            }
            EmptyMarker empty = ComposerCompanion.Empty;
            if (defaultBackClick != 0) {
                // A default callback is built only when composer.M() returns ComposerCompanion.Empty; otherwise the
                // stored object is reused on later passes.
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpCallback(10);
                    composer.g0(objM);
                }
                backClick = (ActionCallback) objM;
            }
            if (defaultUsernameChange != 0) {
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpValueCallback(29);
                    composer.g0(objM);
                }
                usernameChange = (UnaryFunction) objM;
            }
            if (defaultEditConfirm != 0) {
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpCallback(10);
                    composer.g0(objM);
                }
                editConfirm = (ActionCallback) objM;
            }
            if (defaultEditDismiss != 0) {
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpCallback(10);
                    composer.g0(objM);
                }
                editDismiss = (ActionCallback) objM;
            } else {
                editDismiss = onEditDismiss;
            }
            if (defaultClearCacheClick != 0) {
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpCallback(10);
                    composer.g0(objM);
                }
                clearCacheClick = (ActionCallback) objM;
            }
            if (defaultEditClick != 0) {
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpCallback(10);
                    composer.g0(objM);
                }
                editClick = (ActionCallback) objM;
            }
            if (defaultClearConfirm != 0) {
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpCallback(10);
                    composer.g0(objM);
                }
                clearConfirm = (ActionCallback) objM;
            } else {
                clearConfirm = onClearConfirm;
            }
            if (defaultClearCancel != 0) {
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpCallback(10);
                    composer.g0(objM);
                }
                clearCancel = (ActionCallback) objM;
            } else {
                clearCancel = onClearCancel;
            }
            if (defaultTitleClick != 0) {
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpCallback(10);
                    composer.g0(objM);
                }
                titleClick = (ActionCallback) objM;
            } else {
                titleClick = onTitleClick;
            }
            if (defaultHelpClick != 0) {
                Object objM = composer.M();
                if (objM == empty) {
                    objM = new NoOpCallback(10);
                    composer.g0(objM);
                }
                helpClick = (ActionCallback) objM;
            } else {
                helpClick = onHelpClick;
            }
            ComposableLambda topBar = t64.g;
            ComposableLambda content = ComposableLambdaFactory.composableLambda(1333088384, new SettingsBody(uiState, helpClick, backClick, clearCacheClick, editClick, titleClick), composer);
            // dirty & 14 carries the modifier's slot into the first slot of x22.f; the remaining
            // flags are fixed constants.
            x22.f(actualModifier, topBar, null, null, null, 0, backgroundColor, 0L, null, content, composer, dirty & 14 | 806879280, 444);
            if (uiState.showUsernameDialog) {
                // Shown and hidden branches open composer.W groups with different keys, and both
                // are followed by composer.q(false); the hidden branch of each dialog uses the
                // same key, 532236273.
                composer.W(540418351);
                // The flag word maps slots from dirty onto the callee's layout. usernameChange
                // (7168) and editDismiss (458752) stay in place, and editConfirm moves up six bits
                // (16384 << 6 = 1048576, the onConfirm changed bit). 390 fills the two
                // literal-string slots, while the username and error slots stay zero so the callee
                // checks them itself.
                EditUsernameField(uiState.username, usernameChange, uiState.usernameError, editDismiss, editConfirm, null, composer, dirty & 7168 | 390 | 458752 & dirty | dirty << 6 & 3670016);
            } else {
                composer.W(532236273);
            }
            composer.q(false);
            if (uiState.showClearCacheDialog) {
                composer.W(540842462);
                int shifted = dirty >> 15;
                // Shifting by 15 moves clearConfirm's slot onto onConfirm's (67108864 >> 15 =
                // 2048) and clearCancel's onto onCancel's (536870912 >> 15 = 16384); 438 fills the
                // three literal-string slots.
                ConfirmClearCache(clearConfirm, clearCancel, composer, shifted & 57344 | (shifted & 7168 | 438));
            } else {
                composer.W(532236273);
            }
            composer.q(false);
        }
        RestartScope scope = composer.u();
        if (scope != null) {
            // The restarter receives the resolved modifier and callbacks, together with the
            // original i and defaults.
            scope.d = new CacheSettingsScreenRestarter(actualModifier, uiState, backClick, usernameChange, editConfirm, editDismiss, clearCacheClick, editClick, clearConfirm, clearCancel, titleClick, helpClick, i, defaults);
        }
    }
}
