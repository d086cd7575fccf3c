// Stand-in: the list-view library's (RecyclerView) saved-state names the project's pieces
// use, under the project's names. SavedState's base is the platform's AbsSavedState.
package unnamed

import android.os.Parcel
import android.os.Parcelable

/** The list's layout manager, whose class loader reads nested states. */
class LayoutManager

/** Reads a SavedState (kind 2) back from a parcel. */
class ParcelableCreator(@JvmField val kind: Int) : Parcelable.ClassLoaderCreator<SavedState> {
    override fun createFromParcel(parcel: Parcel, classLoader: ClassLoader?): SavedState = SavedState(parcel, classLoader)
    override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel, null)
    override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
}

/** Reads a FullSpanItem (kind 11) back in the order writeToParcel wrote it. */
class FullSpanItemCreator(@JvmField val kind: Int) : Parcelable.Creator<FullSpanItem> {
    override fun createFromParcel(parcel: Parcel): FullSpanItem = FullSpanItem().apply {
        position = parcel.readInt()
        gapDir = parcel.readInt()
        hasUnwantedGapAfter = parcel.readInt() == 1
        val count = parcel.readInt()
        if (count > 0) {
            gapPerSpan = IntArray(count).also { parcel.readIntArray(it) }
        }
    }

    override fun newArray(size: Int): Array<FullSpanItem?> = arrayOfNulls(size)
}
