/*
 * Stateless singleton whose one method passes a view to ViewCompatUtil.refresh.
 */
package unnamed;

import android.view.View;

public final class ViewUpdater {
    public static final ViewUpdater INSTANCE = new ViewUpdater();

    public final void updateView(View view) {
        ViewCompatUtil.refresh(view);
    }
}
