/*
 * View saved state that carries one nested Parcelable next to the superclass's state.
 * writeToParcel writes it after the super state, and the parcel constructor, used through CREATOR,
 * reads it back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(2);
    public Parcelable parcelable;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // With no class loader given, LayoutManager's loader is used to read the nested parcelable.
        this.parcelable = parcel.readParcelable(classLoader == null ? LayoutManager.class.getClassLoader() : classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written after super's data with flags 0, and the constructor reads it at the same
        // position, so the two must stay in step.
        parcel.writeParcelable(this.parcelable, 0);
    }

    /**
     * Used when saving: parcelable stays null until the caller assigns it, and a null is written
     * as it is.
     */
    public SavedState(Parcelable superState) {
        super(superState);
    }
}
