/*
 * Serves MediaDataSource reads from a SeekableInputStream and tracks the stream offset in
 * position, so sequential reads skip seeking. Any read error sets position to -1, which forces a
 * seek on the next call.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

/*
 * A MediaDataSource which wrap a given InputSteam
 */
public final class InputStreamMediaDataSource extends MediaDataSource {
    public final SeekableInputStream source;
    public long position;

    public InputStreamMediaDataSource(SeekableInputStream source) {
        this.source = source;
    }

    @Override
    public int readAt(final long targetPosition, final byte[] buffer, final int offset, final int size) {
        final InputStream is = source.stream;
        if (size == 0) {
            return 0;
        }
        try {
            if (targetPosition < 0) {
                return -1;
            }
            if (position != targetPosition) {
                // A target is reachable when it lies before position plus the bytes available.
                // With position 100 and 50 bytes available, a target of 120 seeks, while 160
                // returns -1. Backward targets always seek.
                if (position < 0 || targetPosition < position + is.available()) {
                    source.seek(targetPosition);
                    position = targetPosition;
                } else {
                    //目标位置超出当前可读范围时返回-1
                    return -1;
                }
            }
            // Caps the read at what the stream reports as available.
            int realSize = size > is.available() ? is.available() : size;
            int result = source.read(buffer, offset, realSize);
            if (result >= 0) {
                position += result;
            } else {
                //如果位置读取到结尾会产生-1，重置位置
                throw new IOException("End of stream");
            }
            return result;
        } catch (IOException e) {
            position = -1;
        }
        return -1;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        // -1 tells MediaDataSource that the size is unknown.
        return -1;
    }
}
