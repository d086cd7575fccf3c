/*
 * Holds the default channel buffer size, read from kotlinx.coroutines.channels.defaultBuffer with
 * 64 as the default and 1 and 2147483646 as the bounds.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER_SIZE = (int) SystemProps.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
}
