/*
 * Checked exception for a failed audio track setup: its message lists four config numbers and the
 * format, adds a recoverable marker when z is true, and chains the cause.
 */
package unnamed;

public final class AudioTrackInitException extends Exception {
    public final boolean recoverable;

    public AudioTrackInitException(int i, int i2, int i3, int i4, AudioFormatInfo format, boolean z, UnderlyingAudioError cause) {
        super(DimensionUtil.builderOf("AudioTrack init failed 0 Config(", i, ", ", i2, ", ").append(i3).append(", ").append(i4)
                .append(") ").append(format).append(z ? " (recoverable)" : "").toString(), cause);
        this.recoverable = z;
    }
}
