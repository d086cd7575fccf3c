/*
 * Tracks vsync timing: registering listens for display changes and posts a Choreographer callback.
 * Each frame records its timestamp and re-posts the callback. The vsync duration is recomputed
 * from display 0's refresh rate on register and whenever that display changes, and unregistering
 * stops both and resets the stored times.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

public final class VsyncFrameListener extends FrameReleaseHelper implements Choreographer.FrameCallback {
    public VsyncFrameListener(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override
    public final void register() {
        this.displayManager.registerDisplayListener(this, MediaUtil.createHandler(null));
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        // Long.MIN_VALUE + 1 marks an unknown duration. At 60 Hz, 1e9 / 60 = 16666666.67 ns, which
        // the cast truncates to 16666666.
        long j = -9223372036854775807L;
        if (display != null) {
            j = (long) (1.0E9d / ((double) display.getRefreshRate()));
        } else {
            FocusDirectionUtil.logWarning("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        }
        this.vsyncDuration = j;
    }

    @Override
    public final void unregister() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        this.lastFrameTimeNs = -9223372036854775807L;
        this.vsyncDuration = -9223372036854775807L;
    }

    @Override
    public final void doFrame(long j) {
        this.lastFrameTimeNs = j;
        // Re-posting with a 500 ms delay samples frame times about twice a second instead of on
        // every frame.
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override
    public final void onDisplayChanged(int i) {
        // Only a change to display 0 refreshes the stored duration; changes to any other display
        // are ignored.
        if (i == 0) {
            this.choreographer.postFrameCallback(this);
            Display display = this.displayManager.getDisplay(0);
            long j = -9223372036854775807L;
            if (display != null) {
                j = (long) (1.0E9d / ((double) display.getRefreshRate()));
            } else {
                FocusDirectionUtil.logWarning("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            }
            this.vsyncDuration = j;
        }
    }
}
