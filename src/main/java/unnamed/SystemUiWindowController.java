/*
 * Window controller that toggles a system UI visibility bit on the decor view, and also adjusts
 * two window flags when enabling.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class SystemUiWindowController
extends WindowController {
    public SystemUiWindowController(Window window) {
        super(window);
    }

    @Override
    public final void setFullscreenMode(boolean enabled) {
        Window window = this.window;
        if (enabled) {
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            // 0x10: light navigation bar
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 0x10);
            return;
        }
        // Disabling clears only the visibility bit; the window flags changed when enabling stay as
        // they are.
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~0x10);
    }
}
