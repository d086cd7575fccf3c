/*
 * Keeps the host's list of enabled accessibility services in step with the system accessibility
 * state: it is refilled when accessibility turns on and emptied when it turns off.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import java.util.List;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityHost host;

    public AccessibilityStateListener(final AccessibilityHost host) {
        this.host = host;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        List services;
        if (enabled) {
            AccessibilityManager manager = host.accessibilityManager;
            // -1 asks for services of every feedback type.
            services = manager.getEnabledAccessibilityServiceList(-1);
        } else {
            services = EmptyCollections.EMPTY_LIST;
        }

        host.enabledServices = services;
    }
}
