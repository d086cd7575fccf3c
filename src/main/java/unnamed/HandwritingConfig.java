/*
 * Single shared instance, made in the static initializer, that reads the scaled handwriting
 * gesture line margin and handwriting slop from a given ViewConfiguration and returns them as
 * float.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class HandwritingConfig {
    public static final HandwritingConfig instance;

    public final float getHandwritingGestureLineMargin(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingGestureLineMargin();
    }

    public final float getHandwritingSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHandwritingSlop();
    }

    static {
        HandwritingConfig handwritingConfig = new HandwritingConfig();

        instance = handwritingConfig;
    }
}
