/*
 * Callbacks taking a LoadTask: onEnd, onCancel, and recover, which maps an IOException to a
 * RetryAction.
 */
package unnamed;

import java.io.IOException;

public interface RequestCallback {
    void onEnd(LoadTask task);

    void onCancel(LoadTask task);

    RetryAction recover(LoadTask task, IOException error);
}
