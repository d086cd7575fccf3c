/*
 * Holds two ints, set either by the constructor or by readBounds, which copies the left and top of
 * a holder's itemView.
 */
package unnamed;

import android.view.View;

public class ViewBounds {
    public int left;
    public int top;

    public ViewBounds() {
    }

    public ViewBounds(int i, int i2) {
        this.left = i;
        this.top = i2;
    }

    /**
     * Maps the top field to a code: 2 gives 10, 5 gives 11, 29 gives 12, 42 gives 16, 22 gives
     * 1073741824, 23 gives 15, and any other value gives 0.
     */
    public int getBlendCode() {
        int i = this.top;
        if (i == 2) {
            return 10;
        }
        if (i == 5) {
            return 11;
        }
        if (i == 29) {
            return 12;
        }
        if (i == 42) {
            return 16;
        }
        if (i == 22) {
            return 1073741824;
        }
        if (i != 23) {
            return 0;
        }
        return 15;
    }

    public void readBounds(ItemHolder holder) {
        View view = holder.itemView;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
