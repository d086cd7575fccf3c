/*
 * Snapshot-aware mutable float that can also be written to a Parcel. Reads go through the snapshot
 * system to pick the record visible to the caller. Writes create a writable record under the
 * global lock and then notify observers. Merging accepts a conflict only when both competing
 * records hold the same value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ParcelableFloatState extends StateObjectBase implements Parcelable, StateObject, ObservableState {

    public static final Parcelable.Creator<ParcelableFloatState> CREATOR = new ParcelCreator(8);
    public FloatValue current;

    public ParcelableFloatState(float f8) {
        FloatValue floatValue = new FloatValue(f8);
        // When the global snapshot has a read observer, a second record with id 1 is chained
        // behind the first.
        if (Snapshots.globalSnapshot.getReadObserver() != null) {
            Linkable floatValue2 = new FloatValue(f8);
            floatValue2.uniqueId = 1;
            floatValue.next = floatValue2;
        }
        this.current = floatValue;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return SharedTable.STRUCTURAL_POLICY;
    }

    @Override
    public final Linkable getFirstRecord() {
        return this.current;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Linkable mergeRecords(Linkable linkable, Linkable linkable2, Linkable linkable3) {
        FloatValue floatValue = (FloatValue) linkable2;
        // Conflicting writes merge only when they stored the same value, in which case that record
        // is returned; otherwise null is returned and no merged record is produced.
        if (floatValue.value == ((FloatValue) linkable3).value) {
            return linkable2;
        }
        return null;
    }

    public final float getFloatValue() {
        return ((FloatValue) Snapshots.readable(this.current, this)).value;
    }

    public final void setFloatValue(float f8) {
        FloatValue floatValue = this.current;
        FloatValue floatValue2 = (FloatValue) Snapshots.firstRecord(floatValue);
        // Writing the value already held is skipped, so no new record and no write notification
        // are produced.
        if (floatValue2.value == f8) {
            return;
        }
        FloatValue floatValue3 = this.current;
        Snapshot takeNewSnapshot;
        synchronized (Snapshots.lock) {
            takeNewSnapshot = Snapshots.takeNewSnapshot();
            ((FloatValue) Snapshots.writable(floatValue3, this, takeNewSnapshot, floatValue2)).value = f8;
        }
        // Observers are notified only after the lock has been released.
        Snapshots.notifyWrite(takeNewSnapshot, this);
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(getFloatValue());
    }

    @Override
    public final void setFirstRecord(Linkable linkable) {
        linkable.getClass();
        this.current = (FloatValue) linkable;
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((FloatValue) Snapshots.firstRecord(this.current)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Only the value visible to the current snapshot is written, not the record chain.
        parcel.writeFloat(getFloatValue());
    }
}
