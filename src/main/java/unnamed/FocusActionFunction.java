/*
 * Bundles many zero-argument actions into one bound function reference: invoke switches on kind,
 * casts receiver to the type that branch needs, and runs it. The actions cover content-capture
 * setup for a view, clearing or resetting focus, and stopping a stream and resetting its
 * connection state. They also cover editing username and auth view state (some branches launch
 * background tasks in the receiver's scope), committing a pending focus transaction, and
 * invalidation. Every branch returns Unit except kind 0, kind 2 and an early null from kind 20. A
 * receiver of the wrong type for its kind fails with ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusActionFunction extends BoundFunctionReference implements Function0 {
    /**
     * Picks the branch invoke runs and is fixed at construction, so one instance always runs the
     * same action. Values matched by no case fall to the default branch.
     */
    public final int kind;

    /**
     * Everything except kind is handed to BoundFunctionReference, whose receiver field is the
     * object each branch casts.
     */
    public FocusActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int kind = this.kind;
        // Read once for cases 20 and 21, where it is the fallback focus state.
        FocusStateImpl inactive = FocusStateImpl.Inactive;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                View view = (View) this.receiver;
                int sdk = Build.VERSION.SDK_INT;
                // On API 30 and above the view's content-capture importance is set to 1 before the
                // session lookup. Below API 29 no session is fetched and null is returned.
                if (sdk >= 30) {
                    ContentCaptureApi30.setImportantForContentCapture(view, 1);
                }
                if (sdk >= 29) {
                    ContentCaptureSession session = ContentCaptureApi29.getContentCaptureSession(view);
                    if (session != null) {
                        // Pairs the session with its view. When getContentCaptureSession yields
                        // null, the branch falls through to return null.
                        return new ContentCaptureSessionWrapper(session, view);
                    }
                }
                return null;
            }
            case 1: {
                FocusHostView focusHostView = (FocusHostView) this.receiver;
                // clearFocus is called only when isFocused or hasFocus reports true; otherwise the
                // call does nothing.
                if (focusHostView.isFocused() || focusHostView.hasFocus()) {
                    focusHostView.clearFocus();
                }
                return unit;
            }
            case 2:
                // Returns whatever resetFocus returns instead of Unit.
                return ((FocusHostView) this.receiver).resetFocus();
            case 3:
                ((RoomDiscoveryController) this.receiver).stopStreaming();
                return unit;
            case 4: {
                DeviceStreamController deviceStreamController = ((DeviceStreamHolder) this.receiver).deviceStream;
                MutableStateFlow stateFlow = deviceStreamController.stateFlow;
                DeviceConnectionState value = (DeviceConnectionState) stateFlow.getValue();
                // The static onDisconnect runs only if the current state looks connected:
                // isConnected is true, or deviceIp or deviceSerial is non-empty.
                if (value.isConnected || !StringExtensions.isNullOrEmpty(value.deviceIp) || !StringExtensions.isNullOrEmpty(value.deviceSerial)) {
                    Objects.toString(value.deviceKind);
                    DeviceStreamController.onDisconnect();
                }
                // A pending stopState job is cancelled and the field cleared before the state is
                // reset, so a later run finds no job to cancel.
                Job job = deviceStreamController.stopState;
                if (job != null) {
                    job.cancel(null);
                }
                deviceStreamController.stopState = null;
                Object current;
                DeviceConnectionState state;
                MeetingTimer meetingTimer;
                // Compare-and-set retry: each pass reads the current value and builds a reset copy
                // from it with a fresh MeetingTimer. The copy uses DISCONNECTED,
                // DeviceKind.Unknown, LegacyConnectionState.Idle and an empty list. The write is
                // retried until no other writer changed the flow between the read and
                // compareAndSet, and every failed attempt discards its timer.
                do {
                    current = stateFlow.getValue();
                    state = (DeviceConnectionState) current;
                    meetingTimer = new MeetingTimer();
                } while (!stateFlow.compareAndSet(current,
                        DeviceConnectionState.copy$default(state, false, ConnectionPhase.DISCONNECTED, DeviceKind.Unknown, null, null, "", null, "", null,
                                LegacyConnectionState.Idle, meetingTimer, EmptyList.INSTANCE, null, false, 68173720)));
                // streaming is cleared last, once the flow already holds the reset state.
                deviceStreamController.streaming = false;
                return unit;
            }
            case 5: {
                TextFieldController controller = (TextFieldController) this.receiver;
                controller.setState(UsernameEditState.copy$default(controller.getState(), null, null, true, controller.getState().username, false, false, null, 415));
                return unit;
            }
            case 6: {
                TextFieldController controller = (TextFieldController) this.receiver;
                // The trimmed text, not the raw field, is both what is checked for emptiness and
                // what the task receives.
                String name = StringExtensions.trim(controller.getState().name).toString();
                // An empty trimmed name only stores the fixed literal in the state, and no task
                // starts.
                if (name.length() == 0) {
                    controller.setState(UsernameEditState.copy$default(controller.getState(), null, null, false, null, false, false,
                            "\u8bf7\u8f93\u5165\u65b0\u7528\u6237\u540d", 511));
                } else if (!controller.getState().isSubmitting) {
                    // While isSubmitting is true a repeated call changes nothing, so no second
                    // SuspendTask is launched from here. The state update happens before the
                    // launch.
                    controller.setState(UsernameEditState.copy$default(controller.getState(), null, null, false, null, true, false, null, 383));
                    CoreUtils.launch(StreamScopes.scopeOf(controller), null, new SuspendTask(controller, name, null, 14), 3);
                }
                return unit;
            }
            case 7: {
                TextFieldController controller = (TextFieldController) this.receiver;
                controller.setState(UsernameEditState.copy$default(controller.getState(), null, null, false, null, false, false, null, 991));
                return unit;
            }
            case 8: {
                TextFieldController controller = (TextFieldController) this.receiver;
                controller.setState(UsernameEditState.copy$default(controller.getState(), null, null, false, null, false, true, null, 767));
                return unit;
            }
            case 9: {
                TextFieldController controller = (TextFieldController) this.receiver;
                controller.setState(UsernameEditState.copy$default(controller.getState(), null, null, false, null, false, false, null, 767));
                return unit;
            }
            case 10: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                // Flips isCountryPickerVisible relative to its current value.
                editor.setState(AuthViewState.copy$default(editor.getState(), null, null, !editor.getState().isCountryPickerVisible, null, false, false, 0, false, null, null,
                        null, null, null, false, null, 262139));
                return unit;
            }
            case 11: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                // Drops the last character of phone through StringExtensions.dropLast and then
                // calls refresh. Case 12 does the same to code but without refresh.
                editor.setState(AuthViewState.copy$default(editor.getState(), StringExtensions.dropLast(editor.getState().phone), null, false, null, false, false, 0, false,
                        null, null, null, null, null, false, null, 262142));
                editor.refresh();
                return unit;
            }
            case 12: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                editor.setState(AuthViewState.copy$default(editor.getState(), null, StringExtensions.dropLast(editor.getState().code), false, null, false, false, 0, false,
                        null, null, null, null, null, false, null, 262141));
                return unit;
            }
            case 13: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                editor.setState(AuthViewState.copy$default(editor.getState(), null, null, false, null, false, false, 0, false, null, null, null,
                        null, null, false, null, 262135));
                return unit;
            }
            case 14: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                // The state update comes first, then AuthSuspendTask with kind 2 starts in the
                // editor's scope.
                editor.setState(AuthViewState.copy$default(editor.getState(), null, null, false, null, false, false, 0, true, null, null, null,
                        null, null, false, null, 258847));
                CoreUtils.launch(StreamScopes.scopeOf(editor), null, new AuthSuspendTask(editor, null, 2), 3);
                return unit;
            }
            case 15: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                // Switches the input mode to Phone; case 16 sets Code with the same mask.
                editor.setState(AuthViewState.copy$default(editor.getState(), null, null, false, InputMode.Phone, false, false, 0, false, null, null,
                        null, null, null, false, null, 262135));
                return unit;
            }
            case 16: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                editor.setState(AuthViewState.copy$default(editor.getState(), null, null, false, InputMode.Code, false, false, 0, false, null, null, null,
                        null, null, false, null, 262135));
                return unit;
            }
            case 17: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                // A send is allowed only when nothing is being sent and resendSeconds has reached
                // zero or below; otherwise the call changes nothing.
                if (!editor.getState().isSending && editor.getState().resendSeconds <= 0) {
                    // This update runs before validation, so it is applied even when the phone is
                    // rejected below.
                    editor.setState(AuthViewState.copy$default(editor.getState(), null, null, false, null, false, false, 0, false, null, null, null,
                            null, null, false, null, 260063));
                    String phone = editor.getState().phone;
                    PhoneValidator validator = DialCodeFormatter.VALIDATOR;
                    // Only a phone accepted by DialCodeFormatter.VALIDATOR gets the second state
                    // update and the launch of AuthSuspendTask with kind 0.
                    if (DialCodeFormatter.VALIDATOR.isValid(phone)) {
                        editor.setState(AuthViewState.copy$default(editor.getState(), null, null, false, null, false, true, 0, false, null, null,
                                null, null, null, false, null, 261887));
                        CoreUtils.launch(StreamScopes.scopeOf(editor), null, new AuthSuspendTask(editor, null, 0), 3);
                    }
                }
                return unit;
            }
            case 18: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                SessionData pendingSession = editor.getState().pendingSession;
                // Without a pendingSession nothing happens. Otherwise the state is updated and
                // SessionSuspendTask receives that session.
                if (pendingSession != null) {
                    editor.setState(AuthViewState.copy$default(editor.getState(), null, null, false, null, false, false, 0, false, null, null, null,
                            null, null, true, null, 163839));
                    CoreUtils.launch(StreamScopes.scopeOf(editor), null, new SessionSuspendTask(editor, pendingSession, null, 7), 3);
                }
                return unit;
            }
            case 19: {
                TextFieldEditor editor = (TextFieldEditor) this.receiver;
                SessionData savedSession = editor.getState().savedSession;
                // A savedSession is stored in the remote source's dataStore, then a token refresh
                // is scheduled from accessTokenExpiresIn, and only then does the route become
                // AuthRoute.Home. Without a saved session nothing changes.
                if (savedSession != null) {
                    AuthComponent authComponent = editor.component;
                    RemoteAuthDataSource remoteAuthDataSource = authComponent.remoteSource();
                    remoteAuthDataSource.dataStore.save(savedSession);
                    ((TokenRefreshService) authComponent.tokenService.getValue()).scheduleRefresh(savedSession.accessTokenExpiresIn);
                    editor.setState(AuthViewState.copy$default(editor.getState(), null, null, false, null, false, false, 0, false, null, null, null,
                            null, null, false, AuthRoute.Home, 118783));
                }
                return unit;
            }
            case 20: {
                // Commits a focus transaction in three passes whose order matters. The properties
                // pass collects every focus target reachable from each attached properties node
                // into targetNodes. The event pass reads targetNodes to either deliver a state to
                // each event node now or mark its targets in invalidatedTargets. The target pass
                // commits each target and refreshes those whose state changed or that were marked.
                FocusTransactionScope scope = (FocusTransactionScope) this.receiver;
                NodeSet eventNodes = scope.eventNodes;
                NodeSet invalidatedTargets = scope.invalidatedTargets;
                NodeSet targetNodes = scope.targetNodes;
                NodeSet propertiesNodes = scope.propertiesNodes;
                // Each metadata word describes eight slots; a low byte below 0x80 marks an occupied slot.
                Object[] propertiesValues = propertiesNodes.values;
                long[] propertiesMetadata = propertiesNodes.metadata;
                // The walk stops at index length - 2, so the final metadata word is never scanned.
                // An array shorter than two words gives a negative bound and skips the pass.
                int propertiesLast = propertiesMetadata.length - 2;
                if (propertiesLast >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = propertiesMetadata[group];
                        // Skips a whole word only when every one of its eight bytes has the top
                        // bit set and the next bit clear; any other word is scanned byte by byte.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Eight slots for every word before the last scanned one, seven for
                            // the last. With propertiesLast = 2, group 1 gives 8 - (~(-1) >>> 31)
                            // = 8 - 0 = 8, while group 2 gives 8 - (~0 >>> 31) = 8 - 1 = 7.
                            int slotCount = 8 - (~(group - propertiesLast) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // slots is shifted right by eight after each slot, so this test
                                // always looks at the current slot's byte.
                                if ((slots & 0xffL) < 128L) {
                                    // The slot index is group * 8 + slot, so group 2, slot 3 reads
                                    // values[19].
                                    FocusPropertiesNode propertiesNode = (FocusPropertiesNode) propertiesValues[(group << 3) + slot];
                                    // Properties nodes whose node is detached contribute nothing
                                    // and are dropped when the set is cleared.
                                    if (((ModifierNode) propertiesNode).node.isAttached) {
                                        ModifierNode owner = (ModifierNode) propertiesNode;
                                        ModifierNode node = owner.node;
                                        NodeVector delegates = null;
                                        // Visits the node and its delegates. A FocusTargetNode is
                                        // recorded; a DelegatingNode with the 0x400 kind bit has
                                        // its delegate chain scanned for that bit. With exactly
                                        // one match the loop continues on that delegate directly.
                                        // With two or more, all matches are queued in delegates
                                        // and taken back one per iteration through
                                        // NodeTraversal.pop.
                                        while (node != null) {
                                            if (node instanceof FocusTargetNode) {
                                                targetNodes.add((FocusTargetNode) node);
                                            } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                                                ModifierNode delegate = ((DelegatingNode) node).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        // The first match is followed in place without
                                                        // allocating. On the second match the first one,
                                                        // still held in node, moves into delegates beside
                                                        // the new one, so no match is lost: matches A, B, C
                                                        // leave delegates [A, B, C] and node null.
                                                        if (++matches == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (delegates == null) {
                                                                delegates = new NodeVector(new ModifierNode[16]);
                                                            }
                                                            if (node != null) {
                                                                delegates.add(node);
                                                                node = null;
                                                            }
                                                            delegates.add(delegate);
                                                        }
                                                    }
                                                }
                                                // Exactly one match: node already points at that
                                                // delegate, so the loop runs again on it instead of
                                                // popping.
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            // After recording a target, or after zero or several
                                            // matches, the next node to visit comes from
                                            // delegates.
                                            node = NodeTraversal.pop(delegates);
                                        }
                                        // Second stage, covering the descendants of owner.node. A
                                        // detached root is reported through ErrorReporter.fail,
                                        // and invoke returns null at once, skipping the remaining
                                        // passes, the clears and onCommit.
                                        ModifierNode root = owner.node;
                                        if (!root.isAttached) {
                                            ErrorReporter.fail("visitChildren called on an unattached node");
                                            return null;
                                        }
                                        // Depth-first work list seeded with root.child, or with
                                        // the layout children addLayoutNodeChildren supplies when
                                        // the root has no child. Entries are taken from the end,
                                        // so the most recently queued branch is explored first.
                                        NodeVector branches = new NodeVector(new ModifierNode[16]);
                                        ModifierNode child = root.child;
                                        if (child == null) {
                                            NodeTraversal.addLayoutNodeChildren(branches, root);
                                        } else {
                                            branches.add(child);
                                        }
                                        while (branches.isNotEmpty()) {
                                            ModifierNode current = (ModifierNode) branches.removeAt(branches.size - 1);
                                            // A branch whose aggregateChildKindSet lacks the 0x400
                                            // bit is not walked; only its layout children are
                                            // queued.
                                            if ((current.aggregateChildKindSet & 0x400) == 0) {
                                                NodeTraversal.addLayoutNodeChildren(branches, current);
                                                continue;
                                            }
                                            // Walks down the child chain to the first node
                                            // carrying the 0x400 bit and expands it with the same
                                            // target and delegate logic as above, then breaks.
                                            // Nothing deeper in that chain and none of its layout
                                            // children are queued, so the search stops at the
                                            // first match in each branch.
                                            for (; current != null; current = current.child) {
                                                if ((current.kindSet & 0x400) != 0) {
                                                    NodeVector nested = null;
                                                    while (current != null) {
                                                        if (current instanceof FocusTargetNode) {
                                                            targetNodes.add((FocusTargetNode) current);
                                                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                                                            int matches = 0;
                                                            for (; delegate != null; delegate = delegate.child) {
                                                                if ((delegate.kindSet & 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        current = delegate;
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = new NodeVector(new ModifierNode[16]);
                                                                        }
                                                                        if (current != null) {
                                                                            nested.add(current);
                                                                            current = null;
                                                                        }
                                                                        nested.add(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (matches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        current = NodeTraversal.pop(nested);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            // Only the last scanned word gets seven slots, so this ends the walk
                            // after it. When that word is skipped whole by the test above, the
                            // index check below ends the walk instead.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == propertiesLast) {
                            break;
                        }
                        group++;
                    }
                }
                // Cleared only once every properties node is expanded and before the event pass,
                // which reads targetNodes but not this set.
                propertiesNodes.clear();
                Object[] eventValues = eventNodes.values;
                long[] eventMetadata = eventNodes.metadata;
                int eventLast = eventMetadata.length - 2;
                if (eventLast >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = eventMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - eventLast) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    FocusEventNode eventNode = (FocusEventNode) eventValues[(group << 3) + slot];
                                    // A detached event node is given Inactive straight away,
                                    // without any target search.
                                    if (!((ModifierNode) eventNode).node.isAttached) {
                                        eventNode.process(inactive);
                                    } else {
                                        ModifierNode owner = (ModifierNode) eventNode;
                                        ModifierNode node = owner.node;
                                        // Per-node tallies: lastTarget is the latest target met,
                                        // multipleTargets turns true on the second one, and
                                        // noneInvalidated turns false once any target met is
                                        // already in targetNodes.
                                        FocusTargetNode lastTarget = null;
                                        NodeVector delegates = null;
                                        boolean noneInvalidated = true;
                                        boolean multipleTargets = false;
                                        while (node != null) {
                                            if (node instanceof FocusTargetNode) {
                                                FocusTargetNode target = (FocusTargetNode) node;
                                                if (lastTarget != null) {
                                                    multipleTargets = true;
                                                }
                                                // A target also found by the properties pass is
                                                // marked in invalidatedTargets, so the target pass
                                                // refreshes it even if its state does not change.
                                                if (targetNodes.contains(target)) {
                                                    invalidatedTargets.add(target);
                                                    noneInvalidated = false;
                                                }
                                                lastTarget = target;
                                            } else if ((node.kindSet & 0x400) != 0 && node instanceof DelegatingNode) {
                                                ModifierNode delegate = ((DelegatingNode) node).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            node = delegate;
                                                        } else {
                                                            if (delegates == null) {
                                                                delegates = new NodeVector(new ModifierNode[16]);
                                                            }
                                                            if (node != null) {
                                                                delegates.add(node);
                                                                node = null;
                                                            }
                                                            delegates.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            node = NodeTraversal.pop(delegates);
                                        }
                                        ModifierNode root = owner.node;
                                        if (!root.isAttached) {
                                            ErrorReporter.fail("visitChildren called on an unattached node");
                                            return null;
                                        }
                                        NodeVector branches = new NodeVector(new ModifierNode[16]);
                                        ModifierNode child = root.child;
                                        if (child == null) {
                                            NodeTraversal.addLayoutNodeChildren(branches, root);
                                        } else {
                                            branches.add(child);
                                        }
                                        while (branches.isNotEmpty()) {
                                            ModifierNode current = (ModifierNode) branches.removeAt(branches.size - 1);
                                            if ((current.aggregateChildKindSet & 0x400) == 0) {
                                                NodeTraversal.addLayoutNodeChildren(branches, current);
                                                continue;
                                            }
                                            for (; current != null; current = current.child) {
                                                if ((current.kindSet & 0x400) != 0) {
                                                    NodeVector nested = null;
                                                    while (current != null) {
                                                        if (current instanceof FocusTargetNode) {
                                                            FocusTargetNode target = (FocusTargetNode) current;
                                                            if (lastTarget != null) {
                                                                multipleTargets = true;
                                                            }
                                                            if (targetNodes.contains(target)) {
                                                                invalidatedTargets.add(target);
                                                                noneInvalidated = false;
                                                            }
                                                            lastTarget = target;
                                                        } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                                            ModifierNode delegate = ((DelegatingNode) current).delegate;
                                                            int matches = 0;
                                                            for (; delegate != null; delegate = delegate.child) {
                                                                if ((delegate.kindSet & 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        current = delegate;
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = new NodeVector(new ModifierNode[16]);
                                                                        }
                                                                        if (current != null) {
                                                                            nested.add(current);
                                                                            current = null;
                                                                        }
                                                                        nested.add(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (matches == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        current = NodeTraversal.pop(nested);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                        // The event node is processed only when none of its
                                        // targets came from the properties pass; otherwise it gets
                                        // nothing here and its targets are refreshed in the target
                                        // pass. Several targets take the state from
                                        // RangeChecks.focusStateFor(eventNode), one target takes
                                        // that target's state, and none gives Inactive.
                                        if (noneInvalidated) {
                                            eventNode.process(multipleTargets ? RangeChecks.focusStateFor(eventNode) : lastTarget != null ? lastTarget.getFocusState() : inactive);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == eventLast) {
                            break;
                        }
                        group++;
                    }
                }
                // Emptied before the target pass so the validity check below sees no leftover
                // event nodes.
                eventNodes.clear();
                Object[] targetValues = targetNodes.values;
                long[] targetMetadata = targetNodes.metadata;
                int targetLast = targetMetadata.length - 2;
                if (targetLast >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = targetMetadata[group];
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            int slotCount = 8 - (~(group - targetLast) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((slots & 0xffL) < 128L) {
                                    FocusTargetNode target = (FocusTargetNode) targetValues[(group << 3) + slot];
                                    if (target.isAttached) {
                                        // The state is read before commitFocusState so that a
                                        // change made by the commit can be detected. Detached
                                        // targets are neither committed nor refreshed.
                                        FocusStateImpl previousState = target.getFocusState();
                                        target.commitFocusState();
                                        // Refresh runs when the commit changed the state or the
                                        // event pass marked the target; an unchanged, unmarked
                                        // target is left alone.
                                        if (previousState != target.getFocusState() || invalidatedTargets.contains(target)) {
                                            RangeChecks.refreshFocusTarget(target);
                                        }
                                    }
                                }
                                slots >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == targetLast) {
                            break;
                        }
                        group++;
                    }
                }
                // Both sets are emptied before onCommit runs.
                targetNodes.clear();
                invalidatedTargets.clear();
                scope.onCommit.invoke();
                // After onCommit each of the three sets is checked with isValid in turn. The first
                // failing check ends the call through throwIllegalState with a message naming that
                // set, and the following throw null raises a NullPointerException should that call
                // return.
                if (!propertiesNodes.isValid()) {
                    CoreUtils.throwIllegalState("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventNodes.isValid()) {
                    CoreUtils.throwIllegalState("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetNodes.isValid()) {
                    CoreUtils.throwIllegalState("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return unit;
            }
            case 21: {
                androidx.compose.ui.focus.b focusOwner = (androidx.compose.ui.focus.b) this.receiver;
                if (focusOwner.f.getFocusState() == inactive) {
                    focusOwner.c.invoke();
                }
                return unit;
            }
            // Kind 22 and any kind without its own case both call invalidate, so an out-of-range
            // kind still expects an Invalidator receiver.
            case 22:
                ((Invalidator) this.receiver).invalidate();
                return unit;
            default:
                ((Invalidator) this.receiver).invalidate();
                return unit;
        }
    }
}
