/*
 * Callback whose behaviour is chosen by kind. As a supplier it creates a named HandlerThread. As
 * an event action it passes value to a tracker or a listener. As a mapper it returns value boxed,
 * whatever the input. The four-argument constructor keeps only the reason, fixes kind 2 and
 * ignores the event time and both positions.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadFactory implements ValueSupplier, EventAction, ValueMapper {
    public final int kind;
    public final int value;

    public HandlerThreadFactory(PlaybackEventTime eventTime, int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
        this.kind = 2;
        this.value = reason;
    }

    @Override
    public Object apply(Object obj) {
        return Integer.valueOf(this.value);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 names an async adapter thread and every other kind a queueing thread,
                // each built from value and its prefix by appendNumber.
                return new HandlerThread(StringConcat.appendNumber(this.value, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(StringConcat.appendNumber(this.value, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }

    @Override
    public void invoke(Object obj) {
        int i = this.kind;
        int i2 = this.value;
        switch (i) {
            case 2:
                PlaybackStatsTracker tracker = (PlaybackStatsTracker) obj;
                // A reason of 1 also sets seekSeen; the reason is stored in either case.
                if (i2 == 1) {
                    tracker.seekSeen = true;
                }
                tracker.discontinuityReason = i2;
                return;
            case 3:
                ((PlayerEventListener) obj).notifyMode(i2);
                return;
            default:
                ((PlayerEventListener) obj).notifyState(i2);
                return;
        }
    }

    public HandlerThreadFactory(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }
}
