/*
 * Contract pairing an enabled check with binding a View into a BoundView.
 */
package unnamed;

import android.view.View;

public interface ViewBinder {
    boolean isEnabled();

    BoundView bindView(View view, BindingContext context);
}
