/*
 * Styles a window's system bars: turns off decor fitting through WindowCompat, takes each bar's
 * color from field b of its fk3 style when that bar's dark flag is set and from field a otherwise,
 * and passes the negated dark flags to a controller's F and E.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsStyler implements qn0 {
    @Override
    public void a(fk3 statusBarStyle, fk3 navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(statusBarDark ? statusBarStyle.b : statusBarStyle.a);
        window.setNavigationBarColor(navigationBarDark ? navigationBarStyle.b : navigationBarStyle.a);
        int i = Build.VERSION.SDK_INT;
        z52 controller;
        // The controller depends on the SDK level: h54 from 30, g54 from 26 to 29, and f54 below
        // 26.
        if (i >= 30) {
            controller = new h54(window);
        } else if (i >= 26) {
            controller = new g54(window);
        } else {
            controller = new f54(window);
        }
        controller.F(!statusBarDark);
        controller.E(!navigationBarDark);
    }
}
