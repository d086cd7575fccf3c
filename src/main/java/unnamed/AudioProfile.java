/*
 * Describes an audio format by its format value, a set of channel masks and the largest channel
 * count among them. The set constructor works out maxChannelCount from the bit counts of the
 * masks. The two-int constructor takes the count directly and leaves channelMasks null. DEFAULT
 * uses format 2: on API 33 and up it is built from the masks MediaUtil.channelMask returns for 1
 * to 10, and below that from a plain count of 10.
 */
package unnamed;

import android.os.Build;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public final class AudioProfile {
    public static final AudioProfile DEFAULT;
    /**
     * Null when the two-int constructor built the profile; equals and hashCode both accept that
     * null.
     */
    public final ImmutableSet channelMasks;
    public final int format;
    public final int maxChannelCount;

    static {
        AudioProfile audioProfile;
        if (Build.VERSION.SDK_INT >= 33) {
            ImmutableSet.Builder builder = new ImmutableSet.Builder();
            for (int i = 1; i <= 10; i++) {
                builder.add(MediaUtil.channelMask(i));
            }
            audioProfile = new AudioProfile(2, builder.build());
        } else {
            audioProfile = new AudioProfile(2, 10);
        }
        DEFAULT = audioProfile;
    }

    /**
     * maxChannelCount is the highest Integer.bitCount over the masks. For masks 3 (two bits) and
     * 63 (six bits) it is 6, and an empty set gives 0.
     */
    public AudioProfile(int format, Set set) {
        this.format = format;
        Collection collection = set;
        // The input is copied into a new ImmutableSet unless it already is one that is not sorted.
        if (!(collection instanceof ImmutableSet) || (collection instanceof SortedSet)) {
            Object[] array = collection.toArray();
            collection = ImmutableSet.copyOf(array);
        }
        this.channelMasks = (ImmutableSet) collection;
        Iterator iterator = this.channelMasks.iterator();
        int maxCount = 0;
        while (iterator.hasNext()) {
            maxCount = Math.max(maxCount, Integer.bitCount(((Integer) iterator.next()).intValue()));
        }
        this.maxChannelCount = maxCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) o;
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    @Override
    public final int hashCode() {
        int hash = ((this.format * 31) + this.maxChannelCount) * 31;
        ImmutableSet channelMasks = this.channelMasks;
        return hash + (channelMasks == null ? 0 : channelMasks.hashCode());
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }

    /**
     * Keeps the given count as is, with no masks to check it against.
     */
    public AudioProfile(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }
}
