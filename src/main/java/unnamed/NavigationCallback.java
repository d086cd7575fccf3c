/*
 * A zero-argument callback that performs one navigation step on a captured Navigator, chosen by
 * kind: some kinds navigate to a named route, and the rest pop the back stack. Every call returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationCallback implements Function0 {
    public final Navigator navigator;
    /**
     * Kinds 0 and 8 both lead to device_manager, 9 and 14 to user_agreement, and 10 and 15 to
     * privacy_policy. Kinds 5 to 7, 12, 13 and 16 to 19 pop the back stack, as does any value not
     * listed.
     */
    public final int kind;

    public NavigationCallback(Navigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Every navigate call passes null and 6 along with the route string.
                Navigator.navigate(navigator, "device_manager", null, 6);
                return unit;
            case 1:
                Navigator.navigate(navigator, "app_info", null, 6);
                return unit;
            case 2:
                Navigator.navigate(navigator, "connect_device", null, 6);
                return unit;
            case 3:
                Navigator.navigate(navigator, "start_video", null, 6);
                return unit;
            case 4:
                Navigator.navigate(navigator, "join_video", null, 6);
                return unit;
            case 5:
                // The popBackStack result is ignored, so the callback returns Unit whether or not
                // anything was popped.
                navigator.popBackStack();
                return unit;
            case 6:
                navigator.popBackStack();
                return unit;
            case 7:
                navigator.popBackStack();
                return unit;
            case 8:
                Navigator.navigate(navigator, "device_manager", null, 6);
                return unit;
            case 9:
                Navigator.navigate(navigator, "user_agreement", null, 6);
                return unit;
            case 10:
                Navigator.navigate(navigator, "privacy_policy", null, 6);
                return unit;
            case 11:
                Navigator.navigate(navigator, "verify_login", null, 6);
                return unit;
            case 12:
                navigator.popBackStack();
                return unit;
            case 13:
                navigator.popBackStack();
                return unit;
            case 14:
                Navigator.navigate(navigator, "user_agreement", null, 6);
                return unit;
            case 15:
                Navigator.navigate(navigator, "privacy_policy", null, 6);
                return unit;
            case 16:
                navigator.popBackStack();
                return unit;
            case 17:
                navigator.popBackStack();
                return unit;
            case 18:
                navigator.popBackStack();
                return unit;
            case 19:
                navigator.popBackStack();
                return unit;
            default:
                navigator.popBackStack();
                return unit;
        }
    }
}
