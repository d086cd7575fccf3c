/*
 * Attaches editor bounds info to a cursor anchor builder, using the same converted rectangle for
 * both editor and handwriting bounds, and returns the builder.
 */
package unnamed;

import android.view.inputmethod.CursorAnchorInfo;

public abstract class EditorBoundsInfoHelper {
    public static final CursorAnchorInfo.Builder applyEditorBounds(CursorAnchorInfo.Builder builder, LayoutRect layoutRect) {
        return builder.setEditorBoundsInfo(CursorInfoBuilders.newEditorBoundsInfoBuilder().setEditorBounds(SharedUtils.toRectF(layoutRect)).setHandwritingBounds(SharedUtils.toRectF(layoutRect)).build());
    }
}
