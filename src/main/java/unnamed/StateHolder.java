/*
 * Mutable holder of index, timestamp and value, tied to an owner that must be non-null at
 * construction.
 */
package unnamed;

public final class StateHolder {
    public int index;
    public long timestamp;
    public Object value;
    public final OwnerType owner;

    public StateHolder(OwnerType ownerType) {
        ownerType.getClass();
        this.owner = ownerType;
    }
}
