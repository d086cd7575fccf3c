// Stand-in: the playback library's loader callback under the form the project's
// ObjectWrapper writes it (onCanceled, onCompleted, onError on a Call), handed on to the form
// RequestCallback declares (onEnd, onCancel, recover on a LoadTask).
package unnamed;

import java.io.IOException;

interface ErrorListener extends RequestCallback {
    void onCanceled(Call call);

    void onCompleted(Call call);

    LoadAction onError(Call call, IOException error);

    @Override
    default void onEnd(LoadTask task) {
        onCompleted(task);
    }

    @Override
    default void onCancel(LoadTask task) {
        onCanceled(task);
    }

    @Override
    default RetryAction recover(LoadTask task, IOException error) {
        return onError(task, error);
    }
}
