/*
 * Runnable that performs one deferred UI or media action on its payload, chosen by a type code.
 * The actions are: delegating to library helpers, showing the soft keyboard, releasing a surface
 * and its texture, applying queued keyboard requests, or posting a vsync callback. The payload's
 * class must match the type, or the cast fails when the runnable runs.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import io.livekit.android.room.track.video.ViewVisibility;

import livekit.org.webrtc.ScreenCapturerAndroid;
import livekit.org.webrtc.VideoFileRenderer;

public final class DeferredActionRunnable implements Runnable {
    public final int type;
    public final Object payload;

    public DeferredActionRunnable(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int type = this.type;
        Boolean startInput = null;
        Object payload = this.payload;
        switch (type) {
            default: {
                ViewVisibility.b((ViewVisibility) payload);
                return;
            }
            case 0: {
                ScreenCapturerAndroid.a((ScreenCapturerAndroid) payload);
                return;
            }
            case 1: {
                View view = (View) payload;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 2: {
                // Detaches the surface from every registered callback target before the surface
                // and texture are released, then clears both fields so a second run releases
                // nothing again.
                SurfaceHolderState state = (SurfaceHolderState) payload;
                Surface surface = state.surface;
                if (surface != null) {
                    for (SurfaceCallbackEntry entry : state.callbacks) {
                        entry.target.setSurface(null);
                    }
                }
                SurfaceTexture surfaceTexture = state.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                state.surfaceTexture = null;
                state.surface = null;
                return;
            }
            case 3: {
                // Folds all queued keyboard requests into two results, startInput and
                // showKeyboard, with later requests overriding earlier ones, then clears the queue
                // and applies the results.
                InputConnectionSession session = (InputConnectionSession) payload;
                TextInputHost imeState = session.imeState;
                session.pendingAction = null;
                EventBuffer requests = session.pendingRequests;
                int size = requests.size;
                Boolean showKeyboard;
                if (size > 0) {
                    Object[] content = requests.content;
                    int index = 0;
                    showKeyboard = null;
                    do {
                        ImeRequestKind kind = (ImeRequestKind) content[index];
                        int ordinal = kind.ordinal();
                        // Ordinal 0 sets startInput and showKeyboard to true, and ordinal 1 sets
                        // both to false. Ordinals 2 and 3 set only showKeyboard, true just for
                        // ShowKeyboard. Any other ordinal is ignored.
                        if (ordinal != 0) {
                            boolean show = true;
                            if (ordinal != 1) {
                                // keyboard requests are ignored once input has been stopped
                                if (ordinal != 2 && ordinal != 3 || ObjectsUtil.areEqual(startInput, Boolean.FALSE)) {
                                    // In a do-while loop, continue jumps to the loop condition, so
                                    // the index still advances.
                                    continue;
                                }
                                if (kind != ImeRequestKind.ShowKeyboard) {
                                    show = false;
                                }
                                showKeyboard = show;
                                continue;
                            }
                            startInput = Boolean.FALSE;
                        } else {
                            startInput = Boolean.TRUE;
                        }
                        showKeyboard = startInput;
                    } while (++index < size);
                } else {
                    showKeyboard = null;
                }
                requests.clear();
                // Example: the queue [ordinal 0, ShowKeyboard] gives true for both, so input
                // restarts before the keyboard shows. The queue [ordinal 1, ShowKeyboard] gives
                // false for both because the keyboard request is skipped, so the keyboard hides
                // and input restarts afterwards.
                if (ObjectsUtil.areEqual(startInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((LazyValue) imeState.inputMethodManager).getValue()).restartInput((View) imeState.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((KeyboardController) ((ComposeHostWrapper) imeState.host).controller).show();
                    } else {
                        ((KeyboardController) ((ComposeHostWrapper) imeState.host).controller).hide();
                    }
                }
                // When stopping, input restarts only after the keyboard has been hidden, the
                // reverse of the start order above.
                if (ObjectsUtil.areEqual(startInput, Boolean.FALSE)) {
                    ((InputMethodManager) ((LazyValue) imeState.inputMethodManager).getValue()).restartInput((View) imeState.view);
                }
                return;
            }
            case 4: {
                VideoFileRenderer.a((VideoFileRenderer) payload);
                return;
            }
            case 5: {
                // Registers the holder itself as the next vsync callback on its own choreographer.
                FrameCallbackHolder holder = (FrameCallbackHolder) payload;
                holder.choreographer.postVsyncCallback(holder);
                return;
            }
        }
    }
}
