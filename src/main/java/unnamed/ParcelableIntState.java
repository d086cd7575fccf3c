/*
 * Holds one int as snapshot state, kept as a chain of records that starts at record. Reads go
 * through Snapshots.readable. Writes obtain a writable record under Snapshots.lock and notify
 * afterwards. Concurrent writes merge only when they agree, and parcelling keeps just the current
 * value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntState extends BaseStateObject implements Parcelable, StateObject, ValueState {
   public static final Parcelable.Creator<ParcelableIntState> CREATOR = new IntStateCreator(9);
   public IntRecord record;

   public ParcelableIntState(int value) {
      IntRecord current = new IntRecord(value);
      // When a snapshot holder is set, a second record with uniqueId 1 is chained after the first,
      // and both start with the same value.
      if (Snapshots.snapshotHolder.get() != null) {
         Linkable next = new IntRecord(value);
         next.uniqueId = 1;
         current.next = next;
      }
      record = current;
   }

   @Override
   public final SnapshotPolicy getPolicy() {
      return Policies.defaultPolicy;
   }

   @Override
   public final Linkable getStateRecord() {
      return record;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final Linkable mergeRecords(Linkable previous, Linkable current, Linkable applied) {
      IntRecord currentRecord = (IntRecord) current;
      IntRecord appliedRecord = (IntRecord) applied;
      // Two writes merge only when they produced the same value; returning null reports a
      // conflict.
      if (currentRecord.value == appliedRecord.value) {
         return current;
      }
      return null;
   }

   public final int getIntValue() {
      return ((IntRecord) Snapshots.readable(record, this)).value;
   }

   public final void setIntValue(int value) {
      IntRecord current = (IntRecord) Snapshots.current(this.record);
      // Writing the value already held does nothing and sends no notification.
      if (current.value != value) {
         IntRecord first = this.record;
         SnapshotHandle snapshot;
         // The writable record is obtained and updated under the lock, and the write notification
         // is sent after the lock is released.
         synchronized (Snapshots.lock) {
            snapshot = Snapshots.currentSnapshot();
            ((IntRecord) Snapshots.writable(first, this, snapshot, current)).value = value;
         }
         Snapshots.notifyWrite(snapshot, this);
         return;
      }
   }

   @Override
   public final Object getValue() {
      return getIntValue();
   }

   @Override
   public final void assignRecord(Linkable value) {
      // Requires a non-null record, which replaces the head of the chain.
      value.getClass();
      record = (IntRecord) value;
   }

   @Override
   public final void setValue(Object value) {
      setIntValue(((Number) value).intValue());
   }

   @Override
   public final String toString() {
      // Reads the current record directly rather than through readable.
      return "MutableIntState(value=" + ((IntRecord) Snapshots.current(record)).value + ")@" + hashCode();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Only the int is written, and CREATOR rebuilds the state from it.
      parcel.writeInt(getIntValue());
   }
}
