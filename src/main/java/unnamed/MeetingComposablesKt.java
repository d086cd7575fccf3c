/*
 * Builds the Jetpack Compose UI of a video meeting screen and the plain helpers its actions call.
 * drawVideoMeetingScreen keeps all local state in the composer's slot table and starts effects for
 * permissions, joining, toast timing, orientation, track frames and RTSP playback. It then lays
 * out one full-screen box: a main video area, a gradient overlay, an optional host badge, a small
 * local preview, the title bar from drawEndMeetingBar, the control bar from drawControlBar once
 * connected, and toast and notice banners. drawControlBar builds four drawControlButton cells, and
 * each cell calls drawControlIcon. saveScreenshot, runGuardedAction and setStatusMessage run
 * outside composition and share the screen's toast text, toast serial and leaving states. Every
 * composable follows the same protocol: open a restart group, fold per-parameter change bits into
 * a dirty mask, skip the body when nothing changed, and register a restarter that re-invokes it
 * with its original arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.quavara.jusiai.meeting.R;

import io.livekit.android.room.track.VideoTrack;

import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;

import livekit.org.webrtc.RendererCommon;

/**
 * Holds only static functions. Being abstract, the class cannot be instantiated directly, so
 * callers use its members as free functions.
 */
public abstract class MeetingComposablesKt {
    /**
     * Draws one control icon at size 28 in the given tint. In changed, bits 0x6 belong to type and
     * bits 0x30 to tint. Within a slot, 4 (or 32) means "differs from the last composition", 2 (or
     * 16) means "same", and zero means the caller does not know, so the composer is asked.
     */
    public static final void drawControlIcon(ControlType type, long tint, Composer composer, int changed) {
        composer.startRestartGroup(51309817);
        int dirty;
        // Type's bits are zero only when the caller could not tell whether the ordinal changed, so
        // the composer compares it. For example, a new ordinal adds 4 and an equal one adds 2.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInt(type.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same pattern for tint in the 0x30 slot: 32 for a changed colour value and 16 for an
        // unchanged one.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedLong(tint) ? 32 : 16;
        }
        // Mask 0x13 keeps type's "same" bit 0x2, tint's "same" bit 0x10 and bit 0x1. Skipping
        // needs exactly 0x12. Dirty 0x12 skips; 0x14 (type changed) or 0x22 (tint changed)
        // recomposes.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // CASES turns the enum ordinal into a branch number. Only branch 2 takes the canvas
            // path, and every other value falls to the drawable path in default.
            int branch = ControlIconMappings.CASES[type.ordinal()];
            ModifierFactory base = ModifierFactory.INSTANCE;
            int one = 1;
            switch (branch) {
                case 2:
                    {
                        // drawn on a canvas so the icon takes the tint
                        composer.startReplaceGroup(-437392512);
                        // The canvas path uses the same 28.0 value as the drawable path, so both
                        // kinds of icon occupy the same space.
                        Modifier sized = androidx.compose.foundation.layout.d.g(base, 28.0F);
                        // This is 1 only when tint's bits read "different" (0x20 inside 0x70).
                        // That forces a fresh IconDrawLambda; otherwise the remembered lambda
                        // keeps the tint it captured, which equals the current one.
                        int tintChanged = (dirty & 0x70) != 32 ? 0 : one;
                        Object drawSlot = composer.rememberedValue();
                        // The draw lambda is also built on first composition, when the slot still
                        // holds the EMPTY marker instead of a lambda.
                        if (tintChanged != 0 || drawSlot == ComposerMarkers.EMPTY) {
                            drawSlot = new IconDrawLambda(tint);
                            composer.updateRememberedValue(drawSlot);
                        }
                        ComposeKt.canvas(sized, (UnaryCallback) drawSlot, composer, 6);
                        // end(false) closes this branch's replace group. The two branches use
                        // different group keys, so switching a type between them throws away the
                        // other branch's remembered slot.
                        composer.end(false);
                        break;
                    }
                default:
                    {
                        composer.startReplaceGroup(-435440504);
                        // Ordinals 0 to 3 each pick one drawable resource. Any other ordinal
                        // reports an unmatched case and returns at once.
                        int ordinal = type.ordinal();
                        int iconRes;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        ErrorReporter.noWhenBranchMatched();
                                        return;
                                    }
                                    iconRes = R.drawable.more_icon;
                                } else {
                                    iconRes = R.drawable.camera_icon;
                                }
                            } else {
                                iconRes = R.drawable.ideo_conference;
                            }
                        } else {
                            iconRes = R.drawable.not_mute;
                        }
                        // The drawable is drawn without a content description, and the tint
                        // argument is not passed on this path, only the painter, the 28.0 value
                        // and the icon content scale.
                        ImageHelpers.image(PainterResources.painterResource(iconRes, composer), null,
                                androidx.compose.foundation.layout.d.g(base, 28.0F), null, ContentScales.iconScale,
                                0.0F, composer, 25008, 104);
                        composer.end(false);
                        break;
                    }
            }
        }
        // When endRestartGroup returns a scope, the restarter stored in it lets the composer
        // re-run only this function with the same type, tint and the caller's original changed
        // bits.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ControlIconRestarter(type, tint, changed, 1);
        }
    }

    /**
     * Lays out one control cell: a centred column holding a clickable box with the icon, an 8.0
     * spacer and a 12 sp label. Icon and label both take a fixed highlight colour when highlighted
     * is true and the default colour otherwise. Bit slots are type 0x6, label 0x30, modifier
     * 0x180, highlighted 0xc00 and onClick 0x6000. Bit 0x8 of defaults means the caller omitted
     * highlighted.
     */
    public static final void drawControlButton(ControlType type, String label, Modifier modifier, boolean highlighted,
            ActionCallback onClick, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(48748424);
        int dirty;
        // The next four checks fill each parameter's slot only when the caller left it at zero,
        // asking the composer for equality (changed for objects, changedBoolean for the flag,
        // changedInstance for the callback).
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(type.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // When defaults has bit 0x8, highlighted was not supplied. Its slot is filled with 0xc00
        // without asking the composer, and the value is forced to false before use. drawControlBar
        // relies on this for the snapshot and rotate cells.
        int highlightDefaulted = defaults & 8;
        if (highlightDefaulted != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(highlighted) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 16384 : 8192;
        }
        // Mask 0x2493 keeps the "same" bit of all five parameters (0x2, 0x10, 0x80, 0x400, 0x2000)
        // plus bit 0x1. The body is skipped only when dirty reads exactly 0x2492 (9362) and the
        // composer allows skipping.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (highlightDefaulted != 0) {
                highlighted = false;
            }
            HorizontalAlignment horizontal = Alignments.centerHorizontally;
            // The column centres its children both ways. The 48 passed here is a fixed flag set
            // for the two alignment arguments, not derived from dirty.
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.centered, horizontal, composer, 48);
            int keyHash = composer.compoundKeyHash;
            // Node emission order: read the key hash and locals, materialize the modifier, create
            // or reuse the node, then push policy, locals, key hash and modifier into it. The same
            // order repeats for every layout node in this class, and each node must be closed by
            // one matching end(true) or endNode.
            LocalMap locals = composer.localMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            composer.startReusableNode();
            // While inserting, which is true during the first composition at this position, a new
            // node is created from the factory. Later compositions reuse the node already in the
            // tree.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setPolicy;
            Updaters.set(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            Updaters.set(composer, setLocals, locals);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            // The key hash is written on insertion or when it differs from the remembered one, so
            // an unchanged node is not updated on every recomposition.
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.setModifier;
            Updaters.set(composer, setModifier, materialized);
            ModifierFactory base = ModifierFactory.INSTANCE;
            // The click handler goes only on the inner box around the icon. The label below sits
            // outside that box, so tapping the label does not run onClick.
            Modifier clickable = androidx.compose.foundation.a.f(base, false, null, onClick, 7);
            MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.topStart, false);
            int boxKeyHash = composer.compoundKeyHash;
            LocalMap boxLocals = composer.localMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, clickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setPolicy, boxPolicy);
            Updaters.set(composer, setLocals, boxLocals);
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), boxKeyHash)) {
                ComposeSupport.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, boxModifier);
            // Only type's bits (dirty & 0xe) are forwarded. Tint's slot is left at zero, so
            // drawControlIcon asks the composer whether the colour chosen here differs from last
            // time.
            drawControlIcon(type, highlighted ? ComposeKt.color(4294921551L) : ColorValue.defaultColor, composer,
                    dirty & 0xe);
            // Closes the icon box before the spacer and label, so those two become siblings of the
            // box inside the column rather than its children.
            composer.end(true);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(base, 8.0F));
            // dirty >> 3 & 0xe moves label's bits from slot 0x30 into the text call's first slot.
            // For example, a known-same label 0x10 becomes 0x2, so drawText can skip on the text.
            // 0xc00 fills in the fixed font size argument.
            TextComposables.drawText(label, null, highlighted ? ComposeKt.color(4294921551L) : ColorValue.defaultColor,
                    TextUnits.sp(12), null, 0L, null, 0L, 0, false, 1, 0, null, composer, dirty >> 3 & 0xe | 0xc00,
                    3072, 122866);
            // Closes the outer column opened at the start of the else branch.
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restarter captures the original changed and defaults, so a restart re-evaluates
            // the same default rule for highlighted.
            restartScope.updateBlock = new ControlButtonRestarter(type, label, modifier, highlighted, onClick, changed,
                    defaults);
        }
    }

    /**
     * Lays out a row of four equal-weight buttons spaced 12.0 apart: mute, stop video, snapshot
     * and rotate. Bit slots are modifier 0x6, muted 0x30, videoStopped 0x180, landscape 0xc00,
     * onMute 0x6000, onStopVideo 0x30000, onSnapshot 0x180000 and onRotate 0xc00000. Unlike the
     * button, every parameter is compared through the composer, whatever the caller put in
     * changed.
     */
    public static final void drawControlBar(Modifier modifier, boolean muted, boolean videoStopped, boolean landscape,
            ActionCallback onMute, ActionCallback onStopVideo, ActionCallback onSnapshot, ActionCallback onRotate,
            Composer composer, int changed) {
        composer.startRestartGroup(-2031042598);
        int flags = changed | (composer.changed(modifier) ? 4 : 2) | (composer.changedBoolean(muted) ? 32 : 16)
                | (composer.changedBoolean(videoStopped) ? 256 : 128) | (composer.changedBoolean(landscape) ? 2048 : 1024)
                | (composer.changedInstance(onMute) ? 16384 : 8192)
                | (composer.changedInstance(onStopVideo) ? 131072 : 65536);
        ActionCallback snapshotAction = onSnapshot;
        int withSnapshot = flags | (composer.changedInstance(onSnapshot) ? 1048576 : 524288);
        ActionCallback rotateAction = onRotate;
        int dirty = withSnapshot | (composer.changedInstance(onRotate) ? 8388608 : 4194304);
        // Mask 0x492493 keeps the eight "same" bits plus bit 0x1. Skipping needs exactly 0x492492
        // (4793490), meaning all eight parameters were reported equal.
        if ((0x492493 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The 54 is a fixed flag set for the arrangement and alignment arguments, which are
            // built here and never change between compositions.
            RowPolicy rowPolicy = Rows.rowPolicy(new SpacedArrangement(12.0F), Alignments.controlRowAlignment, composer,
                    54);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.localMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, UiNodeSetters.setPolicy, rowPolicy);
            Updaters.set(composer, UiNodeSetters.setLocals, locals);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updaters.set(composer, UiNodeSetters.setModifier, materialized);
            // Each cell gets its own equal-weight modifier, so the four cells split the row width
            // evenly.
            Modifier muteWeight = RowWeights.equalWeight();
            // The label is picked from the flag, with one string when muted and another when not.
            // The stop-video label below and the rotate label in the loop follow the same pattern.
            String muteLabel = muted ? "\u5df2\u9759\u97f3" : "\u9759\u97f3";
            // Moves bar bits into button slots. onMute's 0xe000 already lines up with the button's
            // onClick slot. muted's 0x70 shifted left 6 lands on highlighted's 0x1c00. The 6 marks
            // type as a fixed constant. Example: muted reported different (0x20) becomes 0x800.
            // Label and modifier slots stay zero, so the button asks the composer about them.
            int muteFlags = dirty & 0xe000 | (dirty << 6 & 0x1c00 | 6);
            drawControlButton(ControlType.Mute, muteLabel, muteWeight, muted, onMute, composer, muteFlags, 0);
            Modifier videoWeight = RowWeights.equalWeight();
            String videoLabel = videoStopped ? "\u5df2\u505c\u89c6\u9891" : "\u505c\u6b62\u89c6\u9891";
            // For video, videoStopped's 0x380 shifted left 3 lands on 0x1c00, and onStopVideo's
            // 0x70000 shifted right 3 lands on 0xe000. Example: 0x100 (videoStopped different)
            // becomes 0x800, and 0x20000 becomes 0x4000.
            drawControlButton(ControlType.StopVideo, videoLabel, videoWeight, videoStopped, onStopVideo, composer,
                    dirty << 3 & 0x1c00 | 6 | dirty >> 3 & 0xe000, 0);
            // The snapshot and rotate cells share one replace group and come from a two-element
            // list. The loop body therefore runs twice in the same order on every composition,
            // which keeps the slot layout stable.
            composer.startReplaceGroup(494794934);
            Pair snapshotEntry = new Pair(ControlType.Snapshot, "\u4e00\u952e\u622a\u56fe");
            // The rotate label depends on the current landscape flag, so it flips each time the
            // configuration orientation changes.
            String rotateLabel = landscape ? "\u7ad6\u5c4f" : "\u6a2a\u5c4f";
            for (Pair entry : (List<Pair>) ListsKt.listOf(new Pair[]{snapshotEntry,
                    new Pair(ControlType.Rotate, rotateLabel)})) {
                ControlType entryType = (ControlType) entry.first;
                String entryLabel = (String) entry.second;
                Modifier entryWeight = RowWeights.equalWeight();
                int ordinal = entryType.ordinal();
                ActionCallback entryAction;
                // Ordinal 2 gets onSnapshot and ordinal 3 gets onRotate. Any other ordinal gets a
                // remembered no-op built once. Each case opens a replace group with its own key,
                // so the remembered slot exists only in the fallback case.
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        composer.startReplaceGroup(1101124969);
                        Object noopSlot = composer.rememberedValue();
                        if (noopSlot == ComposerMarkers.EMPTY) {
                            noopSlot = new MeetingLambdas(11);
                            composer.updateRememberedValue(noopSlot);
                        }
                        entryAction = (ActionCallback) noopSlot;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(866802788);
                        composer.end(false);
                        entryAction = rotateAction;
                    }
                } else {
                    composer.startReplaceGroup(866800742);
                    composer.end(false);
                    entryAction = snapshotAction;
                }
                // changed 0 makes the button compare every parameter itself. defaults 8 marks
                // highlighted as omitted, so these two cells never show the highlight colour.
                drawControlButton(entryType, entryLabel, entryWeight, false, entryAction, composer, 0, 8);
            }
            composer.end(false);
            // end(false) closes the loop's replace group and end(true) closes the row node.
            // Reversing them would unbalance the composer's group stack.
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ControlBarRestarter(modifier, muted, videoStopped, landscape, onMute,
                    onStopVideo, onSnapshot, onRotate, changed);
        }
    }

    /**
     * Lays out the title bar as a space-between row. The weighted left part holds the title (18
     * sp, medium weight), a 6.0 spacer and a faded copy label, and the whole part is clickable to
     * run onCopy. After a 14.0 spacer comes the end-meeting label, clickable to run onEnd. Bit
     * slots are title 0x6, onCopy 0x30, onEnd 0x180 and modifier 0xc00, and skipping needs 0x492
     * under mask 0x493.
     */
    public static final void drawEndMeetingBar(String title, ActionCallback onCopy, ActionCallback onEnd,
            Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1093741138);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onCopy) ? 32 : 16)
                | (composer.changedInstance(onEnd) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The caller's modifier comes first, so its placement and padding apply before the
            // fixed chain appended here.
            Modifier barModifier = modifier.then(androidx.compose.foundation.layout.d.a);
            ComposeConstant spaceBetween = Arrangements.spaceBetween;
            VerticalAlignment vertical = Alignments.titleRowAlignment;
            RowPolicy rowPolicy = Rows.rowPolicy(spaceBetween, vertical, composer, 54);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.localMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, barModifier);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setPolicy;
            Updaters.set(composer, setPolicy, rowPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            Updaters.set(composer, setLocals, locals);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.setModifier;
            Updaters.set(composer, setModifier, materialized);
            // Weight 1.0 with fill false lets the title part take the leftover width without
            // forcing it, leaving room for the end label on the right.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, false);
            // The copy area's interaction source is read from the next slot. On first composition
            // the EMPTY marker sends the call to newInteractionSource instead.
            Object sourceSlot = composer.rememberedValue();
            ComposeConstant empty = ComposerMarkers.EMPTY;
            Modifier copyArea = androidx.compose.foundation.a.e(element, (InteractionSource) (sourceSlot == empty
                    ? ComposeSupport.newInteractionSource(composer) : sourceSlot), null, false, null, onCopy, 28);
            RowPolicy titlePolicy = Rows.rowPolicy(Arrangements.start, vertical, composer, 48);
            int titleKeyHash = composer.compoundKeyHash;
            LocalMap titleLocals = composer.localMap();
            Modifier titleModifier = ModifierMaterializer.materialize(composer, copyArea);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setPolicy, titlePolicy);
            Updaters.set(composer, setLocals, titleLocals);
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), titleKeyHash)) {
                ComposeSupport.applyKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, titleModifier);
            long textColor = ColorValue.defaultColor;
            long titleSize = TextUnits.sp(18);
            FontWeights medium = FontWeights.medium;
            // The title text gets the title's own bits (dirty & 0xe) plus fixed bits for the other
            // arguments, so it can skip when only a callback changed.
            TextComposables.drawText(title, new LayoutWeightElement(1.0F, false), textColor, titleSize, medium, 0L, null,
                    0L, 2, false, 1, 0, null, composer, dirty & 0xe | 0x30d80, 3120, 120784);
            ModifierFactory base = ModifierFactory.INSTANCE;
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.j(base, 6.0F));
            // The copy label reuses the title colour at 0.72 alpha and 13 sp. It has no click
            // handler of its own; taps reach onCopy through the surrounding area.
            TextComposables.drawText("\u590d\u5236", null, ColorValue.withAlpha(textColor, 0.72F), TextUnits.sp(13),
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
            // Closes the inner title row, so the next spacer and the end label are children of the
            // outer row.
            composer.end(true);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.j(base, 14.0F));
            long endColor = ColorValue.endColor;
            long endSize = TextUnits.sp(17);
            Object endSourceSlot = composer.rememberedValue();
            // The end label carries its own clickable. Its interaction source is resolved from the
            // next slot in the same way as the copy area's, so these two reads must stay in this
            // order.
            TextComposables.drawText("\u7ed3\u675f\u4f1a\u8bae",
                    androidx.compose.foundation.a.e(base, (InteractionSource) (endSourceSlot == empty
                            ? ComposeSupport.newInteractionSource(composer) : endSourceSlot), null, false, null, onEnd,
                            28),
                    endColor, endSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131056);
            // Closes the outer row node.
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restarter receives the original changed value, not dirty, so a restart
            // recomputes all four slots.
            restartScope.updateBlock = new EndBarRestarter(title, onCopy, onEnd, modifier, changed, 3);
        }
    }

    /**
     * Fills the given modifier with the surface colour on a rectangle and centres a column holding
     * a 40.0 circular progress indicator of stroke 3.0, a 16.0 spacer and a 15 sp status text.
     * Only modifier is a parameter and it is never compared here. Skipping depends entirely on the
     * caller: drawVideoMeetingScreen passes 54 (0x36), and 0x36 & 0x13 is 0x12, so it can skip.
     */
    public static final void drawConnectingIndicator(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(536496076);
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier background = androidx.compose.foundation.a.b(modifier, ColorValue.surfaceColor,
                    CommonKt.rectangleShape);
            MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.center, false);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.localMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, background);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setPolicy;
            Updaters.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            Updaters.set(composer, setLocals, locals);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.setModifier;
            Updaters.set(composer, setModifier, materialized);
            HorizontalAlignment horizontal = Alignments.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.centered, horizontal, composer, 48);
            int columnKeyHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.localMap();
            // The inner column gets the bare base modifier. The outer box centres it, and the
            // column centres its own children horizontally.
            ModifierFactory base = ModifierFactory.INSTANCE;
            Modifier columnModifier = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setPolicy, columnPolicy);
            Updaters.set(composer, setLocals, columnLocals);
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeSupport.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, columnModifier);
            long white = ColorValue.defaultColor;
            ProgressIndicators.circular(androidx.compose.foundation.layout.d.g(base, 40.0F), white, 3.0F, 0L, 0,
                    composer, 438, 24);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(base, 16.0F));
            TextComposables.drawText("\u6b63\u5728\u8fde\u63a5...", null, ComposeKt.color(4289639356L),
                    TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
            // Two end(true) calls close the column and then the outer box, in that order.
            composer.end(true);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ConnectingRestarter(modifier, changed, 4);
        }
    }

    /**
     * Composes the whole meeting screen from the view model and local remembered state. Only
     * viewModel (slot 0x6), landscapeDefault (0x30) and onBack (0xc00) are compared here.
     * Modifier's "same" bit 0x80 can only come from the caller's changed, so skipping under mask
     * 0x493 needs the caller to assert that the modifier is unchanged.
     */
    public static final void drawVideoMeetingScreen(MeetingViewModel viewModel, boolean landscapeDefault,
            Modifier modifier, ActionCallback onBack, Composer composer, int changed) {
        MutationPolicy policy = MutationPolicy.structural;
        // These view model fields are read before the restart group opens and are used throughout
        // the body.
        MutableValue rtspEnabled = viewModel.rtspEnabled;
        MutableValue rtspHost = viewModel.rtspHost;
        RoomSession session = viewModel.session;
        boolean startMode = viewModel.startMode;
        Alignment bottomCenter = Alignments.bottomCenter;
        composer.startRestartGroup(2102755411);
        ParentContext parent = composer.parentContext;
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2)
                | (composer.changedBoolean(landscapeDefault) ? 32 : 16)
                | (composer.changedInstance(onBack) ? 2048 : 1024);
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String roomId = viewModel.roomId;
            String userId = viewModel.userId;
            MeetingMode mode = viewModel.mode;
            // The context, view and configuration come from composition locals. In configuration,
            // orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, so landscape reflects
            // the current device orientation rather than landscapeDefault.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // findActivity returns null when no Activity is reachable through wrapper contexts.
            // The orientation effect, the disposer and the rotate action receive that value
            // unchanged.
            Activity activity = findActivity(context);
            ClipboardService clipboard = (ClipboardService) composer.consume(CompositionLocals.clipboard);
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.a);
            boolean landscape = configuration.orientation == 2;
            // Every remembered value below comes from the next slot in order, so the sequence of
            // rememberedValue calls must be identical on every composition. Adding, removing or
            // making one of them conditional shifts all later slots and hands out wrong objects.
            Object scopeSlot = composer.rememberedValue();
            ComposeConstant empty = ComposerMarkers.EMPTY;
            if (scopeSlot == empty) {
                // The coroutine scope is created once on first composition and kept in a holder.
                // The mute and video toggle actions launch their work in this scope.
                CoroutineScopeHandle created = Effects.createScope(composer);
                ScopeHolder holder = new ScopeHolder(created);
                composer.updateRememberedValue(holder);
                scopeSlot = holder;
            }
            CoroutineScopeHandle scope = ((ScopeHolder) scopeSlot).scope;
            Object controllerSlot = composer.rememberedValue();
            if (controllerSlot == empty) {
                // A single ScreenshotController lives for the whole composition. The track
                // disposer, frame watcher, playback effect, connection check and snapshot code all
                // share it.
                controllerSlot = new ScreenshotController();
                composer.updateRememberedValue(controllerSlot);
            }
            ScreenshotController controller = (ScreenshotController) controllerSlot;
            String hostText = (String) rtspHost.getValue();
            boolean rtspOn = (Boolean) rtspEnabled.getValue();
            boolean hostChanged = composer.changed(hostText);
            boolean urlKeysChanged = composer.changedBoolean(rtspOn) | hostChanged;
            Object urlSlot = composer.rememberedValue();
            if (urlKeysChanged || urlSlot == empty) {
                if ((Boolean) rtspEnabled.getValue()) {
                    String trimmedHost = Texts.trim((String) rtspHost.getValue()).toString();
                    if (Texts.isBlank(trimmedHost)) {
                        trimmedHost = null;
                    }
                    if (trimmedHost != null) {
                        urlSlot = StringConcat.concat("rtsp://", trimmedHost, "/live");
                    } else {
                        urlSlot = null;
                    }
                } else {
                    urlSlot = null;
                }
                composer.updateRememberedValue(urlSlot);
            }
            String rtspUrl = (String) urlSlot;
            // Ten local states are created once here: three permission flags at false, playback at
            // Idle, leaving at false, useRtsp at true, toast text at null, toast serial at 0,
            // capturing at false and capture target at null.
            Object askedSlot = composer.rememberedValue();
            if (askedSlot == empty) {
                askedSlot = StateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(askedSlot);
            }
            AnimatedValue permissionAsked = (AnimatedValue) askedSlot;
            Object grantedSlot = composer.rememberedValue();
            if (grantedSlot == empty) {
                grantedSlot = StateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(grantedSlot);
            }
            AnimatedValue permissionGranted = (AnimatedValue) grantedSlot;
            Object readySlot = composer.rememberedValue();
            if (readySlot == empty) {
                readySlot = StateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(readySlot);
            }
            AnimatedValue permissionsReady = (AnimatedValue) readySlot;
            Object playbackSlot = composer.rememberedValue();
            if (playbackSlot == empty) {
                playbackSlot = StateFactory.create(PlaybackState.Idle, policy);
                composer.updateRememberedValue(playbackSlot);
            }
            AnimatedValue playbackState = (AnimatedValue) playbackSlot;
            Object leavingSlot = composer.rememberedValue();
            if (leavingSlot == empty) {
                leavingSlot = StateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(leavingSlot);
            }
            AnimatedValue leaving = (AnimatedValue) leavingSlot;
            Object useRtspSlot = composer.rememberedValue();
            if (useRtspSlot == empty) {
                useRtspSlot = StateFactory.create(Boolean.TRUE, policy);
                composer.updateRememberedValue(useRtspSlot);
            }
            AnimatedValue useRtsp = (AnimatedValue) useRtspSlot;
            Object messageSlot = composer.rememberedValue();
            if (messageSlot == empty) {
                MutableValue created = StateFactory.create(null, policy);
                composer.updateRememberedValue(created);
                messageSlot = created;
            }
            AnimatedValue toastMessage = (AnimatedValue) messageSlot;
            Object serialSlot = composer.rememberedValue();
            if (serialSlot == empty) {
                serialSlot = StateFactory.create(0, policy);
                composer.updateRememberedValue(serialSlot);
            }
            AnimatedValue toastSerial = (AnimatedValue) serialSlot;
            Object capturingSlot = composer.rememberedValue();
            if (capturingSlot == empty) {
                capturingSlot = StateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(capturingSlot);
            }
            AnimatedValue capturing = (AnimatedValue) capturingSlot;
            Object targetSlot = composer.rememberedValue();
            if (targetSlot == empty) {
                targetSlot = StateFactory.create(null, policy);
                composer.updateRememberedValue(targetSlot);
            }
            AnimatedValue captureTarget = (AnimatedValue) targetSlot;
            Object[] noKeys = new Object[0];
            Object rotatedInitSlot = composer.rememberedValue();
            if (rotatedInitSlot == empty) {
                rotatedInitSlot = new MeetingLambdas(14);
                composer.updateRememberedValue(rotatedInitSlot);
            }
            ActionCallback rotatedInit = (ActionCallback) rotatedInitSlot;
            // rotated is saved with no keys, so it is restored across recreation and never reset
            // by input changes. joined is keyed on room id, user id and mode, so a different
            // meeting restarts it from its initial value.
            Object[] meetingKeys = new Object[3];
            meetingKeys[0] = roomId;
            meetingKeys[1] = userId;
            meetingKeys[2] = mode;
            AnimatedValue rotated = (AnimatedValue) Remembering.rememberSaveable(noKeys, null, rotatedInit, composer, 0,
                    6);
            Object joinedInitSlot = composer.rememberedValue();
            if (joinedInitSlot == empty) {
                joinedInitSlot = new MeetingLambdas(15);
                composer.updateRememberedValue(joinedInitSlot);
            }
            AnimatedValue joined = (AnimatedValue) Remembering.rememberSaveable(meetingKeys, null,
                    (ActionCallback) joinedInitSlot, composer, 3072, 6);
            // The capture result handler is rebuilt when the controller, view or context instance
            // changes. It writes into the capture target, toast text, toast serial and capturing
            // states.
            ResultContract captureContract = new ResultContract(1);
            boolean captureKeysChanged = composer.changedInstance(controller) | composer.changedInstance(view)
                    | composer.changedInstance(context);
            Object captureHandlerSlot = composer.rememberedValue();
            if (captureKeysChanged || captureHandlerSlot == empty) {
                captureHandlerSlot = new SnapshotResultHandler(controller, context, captureTarget, view, toastMessage,
                        toastSerial, capturing);
                composer.updateRememberedValue(captureHandlerSlot);
            }
            ResultLauncher captureLauncher = ComposeKt.rememberLauncher(captureContract,
                    (UnaryCallback) captureHandlerSlot, composer, 0);
            // The permission result handler is built once and touches only the three permission
            // states.
            ResultContract permissionContract = new ResultContract(0);
            Object permissionHandlerSlot = composer.rememberedValue();
            if (permissionHandlerSlot == empty) {
                permissionHandlerSlot = new PermissionResultHandler(permissionAsked, permissionGranted,
                        permissionsReady, 3);
                composer.updateRememberedValue(permissionHandlerSlot);
            }
            ResultLauncher permissionLauncher = ComposeKt.rememberLauncher(permissionContract,
                    (UnaryCallback) permissionHandlerSlot, composer, 48);
            boolean permissionKeysChanged = composer.changedInstance(context)
                    | composer.changedInstance(permissionLauncher);
            Object permissionEffectSlot = composer.rememberedValue();
            if (permissionKeysChanged || permissionEffectSlot == empty) {
                // The permission effect lambda is rebuilt for a new context or launcher, but the
                // effect itself is keyed on Unit below.
                permissionEffectSlot = new MeetingTaskLambda(context, permissionLauncher, permissionAsked,
                        permissionGranted, permissionsReady, null, 2);
                composer.updateRememberedValue(permissionEffectSlot);
            }
            // Keyed on Unit, the permission effect starts once when the screen enters composition
            // and is not restarted by later recompositions.
            Effects.launchedEffect(composer, (BinaryInvoker) permissionEffectSlot, UnitValue.INSTANCE);
            // getClass on each Boolean throws NullPointerException if a state holds null, before
            // the value is used as an effect key.
            Boolean readyValue = (Boolean) permissionsReady.getValue();
            readyValue.getClass();
            Boolean joinedValue = (Boolean) joined.getValue();
            joinedValue.getClass();
            // The join lambda is rebuilt when the joined state object or the view model changes,
            // and it receives the three permission states together with joined.
            boolean joinKeysChanged = composer.changed(joined) | composer.changedInstance(viewModel);
            Object joinEffectSlot = composer.rememberedValue();
            if (joinKeysChanged || joinEffectSlot == empty) {
                joinEffectSlot = new MeetingTaskLambda(viewModel, permissionsReady, joined, permissionAsked,
                        permissionGranted, null, 3);
                composer.updateRememberedValue(joinEffectSlot);
            }
            // The join effect restarts whenever permissionsReady or joined changes value. For
            // example, readiness flipping from false to true after the permission result starts it
            // again with the new pair.
            Effects.launchedEffect2(readyValue, joinedValue, (BinaryInvoker) joinEffectSlot, composer);
            // The toast effect is keyed on the serial rather than the text, so showing the same
            // message twice still restarts it. setStatusMessage raises the serial on every call,
            // for example from 4 to 5.
            Integer serial = ((Number) toastSerial.getValue()).intValue();
            Object timerSlot = composer.rememberedValue();
            if (timerSlot == empty) {
                timerSlot = new MultiActionCoroutine(toastSerial, toastMessage, null, 8);
                composer.updateRememberedValue(timerSlot);
            }
            Effects.launchedEffect(composer, (BinaryInvoker) timerSlot, serial);
            Boolean landscapeKey = landscapeDefault;
            Boolean rotatedValue = (Boolean) rotated.getValue();
            // The orientation lambda is rebuilt when the activity or the rotated state object
            // changes, or when landscapeDefault's bits read "different" (dirty & 0x70 equals 32).
            boolean orientationKeysChanged = composer.changedInstance(activity) | composer.changed(rotated);
            int landscapeFlags = dirty & 0x70;
            boolean orientationChanged = orientationKeysChanged | landscapeFlags == 32;
            Object orientationSlot = composer.rememberedValue();
            if (orientationChanged || orientationSlot == empty) {
                orientationSlot = new OrientationEffect(activity, landscapeDefault, rotated, null);
                composer.updateRememberedValue(orientationSlot);
            }
            BinaryInvoker orientationEffect = (BinaryInvoker) orientationSlot;
            // The LaunchedTask runs the orientation lambda in the parent composition's coroutine
            // context. It is recreated when the activity, landscapeDefault or the rotated value
            // changes.
            EffectContext effectContext = parent.coroutineContext();
            boolean taskKeysChanged = composer.changed(activity) | composer.changed(landscapeKey)
                    | composer.changed(rotatedValue);
            Object orientationTaskSlot = composer.rememberedValue();
            if (taskKeysChanged || orientationTaskSlot == empty) {
                orientationTaskSlot = new LaunchedTask(effectContext, orientationEffect);
                composer.updateRememberedValue(orientationTaskSlot);
            }
            LaunchedTask orientationTask = (LaunchedTask) orientationTaskSlot;
            // The disposable effect is keyed on the activity, so its dispose step runs when the
            // activity instance changes or the screen leaves composition.
            boolean activityChanged = composer.changedInstance(activity);
            Object disposerSlot = composer.rememberedValue();
            if (activityChanged || disposerSlot == empty) {
                disposerSlot = new ActivityDisposer(6, activity);
                composer.updateRememberedValue(disposerSlot);
            }
            Effects.disposableEffect(activity, (UnaryCallback) disposerSlot, composer);
            // This effect watches the meeting-ended and disconnected flags and restarts whenever
            // either changes. It receives onBack and the leaving guard.
            Boolean endedValue = (Boolean) viewModel.meetingEndedState.getValue();
            endedValue.getClass();
            Boolean disconnectedValue = (Boolean) viewModel.disconnectedState.getValue();
            disconnectedValue.getClass();
            boolean viewModelChanged = composer.changedInstance(viewModel);
            // backFlags equal to 2048 means onBack's bits read "different". The end-watch lambda
            // and the end action below are then rebuilt with the new callback.
            int backFlags = dirty & 0x1c00;
            boolean endKeysChanged = viewModelChanged | backFlags == 2048;
            Object endWatchSlot = composer.rememberedValue();
            if (endKeysChanged || endWatchSlot == empty) {
                endWatchSlot = new RoomSessionLambda(viewModel, onBack, leaving, null, 6);
                composer.updateRememberedValue(endWatchSlot);
            }
            Effects.launchedEffect2(endedValue, disconnectedValue, (Function2) endWatchSlot, composer);
            // In start mode only the view model's remote track is used. Otherwise a null there
            // falls back to the session's remote track.
            MutableValue remoteTrackState = viewModel.remoteVideoTrack;
            VideoTrack displayTrack;
            if (startMode) {
                displayTrack = (VideoTrack) remoteTrackState.getValue();
            } else {
                displayTrack = (VideoTrack) remoteTrackState.getValue();
                if (displayTrack == null) {
                    displayTrack = (VideoTrack) session.tracks.remoteTrack.getValue();
                }
            }
            // The track disposer is keyed on the displayed track and the controller, so replacing
            // either disposes the previous effect before a new one starts.
            boolean trackKeysChanged = composer.changedInstance(controller) | composer.changedInstance(displayTrack);
            Object trackDisposerSlot = composer.rememberedValue();
            if (trackKeysChanged || trackDisposerSlot == empty) {
                trackDisposerSlot = new DispatchingAction(controller, 5, displayTrack);
                composer.updateRememberedValue(trackDisposerSlot);
            }
            Effects.disposableEffect2(displayTrack, controller, (UnaryFunction) trackDisposerSlot, composer);
            boolean rtspAvailable;
            // RTSP is available only in start mode with a non-null URL, and shown only while
            // useRtsp is still true. Example: start mode, URL set, useRtsp false gives
            // rtspAvailable true but showRtsp 0, so the LiveKit track path is used.
            if (startMode && rtspUrl != null) {
                rtspAvailable = true;
            } else {
                rtspAvailable = false;
            }
            int showRtsp;
            if (rtspAvailable && (Boolean) useRtsp.getValue()) {
                showRtsp = 1;
            } else {
                showRtsp = 0;
            }
            // Width 110.0 and height 160.0 for the local preview window placed at the top end.
            long pipSize = DimenKt.dpSize(110.0F, 160.0F);
            // frameShown is recreated as false whenever the displayed track's sid changes,
            // including a change to or from null, so each new track starts as not yet shown.
            boolean sidChanged = composer.changed(displayTrack != null ? displayTrack.getSid() : null);
            Object frameShownSlot = composer.rememberedValue();
            if (sidChanged || frameShownSlot == empty) {
                frameShownSlot = StateFactory.create(Boolean.FALSE, policy);
                composer.updateRememberedValue(frameShownSlot);
            }
            ReadableValue frameShown = (AnimatedValue) frameShownSlot;
            String trackSid = displayTrack != null ? displayTrack.getSid() : null;
            boolean frameKeysChanged = composer.changedInstance(displayTrack) | composer.changedInstance(controller)
                    | composer.changed(frameShown);
            Object frameWatchSlot = composer.rememberedValue();
            if (frameKeysChanged || frameWatchSlot == empty) {
                // FrameWatchEffect receives the track, the controller and the frameShown state. It
                // restarts when the track sid changes.
                frameWatchSlot = new FrameWatchEffect(displayTrack, controller, frameShown, null, 23);
                composer.updateRememberedValue(frameWatchSlot);
            }
            Effects.launchedEffect(composer, (BinaryInvoker) frameWatchSlot, trackSid);
            boolean urlChanged = composer.changed(rtspUrl);
            Object resetSlot = composer.rememberedValue();
            if (urlChanged || resetSlot == empty) {
                // The RTSP reset effect receives the URL and useRtsp and restarts each time the
                // URL changes, including to null.
                resetSlot = new RtspResetEffect(rtspUrl, useRtsp, null, 1);
                composer.updateRememberedValue(resetSlot);
            }
            Effects.launchedEffect(composer, (BinaryInvoker) resetSlot, rtspUrl);
            String keySid = displayTrack != null ? displayTrack.getSid() : null;
            // The playback task is keyed on four values: track sid, rtspAvailable, frameShown and
            // playbackState. A change in any of them replaces the LaunchedTask, which runs in the
            // parent composition's coroutine context.
            Object[] playbackKeys = new Object[4];
            playbackKeys[0] = keySid;
            playbackKeys[1] = rtspAvailable;
            (playbackKeys[2] = (Boolean) frameShown.getValue()).getClass();
            playbackKeys[3] = (PlaybackState) playbackState.getValue();
            // The playback lambda itself is rebuilt only on a change of rtspAvailable, view model,
            // track or controller. The useRtsp and playback states it receives are stable state
            // objects.
            boolean playbackKeysChanged = composer.changedBoolean(rtspAvailable) | composer.changedInstance(viewModel)
                    | composer.changedInstance(displayTrack) | composer.changedInstance(controller);
            Object playbackEffectSlot = composer.rememberedValue();
            if (playbackKeysChanged || playbackEffectSlot == empty) {
                PlaybackEffect created = new PlaybackEffect(rtspAvailable, viewModel, displayTrack, controller, useRtsp,
                        playbackState, null);
                composer.updateRememberedValue(created);
                playbackEffectSlot = created;
            }
            BinaryInvoker playbackEffect = (BinaryInvoker) playbackEffectSlot;
            EffectContext playbackContext = parent.coroutineContext();
            // Each key is compared in turn. With |= every comparison runs even after one has
            // reported a change, so the number of slots used stays fixed at four.
            Object[] copiedKeys = Arrays.copyOf(playbackKeys, 4);
            boolean anyKeyChanged = false;
            for (Object key : copiedKeys) {
                anyKeyChanged |= composer.changed(key);
            }
            Object playbackTaskSlot = composer.rememberedValue();
            // The new task is stored only in the slot. A recreated task replaces the old
            // remembered one.
            if (anyKeyChanged || playbackTaskSlot == empty) {
                composer.updateRememberedValue(new LaunchedTask(playbackContext, playbackEffect));
            }
            // In start mode the small preview shows the session's local track; otherwise it shows
            // the camera's track. Either may be null, which leads to the blank placeholder.
            VideoTrack localTrack = startMode ? (VideoTrack) session.tracks.localTrack.getValue()
                    : session.camera.track();
            ConnectionState connected = ConnectionState.Connected;
            ConnectionState connectionState;
            // Connected when showing a LiveKit track whose sid the controller reports as having a
            // frame, or when showing RTSP while playback is Playing. Example: RTSP shown and
            // playback Idle gives Connecting, so the control bar stays hidden.
            if (showRtsp == 0 && displayTrack != null && controller.hasFrame(displayTrack.getSid())
                    || showRtsp != 0 && (PlaybackState) playbackState.getValue() == PlaybackState.Playing) {
                connectionState = connected;
            } else {
                connectionState = ConnectionState.Connecting;
            }
            session.status();
            if (displayTrack != null) {
                displayTrack.getSid();
            }
            if (localTrack != null) {
                localTrack.getSid();
            }
            connectionState.toString();
            String notice = (String) session.noticeText.getValue();
            String titleValue = (String) viewModel.meetingTitle.getValue();
            // A blank or empty meeting title falls back to a fixed default title.
            String title = Texts.isBlank(titleValue) ? "\u73b0\u573a\u4f1a\u8bae" : titleValue;
            Modifier filled = androidx.compose.foundation.layout.d.b(modifier);
            int colorFlags = ColorValue.flags;
            // The whole screen is first filled with the scrim colour, so gaps around aspect-fit
            // video use that colour.
            Modifier screenModifier = androidx.compose.foundation.a.c(DimenKt.scrimColor(), filled);
            Alignment topStart = Alignments.topStart;
            MeasurePolicy screenPolicy = Boxes.boxPolicy(topStart, false);
            int screenKeyHash = RuntimeHelpers.currentKeyHash(composer);
            LocalMap screenLocals = composer.currentLocalMap();
            Modifier screenMaterialized = ModifierMaterializer.materialize(composer, screenModifier);
            UiNode.companion.getClass();
            NodeFactory screenFactory = UiNodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(screenFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, UiNodeSetters.getSetPolicy(), screenPolicy);
            Updaters.set(composer, UiNodeSetters.getSetLocals(), screenLocals);
            NodeSetter screenSetKeyHash = UiNodeSetters.getSetKeyHash();
            if (composer.isInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), screenKeyHash)) {
                ComposeSupport.applyKeyHash(screenKeyHash, composer, screenKeyHash, screenSetKeyHash);
            }
            Updaters.set(composer, UiNodeSetters.getSetModifier(), screenMaterialized);
            boolean videoOff = viewModel.isVideoOff();
            ModifierFactory base = ModifierFactory.INSTANCE;
            // Exactly one main branch is composed, each in a replace group with its own key. Video
            // off wins over RTSP, RTSP wins over a LiveKit track, and the connecting indicator
            // shows otherwise. Switching branches drops the previous branch's remembered state.
            if (videoOff) {
                composer.startReplaceGroup(672254796);
                drawVideoClosedPlaceholder(0, composer);
                composer.endReplaceGroup();
            } else if (showRtsp != 0) {
                composer.startReplaceGroup(-634869075);
                // rtspUrl is non-null here: showRtsp implies rtspAvailable, which required a URL.
                rtspUrl.getClass();
                Modifier previewModifier = androidx.compose.foundation.layout.d.b(base);
                // Two setters are built once. One lets the preview write the playback state and
                // the other sets the capture target view, which saveScreenshot tries first.
                Object playbackSetterSlot = composer.rememberedValue();
                if (playbackSetterSlot == empty) {
                    playbackSetterSlot = new StateSetters(playbackState, 3);
                    composer.updateRememberedValue(playbackSetterSlot);
                }
                UnaryCallback onPlaybackState = (UnaryCallback) playbackSetterSlot;
                Object targetSetterSlot = composer.rememberedValue();
                if (targetSetterSlot == empty) {
                    targetSetterSlot = new StateSetters(captureTarget, 4);
                    composer.updateRememberedValue(targetSetterSlot);
                }
                UnaryCallback onTargetView = (UnaryCallback) targetSetterSlot;
                // Playback reaching Playing through the first setter is what flips connectionState
                // to Connected on the RTSP path.
                RtmpPreviewComposables.drawRtmpPreview(rtspUrl, previewModifier, onPlaybackState, onTargetView,
                        composer, 3504);
                composer.endReplaceGroup();
            } else if (displayTrack != null) {
                composer.startReplaceGroup(-634505941);
                Modifier videoModifier = androidx.compose.foundation.layout.d.b(base);
                MeasurePolicy videoPolicy = Boxes.boxPolicy(Alignments.center, false);
                int videoKeyHash = RuntimeHelpers.currentKeyHash(composer);
                LocalMap videoLocals = composer.currentLocalMap();
                Modifier videoMaterialized = ModifierMaterializer.materialize(composer, videoModifier);
                NodeFactory videoFactory = UiNodeSetters.getConstructor();
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(videoFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, UiNodeSetters.getSetPolicy(), videoPolicy);
                Updaters.set(composer, UiNodeSetters.getSetLocals(), videoLocals);
                NodeSetter videoSetKeyHash = UiNodeSetters.getSetKeyHash();
                if (composer.isInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), videoKeyHash)) {
                    ComposeSupport.applyKeyHash(videoKeyHash, composer, videoKeyHash, videoSetKeyHash);
                }
                Updaters.set(composer, UiNodeSetters.getSetModifier(), videoMaterialized);
                // keyed by track and orientation so the renderer is recreated on rotation
                composer.startKeyedGroup(125302708, 0, displayTrack.getSid() + "-" + (landscape ? "l" : "p"), null);
                // Remote video is scaled with SCALE_ASPECT_FIT on a surface renderer, so the whole
                // frame stays visible inside the screen.
                VideoRenderers.render(session.room(), displayTrack, null, RendererCommon.ScalingType.SCALE_ASPECT_FIT,
                        false, RendererKind.Surface, 0.0F, composer, 199680, 84);
                // end(false) closes the keyed group. endNode then closes the centred video box,
                // before the replace group ends.
                composer.end(false);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-633712093);
                drawConnectingIndicator(androidx.compose.foundation.layout.d.b(base), composer, 54);
                composer.endReplaceGroup();
            }
            Modifier overlayModifier = androidx.compose.foundation.layout.d.b(base);
            // The overlay gradient runs top to bottom with four stops: scrim at 0.34 alpha,
            // transparent, transparent, and scrim at 0.42 alpha. It darkens only the two edges
            // where the bars sit.
            ColorValue[] gradientStops = new ColorValue[4];
            gradientStops[0] = ColorValue.of(ColorValue.withAlpha(DimenKt.scrimColor(), 0.34F));
            long transparent = ColorValue.transparent;
            gradientStops[1] = ColorValue.of(transparent);
            gradientStops[2] = ColorValue.of(transparent);
            gradientStops[3] = ColorValue.of(ColorValue.withAlpha(DimenKt.scrimColor(), 0.42F));
            List gradientColors = ListsKt.listOf(gradientStops);
            long gradientStart = Offsets.of(0.0F, 0.0F);
            // An end offset at positive infinity on y stretches the gradient to the full height of
            // the box, whatever size that box has.
            long gradientEnd = Offsets.of(0.0F, Float.POSITIVE_INFINITY);
            Boxes.box(androidx.compose.foundation.a.a(overlayModifier,
                    new LinearGradientBrush(gradientStart, gradientEnd, gradientColors)), composer, 6);
            androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
            // The badge shows only while RTSP is on screen. It sits at the top start below the
            // status bar with a 16.0 and 54.0 inset, and its 999.0 corner radius gives fully round
            // ends.
            if (showRtsp != 0) {
                composer.startReplaceGroup(-632969271);
                Modifier badgeModifier = androidx.compose.foundation.layout.c.f(
                        androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.i(
                                InsetPaddings.statusBars(boxScope.a(topStart)), 16.0F, 54.0F, 0.0F, 0.0F, 12),
                                ColorValue.withAlpha(DimenKt.scrimColor(), 0.55F), RoundedShapes.rounded(999.0F)),
                        10.0F, 6.0F);
                MeasurePolicy badgePolicy = Boxes.boxPolicy(topStart, false);
                int badgeKeyHash = RuntimeHelpers.currentKeyHash(composer);
                LocalMap badgeLocals = composer.currentLocalMap();
                Modifier badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
                NodeFactory badgeFactory = UiNodeSetters.getConstructor();
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(badgeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, UiNodeSetters.getSetPolicy(), badgePolicy);
                Updaters.set(composer, UiNodeSetters.getSetLocals(), badgeLocals);
                NodeSetter badgeSetKeyHash = UiNodeSetters.getSetKeyHash();
                if (composer.isInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), badgeKeyHash)) {
                    ComposeSupport.applyKeyHash(badgeKeyHash, composer, badgeKeyHash, badgeSetKeyHash);
                }
                Updaters.set(composer, UiNodeSetters.getSetModifier(), badgeMaterialized);
                // The badge text is the host name from the view model followed by a fixed suffix.
                TextComposables.drawText((String) viewModel.hostName.getValue() + " \u7684\u753b\u9762", null,
                        ColorValue.defaultColor, TextUnits.sp(12), FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 200064, 0, 131026);
                composer.endNode();
            } else {
                // The empty branch opens a replace group as well, so the single endReplaceGroup
                // after the if closes whichever branch ran.
                composer.startReplaceGroup(-649998935);
            }
            composer.endReplaceGroup();
            // The local preview box is aligned top end below the status bar with 82.0 from the top
            // and 15.0 from the end. It is sized from the 110 by 160 pair and clipped to 12.0
            // rounded corners over a scrim background.
            Modifier pipClip = Clips.clip(androidx.compose.foundation.layout.d.c(
                    androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.c.i(
                            InsetPaddings.statusBars(boxScope.a(Alignments.topEnd)), 0.0F, 82.0F, 15.0F, 0.0F, 9),
                            DpSizes.width(pipSize)),
                    DpSizes.height(pipSize)), RoundedShapes.rounded(12.0F));
            Modifier pipModifier = androidx.compose.foundation.a.c(ColorValue.withAlpha(DimenKt.scrimColor(), 0.55F),
                    pipClip);
            MeasurePolicy pipPolicy = Boxes.boxPolicy(topStart, false);
            int pipKeyHash = RuntimeHelpers.currentKeyHash(composer);
            LocalMap pipLocals = composer.currentLocalMap();
            Modifier pipMaterialized = ModifierMaterializer.materialize(composer, pipModifier);
            NodeFactory pipFactory = UiNodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(pipFactory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, UiNodeSetters.getSetPolicy(), pipPolicy);
            Updaters.set(composer, UiNodeSetters.getSetLocals(), pipLocals);
            NodeSetter pipSetKeyHash = UiNodeSetters.getSetKeyHash();
            if (composer.isInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), pipKeyHash)) {
                ComposeSupport.applyKeyHash(pipKeyHash, composer, pipKeyHash, pipSetKeyHash);
            }
            Updaters.set(composer, UiNodeSetters.getSetModifier(), pipMaterialized);
            if (localTrack != null) {
                composer.startReplaceGroup(-660025114);
                // The local track fills its rounded window with SCALE_ASPECT_FILL on a texture
                // renderer. The boolean argument is true only when this track is the camera's own
                // track.
                VideoRenderers.render(session.room(), localTrack, androidx.compose.foundation.layout.d.b(base),
                        RendererCommon.ScalingType.SCALE_ASPECT_FILL, localTrack == session.camera.track(),
                        RendererKind.Texture, 12.0F, composer, 1772928, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-659581287);
                drawBlankPlaceholder(0, composer);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The title bar is placed top centre below the status bar. It is rebuilt with the
            // current title on each composition of this box.
            Modifier topBarModifier = androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.c.f(
                    InsetPaddings.statusBars(boxScope.a(Alignments.topCenter)), 18.0F, 12.0F), 640.0F, 1);
            // The copy action is rebuilt when the view model, room id or clipboard changes. It
            // receives the toast states so it can report its result.
            boolean copyKeysChanged = composer.changedInstance(viewModel) | composer.changed(roomId)
                    | composer.changedInstance(clipboard);
            Object copySlot = composer.rememberedValue();
            Object copyAction;
            if (!copyKeysChanged && copySlot != empty) {
                copyAction = copySlot;
            } else {
                copyAction = new CopyLinkAction(viewModel, clipboard, roomId, toastMessage, toastSerial);
                composer.updateRememberedValue(copyAction);
            }
            ActionCallback onCopy = (ActionCallback) copyAction;
            // The end action carries the leaving guard and onBack. It is rebuilt when the view
            // model changes or onBack's bits read "different".
            boolean endActionChanged = composer.changedInstance(viewModel) | backFlags == 2048;
            Object endActionSlot = composer.rememberedValue();
            if (endActionChanged || endActionSlot == empty) {
                endActionSlot = new EndMeetingAction(viewModel, onBack, leaving, 1);
                composer.updateRememberedValue(endActionSlot);
            }
            drawEndMeetingBar(title, onCopy, (ActionCallback) endActionSlot, topBarModifier, composer, 0);
            // The control bar exists only while connected. While connecting, an empty replace
            // group keeps the group structure the same.
            if (connectionState == connected) {
                composer.startReplaceGroup(-630510103);
                viewModel.isMuted();
                viewModel.isVideoOff();
                Modifier controlsModifier = androidx.compose.foundation.layout.d.k(
                        androidx.compose.foundation.layout.c.f(InsetPaddings.navigationBars(boxScope.a(bottomCenter)
                                .then(androidx.compose.foundation.layout.d.a)), 10.0F, 18.0F), 640.0F, 1);
                // The muted and video-off flags are read from the view model on each composition
                // and passed down as plain booleans.
                boolean mutedNow = viewModel.isMuted();
                boolean videoOffNow = viewModel.isVideoOff();
                // Both toggles capture the remembered scope and the view model; the integer 0 or 1
                // picks the mute or video variant.
                boolean muteKeysChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                Object muteSlot = composer.rememberedValue();
                if (muteKeysChanged || muteSlot == empty) {
                    muteSlot = new ToggleAction(scope, viewModel, 0);
                    composer.updateRememberedValue(muteSlot);
                }
                ActionCallback onMute = (ActionCallback) muteSlot;
                boolean videoKeysChanged = composer.changedInstance(scope) | composer.changedInstance(viewModel);
                Object videoSlot = composer.rememberedValue();
                if (videoKeysChanged || videoSlot == empty) {
                    videoSlot = new ToggleAction(scope, viewModel, 1);
                    composer.updateRememberedValue(videoSlot);
                }
                ActionCallback onStopVideo = (ActionCallback) videoSlot;
                // The snapshot action is rebuilt when the context, launcher, controller or view
                // changes. It also receives the capturing, capture target and toast states.
                boolean snapshotKeysChanged = composer.changedInstance(context)
                        | composer.changedInstance(captureLauncher) | composer.changedInstance(controller)
                        | composer.changedInstance(view);
                Object snapshotSlot = composer.rememberedValue();
                if (snapshotKeysChanged || snapshotSlot == empty) {
                    snapshotSlot = new SnapshotAction(context, captureLauncher, capturing, controller, captureTarget,
                            view, toastMessage, toastSerial);
                    composer.updateRememberedValue(snapshotSlot);
                }
                ActionCallback onSnapshot = (ActionCallback) snapshotSlot;
                // The rotate action depends on the current orientation, landscapeDefault, the
                // configuration, the activity and the rotated state. A change in any of these
                // rebuilds it.
                boolean rotateKeysChanged = composer.changedBoolean(landscape) | composer.changed(rotated)
                        | (landscapeFlags == 32) | composer.changedInstance(configuration)
                        | composer.changedInstance(activity);
                Object rotateSlot = composer.rememberedValue();
                if (rotateKeysChanged || rotateSlot == empty) {
                    RotateAction created = new RotateAction(landscape, landscapeDefault, configuration, activity,
                            rotated);
                    composer.updateRememberedValue(created);
                    rotateSlot = created;
                }
                drawControlBar(controlsModifier, mutedNow, videoOffNow, landscape, onMute, onStopVideo, onSnapshot,
                        (ActionCallback) rotateSlot, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-649998935);
                composer.endReplaceGroup();
            }
            // The toast shows only for non-null, non-blank text. It sits 110.0 above the bottom on
            // a 0.75-alpha scrim with rounded corners.
            String message = (String) toastMessage.getValue();
            if (message != null && !Texts.isBlank(message)) {
                composer.startReplaceGroup(-629094674);
                Modifier toastModifier = androidx.compose.foundation.layout.c.f(
                        androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.i(boxScope.a(bottomCenter),
                                0.0F, 0.0F, 0.0F, 110.0F, 7), ColorValue.withAlpha(DimenKt.scrimColor(), 0.75F),
                                RoundedShapes.rounded(12.0F)),
                        14.0F, 10.0F);
                MeasurePolicy toastPolicy = Boxes.boxPolicy(topStart, false);
                int toastKeyHash = RuntimeHelpers.currentKeyHash(composer);
                LocalMap toastLocals = composer.currentLocalMap();
                Modifier toastMaterialized = ModifierMaterializer.materialize(composer, toastModifier);
                NodeFactory toastFactory = UiNodeSetters.getConstructor();
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(toastFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, UiNodeSetters.getSetPolicy(), toastPolicy);
                Updaters.set(composer, UiNodeSetters.getSetLocals(), toastLocals);
                NodeSetter toastSetKeyHash = UiNodeSetters.getSetKeyHash();
                if (composer.isInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), toastKeyHash)) {
                    ComposeSupport.applyKeyHash(toastKeyHash, composer, toastKeyHash, toastSetKeyHash);
                }
                Updaters.set(composer, UiNodeSetters.getSetModifier(), toastMaterialized);
                String currentMessage = (String) toastMessage.getValue();
                // The text is read again inside the box; a null here would be shown as an empty
                // string.
                String shownMessage = currentMessage == null ? "" : currentMessage;
                TextComposables.drawText(shownMessage, null, ColorValue.defaultColor, TextUnits.sp(13),
                        FontWeights.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131026);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-649998935);
                composer.endReplaceGroup();
            }
            // The notice from the session shows 102.0 above the bottom on a fixed colour at 0.92
            // alpha. When both toast and notice are set, they overlap in the same area.
            if (notice != null && !Texts.isBlank(notice)) {
                composer.startReplaceGroup(-628485338);
                Modifier noticeModifier = androidx.compose.foundation.layout.c.f(
                        androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.i(boxScope.a(bottomCenter),
                                0.0F, 0.0F, 0.0F, 102.0F, 7), ColorValue.withAlpha(ComposeKt.color(4292295473L), 0.92F),
                                RoundedShapes.rounded(12.0F)),
                        14.0F, 10.0F);
                MeasurePolicy noticePolicy = Boxes.boxPolicy(topStart, false);
                int noticeKeyHash = RuntimeHelpers.currentKeyHash(composer);
                LocalMap noticeLocals = composer.currentLocalMap();
                Modifier noticeMaterialized = ModifierMaterializer.materialize(composer, noticeModifier);
                NodeFactory noticeFactory = UiNodeSetters.getConstructor();
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(noticeFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, UiNodeSetters.getSetPolicy(), noticePolicy);
                Updaters.set(composer, UiNodeSetters.getSetLocals(), noticeLocals);
                NodeSetter noticeSetKeyHash = UiNodeSetters.getSetKeyHash();
                if (composer.isInserting() || !RuntimeHelpers.areEqual(composer.rememberedValue(), noticeKeyHash)) {
                    ComposeSupport.applyKeyHash(noticeKeyHash, composer, noticeKeyHash, noticeSetKeyHash);
                }
                Updaters.set(composer, UiNodeSetters.getSetModifier(), noticeMaterialized);
                TextComposables.drawText(notice, null, ColorValue.defaultColor, TextUnits.sp(13), null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3456, 0, 131058);
                composer.endNode();
            } else {
                // Same empty replace group as for the badge, closed by the shared endReplaceGroup.
                composer.startReplaceGroup(-649998935);
            }
            composer.endReplaceGroup();
            // Closes the full-screen box that holds every layer.
            composer.endNode();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new MeetingScreenRestarter(viewModel, landscapeDefault, modifier, onBack,
                    changed);
        }
    }

    /**
     * Saves a JPEG of the screen to the shared image collection and reports the outcome through
     * setStatusMessage. It first draws the capture target view, and if that is missing or throws,
     * it draws the fallback view's root view. Failures are never thrown to the caller; each one
     * ends in one of three status messages.
     */
    public static final void saveScreenshot(ScreenshotController controller, Context context,
            AnimatedValue captureTarget, View fallbackView, AnimatedValue message, AnimatedValue serial) {
        controller.getClass();
        Object saved = null;
        Object captured;
        try {
            // A thrown error while drawing is wrapped in a Failure and treated the same as a
            // missing target.
            View target = (View) captureTarget.getValue();
            if (target != null) {
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                captured = StateFactory.drawToBitmap(target);
            } else {
                captured = null;
            }
        } catch (Throwable e) {
            captured = new Failure(e);
        }
        Bitmap bitmap = (Bitmap) (captured instanceof Failure ? null : captured);
        // Only when the target gave no bitmap is the whole window drawn through the fallback
        // view's root.
        if (bitmap == null) {
            // fall back to the whole window
            Object rootCaptured;
            try {
                View rootView = fallbackView.getRootView();
                rootView.getClass();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                rootCaptured = StateFactory.drawToBitmap(rootView);
            } catch (Throwable e) {
                rootCaptured = new Failure(e);
            }
            bitmap = (Bitmap) (rootCaptured instanceof Failure ? null : rootCaptured);
        }
        // A null bitmap or one with zero width or height ends with the "nothing to capture"
        // message, and nothing is inserted into the collection.
        if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            ContentResolver contentResolver = context.getContentResolver();
            // The file name is a fixed prefix, the current time in milliseconds and ".jpg". For
            // example, time 1000 gives the prefix followed by "1000.jpg".
            String fileName = "acme_meeting_" + System.currentTimeMillis() + ".jpg";
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = new ContentValues();
            values.put("_display_name", fileName);
            values.put("mime_type", "image/jpeg");
            int sdk = Build.VERSION.SDK_INT;
            // From API 29 the row is placed in a subfolder of Pictures and marked pending, so it
            // stays hidden until the write finishes. Older versions leave both columns out.
            if (sdk >= 29) {
                values.put("relative_path", Environment.DIRECTORY_PICTURES + "/AcmeApp");
                values.put("is_pending", Integer.valueOf(1));
            }
            // insert returns null when the provider refuses the row. Nothing is written then,
            // saved stays null, and the failure message is shown.
            Uri item = contentResolver.insert(collection, values);
            if (item != null) {
                Object result;
                done: {
                    Throwable error;
                    // The labelled blocks route every failure into error: a null or throwing
                    // stream, a throwing compress (after the stream is closed), or a throwing
                    // close or update. Success leaves through done with the item URI as result.
                    failed: {
                        OutputStream stream;
                        try {
                            stream = contentResolver.openOutputStream(item);
                            if (stream == null) {
                                throw new IllegalStateException("openOutputStream failed");
                            }
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        try {
                            // JPEG at quality 95.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } catch (Throwable rethrown) {
                                try {
                                    // closeFinally closes the stream with the compress error
                                    // attached. The rethrow then ends up in error, so the write
                                    // counts as failed.
                                    ImageHelpers.closeFinally(stream, e);
                                    throw rethrown;
                                } catch (Throwable closeError) {
                                    error = closeError;
                                    break failed;
                                }
                            }
                        }
                        try {
                            stream.close();
                            // Clearing is_pending on API 29 and later publishes the finished image
                            // to other apps.
                            if (sdk >= 29) {
                                ContentValues published = new ContentValues();
                                published.put("is_pending", Integer.valueOf(0));
                                contentResolver.update(item, published, null, null);
                            }
                            result = item;
                            break done;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    result = new Failure(error);
                }
                // Any failure deletes the inserted row, so no empty or pending entry is left
                // behind. Only a clean run sets saved.
                if (Results.exceptionOrNull(result) == null) {
                    saved = result;
                } else {
                    contentResolver.delete(item, null, null);
                }
                saved = (Uri) saved;
            }
            // Either way the toast serial goes up, so the toast effect restarts for each attempt.
            if (saved != null) {
                View target = (View) captureTarget.getValue();
                bitmap.getWidth();
                bitmap.getHeight();
                saved.toString();
                setStatusMessage(message, serial, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c");
            } else {
                Log.e("ACME", "[VideoMeetingScreen] \u622a\u56fe\u4fdd\u5b58\u5931\u8d25");
                setStatusMessage(message, serial, "\u622a\u56fe\u4fdd\u5b58\u5931\u8d25");
            }
            return;
        }
        setStatusMessage(message, serial, "\u6682\u65e0\u53ef\u6293\u62cd\u753b\u9762");
    }

    /**
     * Ends the meeting at most once per leaving flag and then runs onDone. When leaving is already
     * true it returns without calling onDone, so a second tap does nothing.
     */
    public static final void runGuardedAction(MeetingViewModel viewModel, ActionCallback onDone,
            AnimatedValue leaving) {
        if ((Boolean) leaving.getValue()) {
            return;
        }
        // The flag is set before any work, so a repeated call made while this one runs hits the
        // early return.
        leaving.setValue(Boolean.TRUE);
        // A new end job is launched only when the view model is not already ending and has no
        // active end job. The job runs on a new scope built from a supervisor job and the main
        // immediate dispatcher, not on the screen's remembered scope.
        if (!viewModel.ending) {
            Job endJob = viewModel.endJob;
            if (endJob == null || !endJob.isActive()) {
                SupervisorHandle job = Remembering.supervisorJob();
                Dispatcher defaultDispatcher = DispatcherHolder.defaultDispatcher;
                viewModel.endJob = Effects.launch(CommonKt.coroutineScope(ComposeKt.plus(job,
                        MainDispatchers.main.immediate)), null, new EndMeetingTask(viewModel, null, 1), 3);
            }
        }
        // onDone runs right after launching, without waiting for the end job to finish.
        onDone.invoke();
    }

    /**
     * Shows text as the toast and raises the serial by one, for example from 2 to 3. The
     * serial-keyed toast effect restarts even when the text repeats.
     */
    public static final void setStatusMessage(AnimatedValue message, AnimatedValue serial, String text) {
        message.setValue(text);
        serial.setValue(((Number) serial.getValue()).intValue() + 1);
    }

    /**
     * Shows a centred faded camera icon of size 48.0 and a fixed text at 0.5 alpha on the surface
     * colour. The only input is changed: with 0 and a skipping composer the body is skipped, and
     * drawVideoMeetingScreen always passes 0.
     */
    public static final void drawVideoClosedPlaceholder(int changed, Composer composer) {
        composer.startRestartGroup(-534762952);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier background = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c,
                    ColorValue.surfaceColor, CommonKt.rectangleShape);
            MeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.center, false);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.localMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, background);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setPolicy;
            Updaters.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            Updaters.set(composer, setLocals, locals);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeSupport.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.setModifier;
            Updaters.set(composer, setModifier, materialized);
            HorizontalAlignment horizontal = Alignments.centerHorizontally;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.centered, horizontal, composer, 48);
            int columnKeyHash = composer.compoundKeyHash;
            LocalMap columnLocals = composer.localMap();
            ModifierFactory base = ModifierFactory.INSTANCE;
            Modifier columnModifier = ModifierMaterializer.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setPolicy, columnPolicy);
            Updaters.set(composer, setLocals, columnLocals);
            if (composer.inserting || !RuntimeHelpers.areEqual(composer.rememberedValue(), columnKeyHash)) {
                ComposeSupport.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            Updaters.set(composer, setModifier, columnModifier);
            Painter icon = PainterResources.painterResource(R.drawable.ideo_conference, composer);
            long white = ColorValue.defaultColor;
            long faded = ColorValue.withAlpha(white, 0.5F);
            Icons.icon(icon, null, androidx.compose.foundation.layout.d.g(base, 48.0F), faded, composer, 3504);
            Spacers.spacer(composer, androidx.compose.foundation.layout.d.c(base, 12.0F));
            TextComposables.drawText("\u89c6\u9891\u5df2\u5173\u95ed", null, ColorValue.withAlpha(white, 0.5F),
                    TextUnits.sp(15), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
            // The two end(true) calls close the column and then the box.
            composer.end(true);
            composer.end(true);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PlaceholderRestarter(changed, 15);
        }
    }

    /**
     * Draws a single empty box where the local preview would go. With changed 0 it can skip like
     * the closed placeholder.
     */
    public static final void drawBlankPlaceholder(int changed, Composer composer) {
        composer.startRestartGroup(295183840);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Boxes.box(androidx.compose.foundation.layout.d.c, composer, 6);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PlaceholderRestarter(changed, 16);
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. For
     * example, a theme wrapper around an Activity returns that Activity. A context that is neither
     * an Activity nor a wrapper returns null.
     */
    public static final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            // A null base context throws here instead of being passed into the recursion.
            baseContext.getClass();
            return findActivity(baseContext);
        }
        return null;
    }
}
