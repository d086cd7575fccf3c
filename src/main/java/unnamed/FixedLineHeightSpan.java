/*
 * Forces each line it covers to the rounded-up lineHeight, splitting that height between ascent
 * and descent in the font's own proportion.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fontMetricsInt) {
        int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A font with no positive height is left untouched, which also avoids dividing by zero
        // below.
        if (fontHeight <= 0) {
            return;
        }
        int height = (int) (float) Math.ceil(this.lineHeight);
        // Example: ascent -20 and descent 5 give a font height of 25. With lineHeight 30.2 the
        // height is 31, descent becomes ceil(5 * 31 / 25) = 7, and ascent becomes 7 - 31 = -24.
        int descent = (int) Math.ceil((double) fontMetricsInt.descent * (height * 1.0f / fontHeight));
        fontMetricsInt.descent = descent;
        fontMetricsInt.ascent = descent - height;
    }
}
