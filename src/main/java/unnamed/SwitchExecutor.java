/*
 * Executor whose mode picks how tasks are handled: mode 0 drops each task without running it, and
 * any other mode runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {

    public final int mode;

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                this.ignore(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }

    private final void ignore(Runnable runnable) {
    }


    public SwitchExecutor(int mode) {
        this.mode = mode;
    }
}
