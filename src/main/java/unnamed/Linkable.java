/*
 * Abstract linked record stamped at construction with the current snapshot's id.
 */
package unnamed;

public abstract class Linkable {
    public int uniqueId = SnapshotTracker.current().getId();
    public Linkable next;

    public abstract Linkable copy();

    public abstract void setNext(Linkable linkable);
}
