/*
 * Drives one Animator per back gesture from the back-dispatch callbacks. handleOnBackStarted opens
 * an Animator created with true, handleOnBackProgressed feeds each event into its channel, and
 * handleOnBackPressed closes that channel, creating an Animator with false first when none is
 * left. The job field is the only shared state, and every path that replaces it cancels the old
 * one first.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class BackHandlerCallback extends BackHandler {

    public final CoroutineScope dispatcher;
    public final AnimatedValue stateSource;
    /**
     * Animator for the gesture in progress, or null after a cancel.
     */
    public Animator job;

    public BackHandlerCallback(boolean enabled, CoroutineScope dispatcher, AnimatedValue stateSource) {
        super(enabled);
        this.dispatcher = dispatcher;
        this.stateSource = stateSource;
    }

    @Override
    public final void handleOnBackCancelled() {
        // Cancels the handler and clears the field, so a later plain press gets a new one.
        Animator handler = this.job;
        if (handler != null) {
            handler.cancel();
        }
        this.job = null;
    }

    @Override
    public final void handleOnBackPressed() {
        Animator existingHandler = this.job;

        // A handler that was not started by a predictive gesture is replaced.
        if (existingHandler != null && !existingHandler.isPredictiveBack) {
            existingHandler.cancel();
            this.job = null;
        }

        if (this.job == null) {
            // Actions are read when the Animator is created, so it gets the current state value.
            BinaryInvoker actions = (BinaryInvoker) this.stateSource.getValue();
            CoroutineScope scope = this.dispatcher;
            this.job = new Animator(scope, false, actions);
        }

        // Closing the channel ends the event stream of whichever Animator is now current.
        Animator handler = this.job;
        if (handler != null) {
            ((SendChannel) handler.channel).close(null);
        }
    }

    @Override
    public final void handleOnBackProgressed(EventWrapper backEvent) {
        // trySend does not suspend; with no Animator present, the event is dropped.
        Animator handler = this.job;
        if (handler != null) {
            ((SendChannel) handler.channel).trySend(backEvent);
        }
    }

    @Override
    public final void handleOnBackStarted(EventWrapper backEvent) {
        Animator handler = this.job;
        if (handler != null) {
            handler.cancel();
        }

        BinaryInvoker actions = (BinaryInvoker) this.stateSource.getValue();
        CoroutineScope scope = this.dispatcher;
        this.job = new Animator(scope, true, actions);
    }
}
