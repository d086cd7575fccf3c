/*
 * Runnable that carries a RenderSynchronizer and, when run, passes it to RenderSynchronizer.b for
 * kind 0 or RenderSynchronizer.c for any other kind.
 */
package unnamed;

import livekit.org.webrtc.RenderSynchronizer;

public final class RenderSyncRunnable implements Runnable {
    public final int kind;
    public final RenderSynchronizer listener;

    public RenderSyncRunnable(RenderSynchronizer renderSynchronizer, int kind) {
        this.kind = kind;
        this.listener = renderSynchronizer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RenderSynchronizer.b(this.listener);
                return;
            default:
                RenderSynchronizer.c(this.listener);
                return;
        }
    }
}
