/*
 * Switches a window's status bar and navigation bar between light and dark appearance through two
 * routes at once: the decor view's system UI visibility flags and the window's
 * WindowInsetsController, which is passed to WindowInsetsHelper. Each setter changes both
 * together, so the two mechanisms stay in step.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerApi30 extends WindowInsetsControllerBase {

    public final WindowInsetsController insetsController;
    public final Window window;

    public WindowInsetsControllerApi30(Window window) {
        super(16);
        // The controller is fetched once here and reused by every setter.
        insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public final void setAppearanceLightNavigationBars(boolean isLight) {
        if (isLight) {
            if (window != null) {
                // OR-ing sets only the light navigation bar bit and keeps every other visibility
                // flag; AND-ing with its complement below clears only that bit.
                window.getDecorView().setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                );
            }

            WindowInsetsHelper.setLightNavigationBars(insetsController);
        } else {
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility()
                        & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                );
            }

            WindowInsetsHelper.clearLightNavigationBars(insetsController);
        }
    }

    @Override
    public final void setAppearanceLightStatusBars(boolean isLight) {
        if (isLight) {
            if (window != null) {
                // The bits are handled as in the navigation bar setter, applied here to the light
                // status bar flag.
                window.getDecorView().setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
            }

            WindowInsetsHelper.setLightStatusBars(insetsController);
        } else {
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility()
                        & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
            }

            WindowInsetsHelper.clearLightStatusBars(insetsController);
        }
    }

}
