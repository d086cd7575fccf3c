/*
 * Seven coroutine bodies share this class. invoke makes a fresh copy through create, which carries
 * over the captured fields and stores the call argument, and then runs invokeSuspend, which
 * branches on caseIndex. The bodies navigate to a join screen for a pending room code, probe a
 * camera at an IP over HTTP, finish route entries that are no longer shown, apply one channel
 * result to a holder, tear down a meeting room and its local video track, launch two widget jobs,
 * or run a guarded meeting action.
 */
package unnamed;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.sync.Mutex;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import io.livekit.android.room.Room;
import io.livekit.android.room.track.LocalVideoTrack;

import java.util.List;
import java.util.Set;

/**
 * Coroutine body shared by several call sites; {@code caseIndex} selects which one runs.
 */
public final class RoomSessionLambda extends SuspendLambda implements Function2 {
    /**
     * Chooses the branch in invoke, create and invokeSuspend; each copy made by create keeps the
     * same index.
     */
    public final int caseIndex;
    /**
     * Not final because create fills one of these after construction with the argument passed to
     * invoke.
     */
    public Object primary, secondary;
    public final Object tertiary;

    /**
     * Used for cases 0, 2 and 6, which capture all three values up front, and for cases 3, 4 and
     * 5, whose primary is set later by create.
     */
    public RoomSessionLambda(Object a, Object b, Object co, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        primary = a;
        secondary = b;
        tertiary = co;
    }

    /**
     * Leaves primary unset; create stores the invoke argument there.
     */
    public RoomSessionLambda(Object b, Object co, Continuation completion, int caseIndex) {
        super(2, completion);
        this.caseIndex = caseIndex;
        secondary = b;
        tertiary = co;
    }

