/*
 * Builds an android.graphics.Insets from left, top, right and bottom values through Insets.of.
 */
package unnamed;

import android.graphics.Insets;

public abstract class InsetsFactory {

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

}
