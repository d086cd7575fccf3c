/*
 * Posts a delayed message 4 on the owner's handler while playback is active in a window other than
 * 0 or 1. It queues a listener event once intervalMs has passed in the same window, and otherwise
 * cancels the message.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackStallMonitor {
    public final int intervalMs;
    public boolean isScheduled;
    public long lastCheckMs;
    public int lastWindowIndex;
    public final PlaybackOwner owner;

    public PlaybackStallMonitor(PlaybackOwner owner, int intervalMs) {
        this.owner = owner;
        this.intervalMs = intervalMs;
    }

    public final void checkAndSchedule() {
        MonitorHandler monitorHandler = this.owner.handler;
        PlayerControl player = this.owner.player;
        int currentWindowIndex = player.getCurrentWindowIndex();
        if (player.getPlayWhenReady() && player.getPlaybackState() != 1 && player.getPlaybackState() != 4 && currentWindowIndex != 0 && currentWindowIndex != 1) {
            long now = SystemClock.elapsedRealtime();
            // A first check or a window change restarts the timer; cancelling first leaves only
            // one message 4 pending.
            if (!this.isScheduled || this.lastWindowIndex != currentWindowIndex) {
                this.isScheduled = true;
                this.lastCheckMs = now;
                this.lastWindowIndex = currentWindowIndex;
                monitorHandler.cancel(4);
                monitorHandler.handler.sendEmptyMessageDelayed(4, this.intervalMs);
                return;
            }
            // Example: intervalMs 1000, lastCheckMs 5000 and now 6200 give 1200 >= 1000, so an
            // event is queued. lastCheckMs is not reset, so later calls in that window queue
            // again.
            if (now - this.lastCheckMs >= this.intervalMs) {
                this.owner.listeners.eventQueue.enqueue(new ListenerEvent(2, new StallCheckMessage(4, this.intervalMs), 1003));
                return;
            }
            return;
        }
        if (this.isScheduled) {
            monitorHandler.cancel(4);
        }
        this.isScheduled = false;
    }
}
