/*
 * Fans out frame-metadata and camera-motion callbacks to up to two targets each: listeners taken
 * from a SurfaceHolderState, and sinks set directly by message. handleMessage is the only method
 * that changes these targets. Each callback reaches the listener before the sink and skips
 * whichever is null.
 */
package unnamed;

import android.media.MediaFormat;

public final class ForwardingVideoSink implements FrameMetadataCallback, MotionCallback, MessageTarget {
    public FrameMetadataCallback videoSink;
    public MotionCallback cameraMotionSink;
    public FrameMetadataCallback metadataListener;
    public MotionCallback motionListener;

    @Override
    public final void onCameraMotion(long timeUs, float[] rotation) {
        MotionCallback listener = this.motionListener;
        if (listener != null) {
            listener.onCameraMotion(timeUs, rotation);
        }
        MotionCallback sink = this.cameraMotionSink;
        if (sink != null) {
            sink.onCameraMotion(timeUs, rotation);
        }
    }

    @Override
    public final void onCameraMotionReset() {
        MotionCallback listener = this.motionListener;
        if (listener != null) {
            listener.onCameraMotionReset();
        }
        MotionCallback sink = this.cameraMotionSink;
        if (sink != null) {
            sink.onCameraMotionReset();
        }
    }

    @Override
    public final void onFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, TrackFormat format, MediaFormat mediaFormat) {
        FrameMetadataCallback listener = this.metadataListener;
        if (listener != null) {
            listener.onFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
        FrameMetadataCallback sink = this.videoSink;
        if (sink != null) {
            sink.onFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }

    /**
     * Message 7 replaces the video sink and message 8 the camera-motion sink, with a null object
     * clearing it. Message 10000 takes both listeners from a SurfaceHolderState, or clears both
     * when it is null. Every other id is ignored.
     */
    @Override
    public final void handleMessage(int i, Object obj) {
        if (i != 10000) {
            if (i == 7) {
                this.videoSink = (FrameMetadataCallback) obj;
                return;
            } else {
                if (i != 8) {
                    return;
                }
                this.cameraMotionSink = (MotionCallback) obj;
                return;
            }
        }
        SurfaceHolderState surfaceHolderState = (SurfaceHolderState) obj;
        if (surfaceHolderState == null) {
            this.motionListener = null;
            this.metadataListener = null;
        } else {
            // Both listeners are replaced together, so they always come from the same state
            // object.
            this.metadataListener = surfaceHolderState.getVideoFrameMetadataListener();
            this.motionListener = surfaceHolderState.getCameraMotionListener();
        }
    }
}
