/*
 * Runs queued work from Choreographer frames. doFrame records the frame time and posts run onto
 * the view. run then works through the pending queue against a deadline one frame interval after
 * that time, and asks for another frame when it stops early. running gates both paths; d sets it,
 * and c clears it and drops posted callbacks.
 */
package unnamed;

import android.view.Choreographer;
import android.view.Display;
import android.view.View;

public final class FrameCallbackDispatcher implements sw2, Runnable, Choreographer.FrameCallback {

    /**
     * Written only by doFrame; run adds frameIntervalNanos to it to form the deadline.
     */
    public long lastFrameTime;

    public final i52 pending;

    public boolean running;

    public boolean scheduled;

    public final View view;

    /**
     * Shared by all instances; zero means not yet computed, so only the first constructor call
     * fills it.
     */
    public static long frameIntervalNanos;

    public final Choreographer choreographer;

    @Override
    public final void a() {
    }

    @Override
    public final void d() {
        running = true;
    }

    @Override
    public final void c() {
        running = false;
        view.removeCallbacks(this);
        choreographer.removeFrameCallback(this);
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        if (running) {
            lastFrameTime = frameTimeNanos;
            view.post(this);
        }
    }

    public FrameCallbackDispatcher(View view) {
        this.view = view;
        pending = new i52(new zl2[16]);
        choreographer = Choreographer.getInstance();
        // Edit mode, a view with no display, or a rate below 30 keeps 60, giving about 16,666,667
        // ns. A 120 Hz display gives about 8,333,333 ns.
        if (frameIntervalNanos == 0L) {
            Display display = view.getDisplay();
            float refreshRate = 60f;

            if (view.isInEditMode() ^ true && display != null) {
                float rate = display.getRefreshRate();
                if (rate >= 30f) {
                    refreshRate = rate;
                }
            }
            frameIntervalNanos = (long)(1000000000f / refreshRate);
        }
    }

    @Override
    public final void run() {
        i52 pending = this.pending;
        // Work proceeds only when pending.l() is false, scheduled and running are both set, and
        // window visibility is 0 (View.VISIBLE); any other case just clears scheduled.
        if (pending.l() ^ true && scheduled && running) {
            View view = this.view;
            if (view.getWindowVisibility() == 0) {
                long vsyncNanos = lastFrameTime;
                long offsetFromVsync = frameIntervalNanos;
                long frameTimeNanos = vsyncNanos + offsetFromVsync;
                aa timeForContinuation = new aa(frameTimeNanos);

                boolean requestedNextFrame = false;

                // Run queued requests while time remains; a request that is not finished asks for the next frame.
                while (pending.m() && !requestedNextFrame) {
                    if (timeForContinuation.a() > 0L) {
                        zl2 dispatchHandler = (zl2) pending.i[0];
                        // A false result removes the head entry with o(0) and the loop moves to
                        // the next. A true result, or a non-positive timeForContinuation.a(), ends
                        // the loop with a frame requested.
                        if (!dispatchHandler.a(timeForContinuation)) {
                            pending.o(0);
                            continue;
                        }
                    }
                    requestedNextFrame = true;
                }
                // scheduled stays set here because the posted frame callback reaches doFrame,
                // which posts run again.
                if (requestedNextFrame) {
                    choreographer.postFrameCallback(this);
                    return;
                }
                scheduled = false;
                return;
            }
        }
        scheduled = false;
    }
}
