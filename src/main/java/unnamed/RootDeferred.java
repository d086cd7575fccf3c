/*
 * A JobCore that attaches to a DeferredSource while it is constructed. It records once whether an
 * owner, reached through DeferredResult handle states, handles errors. handlesErrors then reports
 * that fixed answer, and completesOnCancel is always true.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class RootDeferred extends JobCore {

    public final boolean rootCompleted;

    @Override
    public final boolean handlesErrors() {
        return this.rootCompleted;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }

    public RootDeferred(DeferredSource deferred) {
        super(true);

        boolean result = false;

        this.attachTo(deferred);

        // The walk reads each job's handle state through the shared updater. It stops at the first
        // owner that handles errors, or at the first state that is not a DeferredResult.
        AtomicReferenceFieldUpdater updater = JobCore.handleUpdater;
        DeferredState state = (DeferredState) updater.get(this);
        DeferredNode done = state instanceof DeferredResult ? (DeferredResult) state : null;

        if (done != null) {
            JobCore parent = done.getOwner();
            // Walk up the parent chain until one of them handles errors.
            while (true) {
                if (parent.handlesErrors()) {
                    result = true;
                    break;
                }
                DeferredState parentState = (DeferredState) updater.get(parent);
                DeferredNode parentResult = parentState instanceof DeferredResult ? (DeferredResult) parentState : null;
                if (parentResult == null) {
                    break;
                }
                parent = parentResult.getOwner();
            }
        }

        this.rootCompleted = result;
    }
}
