/*
 * Static helper that asks a Paint for the bounds of text from start up to end and writes them into
 * outRect.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

public abstract class TextMeasureUtil {

    public static final void measureTextBounds(Paint paint, CharSequence text,
                                               int start, int end, Rect outRect) {
        paint.getTextBounds(text, start, end, outRect);
    }

}
