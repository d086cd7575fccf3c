/*
 * Holds at most one pending collector index for a MutableEventFlow, with -1 meaning none is held.
 */
package unnamed;

public final class PendingSeekHandler
extends ReadStrategy {
    public long pendingOffset;
    public ChunkRange pendingSegment;

    public PendingSeekHandler() {
        this.pendingOffset = -1L;
    }

    @Override
    public final SuspendContinuation[] drain(ReadRequest readRequest) {
        MutableEventFlow flow = (MutableEventFlow) readRequest;
        // Reads and resets the slot before updating the flow, so the handler can accept again
        // right away.
        long offset = this.pendingOffset;
        this.pendingOffset = -1L;
        this.pendingSegment = null;
        return flow.updateCollectorIndex(offset);
    }

    @Override
    public final boolean tryAccept(ReadRequest readRequest) {
        MutableEventFlow flow = (MutableEventFlow) readRequest;
        // Refuses while an index is already held. Otherwise it records the flow's replay index and
        // lowers the flow's minimum collector index to it when needed.
        if (this.pendingOffset >= 0L) {
            return false;
        }
        long index = flow.replayIndex;
        if (index < flow.minCollectorIndex) {
            flow.minCollectorIndex = index;
        }
        this.pendingOffset = index;
        return true;
    }
}
