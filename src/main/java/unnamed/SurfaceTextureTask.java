/*
 * Runnable that passes its stored helper to one of four static SurfaceTextureHelper methods chosen
 * by kind. Kinds 0, 1 and 2 each have their own target, and any other value takes the last one.
 */
package unnamed;

import livekit.org.webrtc.SurfaceTextureHelper;

public final class SurfaceTextureTask implements Runnable {
    public final int kind;
    public final SurfaceTextureHelper helper;

    public SurfaceTextureTask(SurfaceTextureHelper surfaceTextureHelper, int i) {
        this.kind = i;
        this.helper = surfaceTextureHelper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceTextureHelper.f(this.helper);
                return;
            case 1:
                SurfaceTextureHelper.e(this.helper);
                return;
            case 2:
                SurfaceTextureHelper.b(this.helper);
                return;
            default:
                SurfaceTextureHelper.g(this.helper);
                return;
        }
    }
}
