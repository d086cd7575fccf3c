/*
 * Coroutine body that reacts to one LiveKit room event by updating a meeting controller's
 * connection flag, error text, participant flows and tracks. create makes a copy with the event
 * bound, and invoke runs invokeSuspend once on that copy, so each event gets its own instance.
 * Several branches resync participants from the room's remote participants and then call
 * updateTracks, and connecting or reconnecting also starts participant observation again.
 * Disconnection clears the participant flows and cancels the observation job, while one control
 * message on a fixed data topic sets the microphone flow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import io.livekit.android.events.RoomEvent;
import io.livekit.android.room.Room;
import io.livekit.android.room.participant.RemoteParticipant;

import java.nio.charset.StandardCharsets;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class RoomEventHandler extends SuspendLambda implements Function2 {
    public Object event;
    public final LiveKitMeetingController controller;
    public final Room room;

    /**
     * Arity 2 matches Function2: the event and the continuation.
     */
    public RoomEventHandler(Continuation completion, LiveKitMeetingController controller, Room room) {
        super(2, completion);
        this.room = room;
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Room room = this.room;
        RoomEventHandler invoke = new RoomEventHandler(continuation, this.controller, room);
        invoke.event = obj;
        return invoke;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to RoomEvent, so any other type fails here with
        // ClassCastException.
        RoomEventHandler invoke = (RoomEventHandler) create((RoomEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend always returns Unit and never suspends, so returning Unit directly loses
        // no result.
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LiveKitMeetingController controller = this.controller;
        ParticipantFlows participantSelector = controller.participantSelector;
        RoomEvent event = (RoomEvent) this.event;
        // Rethrows if the value it resumes with is a failed Result, and invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        boolean connected = event instanceof RoomEvent.Connected;
        Room room = this.room;
        if (connected) {
            room.getRemoteParticipants().size();
            // A new connection sets the flag and clears any earlier error, then syncs
            // participants, refreshes tracks and starts observing participants, in that order.
            controller.setConnecting(true);
            controller.setError(null);
            Collection<RemoteParticipant> values = room.getRemoteParticipants().values();
            // getClass only forces a null check on the controller's ParticipantFlows, since
            // syncParticipants itself is static.
            participantSelector.getClass();
            ParticipantFlows.syncParticipants(values);
            controller.updateTracks(room);
            controller.observeParticipants(room);
        } else if (event instanceof RoomEvent.TrackSubscribed) {
            RoomEvent.TrackSubscribed trackSubscribed = (RoomEvent.TrackSubscribed) event;
            trackSubscribed.getTrack().getSid();
            RemoteParticipant participant = trackSubscribed.getParticipant();
            participant.getIdentity_4WamZwg();
            Collection<RemoteParticipant> values2 = room.getRemoteParticipants().values();
            participantSelector.getClass();
            ParticipantFlows.syncParticipants(values2);
            controller.updateTracks(room);
        } else if (event instanceof RoomEvent.TrackUnsubscribed) {
            RoomEvent.TrackUnsubscribed trackUnsubscribed = (RoomEvent.TrackUnsubscribed) event;
            trackUnsubscribed.getTrack().getSid();
            RemoteParticipant participant = trackUnsubscribed.getParticipant();
            participant.getIdentity_4WamZwg();
            controller.updateTracks(room);
        } else if (event instanceof RoomEvent.ParticipantConnected) {
            RemoteParticipant participant = ((RoomEvent.ParticipantConnected) event).getParticipant();
            participant.getIdentity_4WamZwg();
            Collection<RemoteParticipant> values3 = room.getRemoteParticipants().values();
            participantSelector.getClass();
            ParticipantFlows.syncParticipants(values3);
            controller.updateTracks(room);
            // Beyond the usual resync, a new participant also notifies the controller's listener
            // when one is set.
            Callback callback = controller.listener;
            if (callback != null) {
                callback.invoke();
            }
        } else if ((event instanceof RoomEvent.TrackPublished)
                || (event instanceof RoomEvent.LocalTrackSubscribed)
                || (event instanceof RoomEvent.TrackUnpublished)
                || (event instanceof RoomEvent.ParticipantDisconnected)
                || (event instanceof RoomEvent.TrackMuted)
                || (event instanceof RoomEvent.TrackUnmuted)
                || (event instanceof RoomEvent.TrackStreamStateChanged)) {
            // These seven event types share one path: participants are resynced from the room and
            // tracks refreshed.
            Reflection.getOrCreateKotlinClass(event.getClass()).getSimpleName();
            Collection<RemoteParticipant> values4 = room.getRemoteParticipants().values();
            participantSelector.getClass();
            ParticipantFlows.syncParticipants(values4);
            controller.updateTracks(room);
        } else if (event instanceof RoomEvent.Disconnected) {
            RoomEvent.Disconnected disconnected = (RoomEvent.Disconnected) event;
            Throwable error = disconnected.getError();
            if (error != null) {
                error.getLocalizedMessage();
            }
            // Disconnecting clears the flag, sets cameraFlow to TRUE, sets the three participant
            // flows to null and detaches the renderer before the error is stored.
            controller.setConnecting(false);
            controller.cameraFlow.setValue(Boolean.TRUE);
            participantSelector.remoteParticipants.setValue(null);
            participantSelector.activeSpeakers.setValue(null);
            participantSelector.trackStates.setValue(null);
            controller.attachRenderer(null);
            Throwable error2 = disconnected.getError();
            String localizedMessage = error2 != null ? error2.getLocalizedMessage() : null;
            // A message that passes StringsKt.isBlank is stored as no error, the same as a missing message.
            if (localizedMessage != null && StringsKt.isBlank(localizedMessage)) {
                localizedMessage = null;
            }
            controller.setError(localizedMessage);
            // Cancelling stops the observation started on connect, and clearing the field makes a
            // repeated Disconnected skip the cancel.
            LaunchedJob participantsJob = controller.participantsJob;
            if (participantsJob != null) {
                participantsJob.cancel(null);
            }
            controller.participantsJob = null;
        } else if (event instanceof RoomEvent.Reconnecting) {
            // Reconnecting only clears the flag, and participants, tracks and the error stay as
            // they are until Reconnected.
            controller.setConnecting(false);
        } else if (event instanceof RoomEvent.Reconnected) {
            // Reconnected repeats every step done for Connected.
            controller.setConnecting(true);
            controller.setError(null);
            Collection<RemoteParticipant> values5 = room.getRemoteParticipants().values();
            participantSelector.getClass();
            ParticipantFlows.syncParticipants(values5);
            controller.updateTracks(room);
            controller.observeParticipants(room);
        } else if (event instanceof RoomEvent.FailedToConnect) {
            RoomEvent.FailedToConnect failedToConnect = (RoomEvent.FailedToConnect) event;
            // The message, or a fixed fallback when it is null, becomes the error; unlike
            // Disconnected, a blank message is kept as it is.
            Log.e("MEETAPP", "[LiveKitMeetingController] 事件: FailedToConnect error=" + failedToConnect.getError().getLocalizedMessage());
            controller.setConnecting(false);
            String localizedMessage2 = failedToConnect.getError().getLocalizedMessage();
            if (localizedMessage2 == null) {
                localizedMessage2 = "LiveKit 连接失败";
            }
            controller.setError(localizedMessage2);
        } else if (event instanceof RoomEvent.TrackSubscriptionFailed) {
            RoomEvent.TrackSubscriptionFailed trackSubscriptionFailed = (RoomEvent.TrackSubscriptionFailed) event;
            // Same pattern as FailedToConnect with its own fallback text, but the connection flag
            // is untouched and tracks are refreshed afterwards.
            Log.e("MEETAPP", "[LiveKitMeetingController] 事件: TrackSubscriptionFailed error=" + trackSubscriptionFailed.getException().getLocalizedMessage());
            String localizedMessage3 = trackSubscriptionFailed.getException().getLocalizedMessage();
            if (localizedMessage3 == null) {
                localizedMessage3 = "远端视频订阅失败";
            }
            controller.setError(localizedMessage3);
            controller.updateTracks(room);
        } else if (event instanceof RoomEvent.DataReceived) {
            RoomEvent.DataReceived dataReceived = (RoomEvent.DataReceived) event;
            byte[] data = dataReceived.getData();
            // getClass only forces a null check on the payload before it is decoded.
            data.getClass();
            // The payload is decoded as UTF-8 before it is compared with the control
            // string.
            String payload = new String(data, StandardCharsets.UTF_8);
            dataReceived.getTopic();
            // Topic and payload must both match: "meeting_ended" on another topic, or a null
            // topic, is ignored, and only a match sets microphoneFlow to TRUE.
            if (Intrinsics.areEqual(dataReceived.getTopic(), "jusi-ai-meeting-control") && payload.equals("meeting_ended")) {
                controller.microphoneFlow.setValue(Boolean.TRUE);
            }
        }
        // Any other event type falls through with no change, and every path ends by returning
        // Unit.
        return Unit.INSTANCE;
    }
}