    /**
     * Case 1 only; secondary is later set by create to the coroutine scope.
     */
    public RoomSessionLambda(String ip, DeviceStreamController controller, Continuation completion) {
        super(2, completion);
        caseIndex = 1;
        primary = ip;
        tertiary = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only cases 1 and 5 pass the body's result back to the caller; every other case discards
        // it and returns Unit.
        switch (caseIndex) {
            case 0:
                ((RoomSessionLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
            case 1:
                return ((RoomSessionLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((RoomSessionLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
            case 3:
                ((RoomSessionLambda) create(new ChannelOutcome(((ChannelOutcome) obj).value), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
            case 4:
                ((RoomSessionLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
            case 5:
                return ((RoomSessionLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                ((RoomSessionLambda) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each branch copies the captured fields into a new instance with the same case. For cases
        // 3, 4 and 5 the argument goes into primary, and for case 1 it goes into secondary.
        switch (caseIndex) {
            case 0:
                return new RoomSessionLambda((String) primary, (JoinRoomState) secondary, (NavigationController) tertiary, completion, 0);
            case 1: {
                RoomSessionLambda rg1 = new RoomSessionLambda((String) primary, (DeviceStreamController) tertiary, completion);
                rg1.secondary = obj;
                return rg1;
            }
            case 2:
                return new RoomSessionLambda((AnimatedValue) primary, (DialogRouteNavigator) secondary, (StateList) tertiary, completion, 2);
            case 3: {
                RoomSessionLambda rg12 = new RoomSessionLambda((ObjectHolder) secondary, (EventChannel) tertiary, completion, 3);
                rg12.primary = obj;
                return rg12;
            }
            case 4: {
                RoomSessionLambda rg13 = new RoomSessionLambda((LiveKitMeetingController) secondary, (Room) tertiary, completion, 4);
                rg13.primary = obj;
                return rg13;
            }
            case 5: {
                RoomSessionLambda rg14 = new RoomSessionLambda((WidgetState) secondary, (WidgetController) tertiary, completion, 5);
                rg14.primary = obj;
                return rg14;
            }
            default:
                return new RoomSessionLambda((MeetingViewModel) primary, (ActionCallback) secondary, (AnimatedValue) tertiary, completion, 6);
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            switch (caseIndex) {
                case 0: {
                    ResultKt.throwOnFailure($result);
                    // Example: a code of "ab c" clears the pending code first and then navigates
                    // to "join_video?roomCode=ab%20c". A null code does nothing.
                    String roomCode = (String) primary;
                    if (roomCode != null) {
                        ((JoinRoomState) secondary).pendingRoomCode.setValue(null);
                        NavigationController.navigate$default((NavigationController) tertiary, "join_video?roomCode=" + Uri.encode(roomCode), null, 6);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    DeviceStreamController controller = (DeviceStreamController) tertiary;
                    CoroutineScope2 coroutineScope = (CoroutineScope2) secondary;
                    ResultKt.throwOnFailure($result);
                    String ip = (String) primary;
                    // Stays false while every probe was skipped because the lock was busy; the result is then null.
                    boolean anyChecked = false;
                    // The two status and setting URLs are tried in order, and the first one whose
                    // body matches ends the loop with TRUE.
                    for (String url : (List<String>) ListsKt.listOf(new String[] {
                            TextUtil.concat("http://", ip, "/cgi-bin/foream_remote_control?get_camera_status"),
                            TextUtil.concat("http://", ip, "/cgi-bin/foream_remote_control?get_camera_setting")})) {
                        Mutex lock = controller.lock;
                        Mutex heldLock = controller.lock;
                        // If the controller's lock is busy, this URL is skipped rather than waited
                        // for, and it does not count as checked.
                        if (!lock.tryLock(null)) {
                            continue;
                        }
                        Object outcome;
                        try {
                            boolean z;
                            try {
                                RequestBuilder builder = new RequestBuilder();
                                builder.url(url);
                                builder.method("GET", null);
                                Request request = builder.build();
                                OkHttpClient client = controller.httpClient;
                                Response response = new RealCall(client, request, false).execute();
                                try {
                                    if (response.isSuccessful()) {
                                        ResponseBody responseBody = response.body();
                                        // A missing body is treated as empty text, which matches
                                        // none of the three markers.
                                        String body = responseBody != null ? responseBody.string() : null;
                                        if (body == null) {
                                            body = "";
                                        }
                                        // The body counts as a camera response if it contains a
                                        // status of 1, a Setting element or a stream_res element.
                                        z = StringUtils.contains(body, "<Status>1</Status>", true)
                                                || StringUtils.contains(body, "<Setting", true)
                                                || StringUtils.contains(body, "<stream_res>", true);
                                    } else {
                                        z = false;
                                    }
                                } catch (Throwable th) {
                                    // On an exception the response is closed with the exception
                                    // attached and then rethrown, so the outer catch turns it into
                                    // a Failure.
                                    Closeables.closeFinally(response, th);
                                    throw th;
                                }
                                response.close();
                            } finally {
                                // The lock is released whether the request succeeds or throws,
                                // before the outcome is examined.
                                heldLock.unlock(null);
                            }
                            outcome = z;
                        } catch (Throwable th) {
                            outcome = new Failure(th);
                        }
                        // Network or parsing failures count as a negative probe and do not abort
                        // the remaining URLs.
                        if (outcome instanceof Failure) {
                            outcome = Boolean.FALSE;
                        }
                        if ((Boolean) outcome) {
                            return Boolean.TRUE;
                        }
                        anyChecked = true;
                    }
                    // Example: the first URL is skipped because the lock is busy, and the second
                    // responds without a marker, so the result is FALSE. If both are skipped, the
                    // result is null.
                    return anyChecked ? Boolean.FALSE : null;
                }
                case 2: {
                    ResultKt.throwOnFailure($result);
                    Iterable<RouteEntry> entries = (Set<RouteEntry>) ((AnimatedValue) primary).getValue();
                    RouteNavigator navigator = (DialogRouteNavigator) secondary;
                    StateList shown = (StateList) tertiary;
                    for (RouteEntry stream : entries) {
                        // An entry is finished only when it is absent from both the navigator's
                        // back stack and the shown list.
                        if (!((List) navigator.getState().stack.entries.getValue()).contains(stream) && !shown.contains(stream)) {
                            navigator.getState().finishEntry(stream);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwOnFailure($result);
                    Object value = ((ChannelOutcome) primary).value;
                    ObjectHolder holder = (ObjectHolder) secondary;
                    // A successful value replaces the holder's contents. A failed one leaves them
                    // alone unless the channel is cancelled below.
                    boolean failed = value instanceof FailedOutcome;
                    if (!failed) {
                        holder.value = value;
                    }
                    EventChannel channel = (EventChannel) tertiary;
                    if (failed) {
                        ClosedOutcome closed = value instanceof ClosedOutcome ? (ClosedOutcome) value : null;
                        Throwable cause = closed != null ? closed.cause : null;
                        // A closed outcome that carries a cause rethrows that cause. A failure
                        // without a cause cancels the channel and marks the holder DONE.
                        if (cause != null) {
                            throw cause;
                        }
                        channel.cancel(new ChannelAbortException());
                        holder.value = Sentinels.DONE;
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    LiveKitMeetingController controller = (LiveKitMeetingController) secondary;
                    ResultKt.throwOnFailure($result);
                    Room room = (Room) tertiary;
                    // Errors from disconnect are swallowed so that track cleanup and state resets
                    // still run.
                    if (room != null) {
                        try {
                            room.disconnect();
                        } catch (Throwable ignored) {
                        }
                    }
                    LocalTrackCoordinator coordinator = controller.localTrackCoordinator;
                    LocalVideoTrack track = coordinator.localTrack;
                    if (track != null) {
                        try {
                            boolean capturing = coordinator.capturing;
                            // Capture is stopped only if the coordinator says it is running, and
                            // the flag is cleared only after both stop calls succeed.
                            if (capturing) {
                                track.getSid();
                                track.stopCapture();
                                track.stop();
                                coordinator.capturing = false;
                            }
                        } catch (Throwable ignored) {
                        }
                        try {
                            // dispose runs even if stopping capture threw, because each step has
                            // its own catch.
                            track.dispose();
                        } catch (Throwable ignored) {
                        }
                    }
                    // Track and participant state are cleared whether or not a track or room
                    // existed.
                    coordinator.localTrack = null;
                    coordinator.trackState.setValue(null);
                    ParticipantFlows participantFlows = controller.participantFlows;
                    participantFlows.participantState.setValue(null);
                    participantFlows.videoState.setValue(null);
                    participantFlows.audioState.setValue(null);
                    if (room != null) {
                        // Release comes last, after the room is disconnected and all shared state
                        // is reset.
                        room.release();
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    ResultKt.throwOnFailure($result);
                    CoroutineScope2 scope = (CoroutineScope2) primary;
                    WidgetState widget = (WidgetState) secondary;
                    WidgetController widgetController = (WidgetController) tertiary;
                    // Both widget jobs are started in the same scope with the same widget and
                    // controller. The Job from the second launch is the result, which invoke
                    // returns.
                    JobBuilders.launch(scope, null, new WidgetJobLambda(widget, widgetController, null, 1), 1);
                    return JobBuilders.launch(scope, null, new WidgetJobLambda(widget, widgetController, null, 2), 1);
                }
                default: {
                    ResultKt.throwOnFailure($result);
                    MeetingViewModel viewModel = (MeetingViewModel) primary;
                    ViewModelState speaker = viewModel.speakerState;
                    ViewModelState camera = viewModel.cameraState;
                    // The guarded action runs only when the camera or the speaker state is
                    // currently true.
                    if ((Boolean) camera.getValue() || (Boolean) speaker.getValue()) {
                        ((Boolean) camera.getValue()).booleanValue();
                        ((Boolean) speaker.getValue()).booleanValue();
                        MeetingComposablesKt.runGuardedAction(viewModel, (ActionCallback) secondary, (AnimatedValue) tertiary);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including a cause rethrown in case 3, leaves unchanged through the
            // unchecked rethrow helper.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
