/*
 * Bound function whose mode selects the handler applied to its receiver; modes 0 to 7 each have
 * their own body, and any other value takes the key-event body. The key-event body turns a
 * hardware key press into committed text or an editing command for a text field. Modes 6 and 7
 * move focus into or out of an embedded Android view, and mode 1 moves focus within a host view.
 * Modes 2 to 5 write strings into form editor state, and mode 0 registers a change listener. The
 * receiver's class must fit the mode, and the result is a Boolean, a FocusResult or Unit depending
 * on the mode.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

public final class FocusKeyHandlerFunction
extends BoundFunctionReference
implements OneArgFunction {
    /**
     * Fixed at construction and read only in invoke; each body casts the bound receiver to the
     * type it needs.
     */
    public final int mode;

    public FocusKeyHandlerFunction(int arity, Object boundReceiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, flags, owner, boundReceiver, name, signature);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object argument) {
        int mode = this.mode;
        boolean handled = false;
        UnitValue unit = UnitValue.INSTANCE;
        Rect rect = null;
        Object result = null;
        switch (mode) {
            default: {
                KeyEvent keyEvent = ((KeyEventWrapper) argument).nativeEvent;
                KeyInputHandler handler = (KeyInputHandler) this.receiver;
                KeyInputState selectionState = handler.selectionState;
                boolean editable = handler.editable;
                TextCommitEdit commitEdit;
                // Only events with action 0 whose Unicode character is not an ISO control
                // character can produce typed text; every other event falls through to command
                // mapping.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = handler.deadKeyCombiner;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // the high bit marks a dead key that combines with the next character
                    if ((0x80000000 & unicodeChar) != 0) {
                        // The dead key is stored with its marker bit stripped and produces no text
                        // on its own.
                        deadKeyState.deadChar = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        // A pending dead key is consumed by this press.
                        // KeyCharacterMap.getDeadChar combines the two, and when it returns 0 for
                        // no combination, the plain character is used instead.
                        Integer deadChar = deadKeyState.deadChar;
                        if (deadChar != null) {
                            deadKeyState.deadChar = null;
                            int combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar);
                            codePoint = combined;
                            if (combined == 0) {
                                codePoint = null;
                            }
                            if (codePoint == null) {
                                codePoint = unicodeChar;
                            }
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        // Builds a string of one code point, so a supplementary character becomes
                        // a surrogate pair.
                        String text = new StringBuilder().appendCodePoint(intValue).toString();
                        commitEdit = new TextCommitEdit(text, 1);
                    } else {
                        commitEdit = null;
                    }
                } else {
                    commitEdit = null;
                }
                // Typed text is committed only when the field is editable. On a read-only field
                // the event stays unhandled, and no command lookup is attempted for it.
                if (commitEdit != null) {
                    if (editable) {
                        handler.applyCommands(NodeUtils.listOf(commitEdit));
                        selectionState.cachedX = null;
                        handled = true;
                    }
                } else if (KeyEventUtils.keyEventType(keyEvent) == 2) {
                    // Reached only for events whose type is 2; a mapped command of 0 means no
                    // command and leaves the event unhandled.
                    int command = handler.keyMapping.map(keyEvent);
                    if (command != 0) {
                        // 1 marks commands that change the text
                        int editsText;
                        // Commands 1 to 17 and 26 to 43 get 0, and commands 18 to 25 and 44 to 48
                        // get 1; any other value throws.
                        switch (command) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                editsText = 0;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                editsText = 1;
                                break;
                            default:
                                throw null;
                        }
                        // Commands that leave the text alone run on any field; commands that
                        // change the text run only on editable fields.
                        if (editsText == 0 || editable) {
                            // The command function may reset consumed, so a command can run and
                            // still report the key as unhandled.
                            BooleanHolder consumed = new BooleanHolder();
                            consumed.value = true;
                            KeyActionFunction action = new KeyActionFunction(command, handler, consumed);
                            EditorValue value;
                            // The command mutates a PreparedSelection built from the current
                            // value, offset mapping, layout result and selection state, never the
                            // value itself.
                            PreparedSelection selection = new PreparedSelection(value = handler.value, handler.offsetMapping, handler.state.getLayoutResult(), selectionState);
                            action.invoke(selection);
                            boolean sameSelection = TextRanges.equal(selection.selection, value.selection);
                            StyledText text = selection.text;
                            // onValueChange fires only when the prepared selection or text differs
                            // from the value the command started from. The new value is a copy of
                            // the old one carrying the prepared text and selection.
                            if (!sameSelection || !ObjectsUtil.areEqual(text, value.text)) {
                                handler.onValueChange.invoke(EditorValue.copy(value, text, selection.selection, 4));
                            }
                            UndoHistory undoManager = handler.undoManager;
                            // Every executed command, even one that changed nothing, makes the
                            // undo manager take its next snapshot.
                            if (undoManager != null) {
                                undoManager.forceNextSnapshot = true;
                            }
                            handled = consumed.value;
                        }
                    }
                }
                return handled;
            }
            // Moves focus out of an embedded view. While the view holds focus, the next focusable
            // is searched inside the owner, and focus stays there only if that target lies within
            // the embedded view, cancelling the default move. Otherwise focus is handed back to
            // the owner view.
            case 7: {
                int direction = ((FocusDirectionEvent) argument).value;
                FocusInteropNode node = (FocusInteropNode) this.receiver;
                View view = UiHelpers.hostView(node);
                // If the embedded view does not hold focus, there is nothing to move out of, so
                // the default result is returned.
                if (!view.hasFocus()) {
                    result = FocusResult.DEFAULT;
                } else {
                    FocusOwnerHandle focusOwner = ((FocusHostView) NodeUtils.requireOwner(node)).getFocusOwner();
                    View ownerView = (View) NodeUtils.requireOwner(node);
                    // A view that is not a ViewGroup has no children to move between, so focus
                    // goes straight back to the owner.
                    if (!(view instanceof ViewGroup)) {
                        if (ownerView.requestFocus()) {
                            result = FocusResult.DEFAULT;
                        } else {
                            Errors.illegalState("host view did not take focus");
                        }
                    } else {
                        // The current focus rectangle is the search origin when no child was
                        // focused last, and it is passed as the previous rectangle to the child
                        // that takes focus.
                        Rect focusedRect = UiHelpers.focusRect(focusOwner, ownerView, view);
                        Integer androidDirection = FocusDirectionUtil.toAndroidDirection(direction);
                        int intValue;
                        // A direction with no Android mapping falls back to 130.
                        if (androidDirection != null) {
                            intValue = androidDirection;
                        } else {
                            intValue = 130;
                        }
                        FocusFinder finder = FocusFinder.getInstance();
                        View lastFocused = node.lastFocusedChild;
                        View next;
                        // Searching from the last focused child continues from where focus was;
                        // without one, the search starts from the rectangle.
                        if (lastFocused != null) {
                            next = finder.findNextFocus((ViewGroup) ownerView, lastFocused, intValue);
                        } else {
                            next = finder.findNextFocusFromRect((ViewGroup) ownerView, focusedRect, intValue);
                        }
                        // Example: if the finder returns a view outside the embedded view, or no
                        // view at all, the owner view is asked for focus instead and DEFAULT is
                        // returned.
                        if (next != null && UiHelpers.containsDescendant(view, next)) {
                            next.requestFocus(intValue, focusedRect);
                            result = FocusResult.CANCEL;
                        } else if (ownerView.requestFocus()) {
                            result = FocusResult.DEFAULT;
                        } else {
                            Errors.illegalState("host view did not take focus");
                        }
                    }
                }
                return result;
            }
            // Moves focus into an embedded view. When neither the view nor a descendant has focus,
            // focus is requested inside it in the given direction, starting from the current focus
            // rectangle. The result is DEFAULT when the view takes focus and CANCEL when it
            // refuses; a view that already has focus also gets DEFAULT.
            case 6: {
                int direction = ((FocusDirectionEvent) argument).value;
                FocusInteropNode node = (FocusInteropNode) this.receiver;
                View view = UiHelpers.hostView(node);
                FocusResult focusResult;
                if (!view.isFocused() && !view.hasFocus()) {
                    FocusOwnerHandle focusOwner = ((FocusHostView) NodeUtils.requireOwner(node)).getFocusOwner();
                    View ownerView = (View) NodeUtils.requireOwner(node);
                    focusResult = FocusDirectionUtil.requestFocusInDirection(view, FocusDirectionUtil.toAndroidDirection(direction), UiHelpers.focusRect(focusOwner, ownerView, view)) ? FocusResult.DEFAULT : FocusResult.CANCEL;
                } else {
                    focusResult = FocusResult.DEFAULT;
                }
                return focusResult;
            }
            // Replaces one field of the editor state with the text, through a copier call that
            // leaves every other argument null, false or 0.
            case 5: {
                String text = (String) argument;
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                editor.setState(TextFieldValueCopier.copy(editor.getState(), null, null, false, null, false, false, 0, false, null, null, null, text, null, false, null, 212991));
                return unit;
            }
            // Appends the text to the number only while the number is shorter than 11 characters,
            // then calls onNumberChanged. Example: a 10-character number still takes the next
            // string, but at 11 characters further input is dropped and nothing is reported.
            case 4: {
                String text = (String) argument;
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                if (editor.getState().number.length() < 11) {
                    editor.setState(TextFieldValueCopier.copy(editor.getState(), editor.getState().number + text, null, false, null, false, false, 0, false, null, null, null, null, null, false, null, 262142));
                    editor.onNumberChanged();
                }
                return unit;
            }
            // Same pattern for the code, with a limit of 6. A 5-character code still takes the
            // next string, and a 6-character code ignores it; no change callback is made here.
            case 3: {
                String text = (String) argument;
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                if (editor.getState().code.length() < 6) {
                    editor.setState(TextFieldValueCopier.copy(editor.getState(), null, editor.getState().code + text, false, null, false, false, 0, false, null, null, null, null, null, false, null, 262141));
                }
                return unit;
            }
            // Sets one text field of the controller state through a copy, with every other
            // argument left empty.
            case 2: {
                String text = (String) argument;
                TextFieldController controller = (TextFieldController) this.receiver;
                controller.setState(TextFieldValueFactory.copy(controller.getState(), null, null, false, text, false, false, null, 959));
                return unit;
            }
            // Moves focus within the host view in the given direction. Directions 7 and 8 skip the
            // search and return false, and a direction with no Android mapping raises an illegal
            // state.
            case 1: {
                int direction = ((FocusDirectionEvent) argument).value;
                FocusHostView hostView = (FocusHostView) this.receiver;
                if (direction != 7 && direction != 8) {
                    Number androidDirection = FocusDirectionUtil.toAndroidDirection(direction);
                    if (androidDirection == null) {
                        Errors.illegalState("Invalid focus direction");
                        return result;
                    }
                    int intValue = androidDirection.intValue();
                    LayoutRect focusedBounds = hostView.currentFocusBounds();
                    // When the host knows the bounds of its current focus, the search starts from
                    // that rectangle. Otherwise it starts from the view that currently has focus,
                    // and rect stays null.
                    if (focusedBounds != null) {
                        rect = SharedUtils.toRect(focusedBounds);
                        result = rect;
                    }
                    FocusFinder finder = FocusFinder.getInstance();
                    View next;
                    if (result == null) {
                        next = finder.findNextFocus(hostView, hostView.findFocus(), intValue);
                    } else {
                        next = finder.findNextFocusFromRect(hostView, rect, intValue);
                    }
                    // handled becomes true only if the found view accepts focus; when no view is
                    // found, it stays false.
                    if (next != null) {
                        handled = FocusDirectionUtil.requestFocusInDirection(next, intValue, rect);
                    }
                }
                result = handled;
                return result;
            }
            // Registers a change listener on the host, skipping it when already present, so each
            // callback is held at most once.
            case 0: {
                ActionCallback callback = (ActionCallback) argument;
                EventBuffer listeners = ((FocusHostView) this.receiver).changeListeners;
                if (!listeners.contains(callback)) {
                    listeners.add(callback);
                }
                return unit;
            }
        }
    }
}
