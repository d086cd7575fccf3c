/*
 * Implements a Sink in two modes chosen at construction. In kind 0, write feeds segments of a
 * source Buffer into a Deflater, and deflate drains the compressed bytes into a buffered wrapper
 * around the target sink, emitting complete segments as they fill. flush forces a sync flush, and
 * close finishes the stream. In kind 1, writes and flushes go to the sink held by a SourceHolder
 * until close detaches the timeout and sets the holder's state to 3. The closed flag serves both
 * modes.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

public final class CompressingSink implements Sink {
    /**
     * 0 means source holds the Deflater and delegate a BufferedSinkWrapper; 1 means source holds a
     * SourceHolder and delegate a TimeoutWrapper.
     */
    public final int kind;
    public final Object source;
    public final Object delegate;
    /**
     * Set by close. After that, kind 1 writes fail, kind 1 flushes do nothing, and a repeat close
     * in either mode returns without work.
     */
    public boolean closed;

    public CompressingSink(Buffer sink, Deflater deflater) {
        this.kind = 0;
        this.delegate = new BufferedSinkWrapper(sink);
        this.source = deflater;
    }

    public CompressingSink(SourceHolder holder) {
        this.kind = 1;
        this.source = holder;
        // The wrapper is built around the holder's sink timeout, and timeout() returns it for this
        // mode.
        this.delegate = new TimeoutWrapper(((BufferedSink) holder._sink).timeout());
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        int dispatch = this.kind;
        Object state = this.source;

        switch (dispatch) {
            case 1: {
                if (!this.closed) {
                    long totalSize = source.size;
                    byte[] empty = Bytes.EMPTY;
                    // Rejects a negative count or one larger than the buffer holds; for example, a
                    // size of 10 with a byteCount of 12 throws.
                    if (byteCount < 0 || 0L > totalSize || totalSize < byteCount) {
                        throw new ArrayIndexOutOfBoundsException();
                    }
                    ((BufferedSink) ((SourceHolder) state)._sink).write(source, byteCount);
                } else {
                    // A write after close is reported through Errors.fail instead of reaching the
                    // sink.
                    Errors.fail("closed");
                }
                break;
            }
            default: {
                Bounds.checkOffsetAndCount(source.size, 0L, byteCount);
                // Consumes the source one head segment at a time, taking at most that segment's
                // unread bytes. For example, a byteCount of 10000 against 8192 unread bytes takes
                // 8192 on this pass and 1808 on the next.
                while (byteCount > 0L) {
                    Segment head = source.head;
                    head.getClass();
                    int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
                    Deflater deflater = (Deflater) state;
                    deflater.setInput(head.data, head.pos, toDeflate);
                    // deflate(false) loops until the Deflater needs input, so the segment's bytes
                    // are consumed before the segment is advanced or recycled below.
                    this.deflate(false);
                    source.size -= toDeflate;
                    int newPos = head.pos + toDeflate;
                    head.pos = newPos;
                    // A fully read segment is unlinked from the buffer and returned to the pool.
                    if (newPos == head.limit) {
                        source.head = head.pop();
                        SegmentPool.recycle(head);
                    }
                    byteCount -= (long) toDeflate;
                }
            }
        }
    }

    @Override
    public final void flush() {
        int dispatch = this.kind;
        switch (dispatch) {
            case 1: {
                if (!this.closed) {
                    ((BufferedSink) ((SourceHolder) this.source)._sink).flush();
                }
                break;
            }
            default: {
                // A sync flush makes the Deflater emit all output for the input given so far, so
                // the delegate flush below pushes data that can be decoded up to this point.
                boolean syncFlush = true;
                this.deflate(syncFlush);
                ((BufferedSinkWrapper) this.delegate).flush();
            }
        }
    }

    /**
     * Repeatedly deflates into the tail segment of the wrapper's buffer, using flush mode 2
     * (Deflater.SYNC_FLUSH) when syncFlush is set. It returns only when a call produces no bytes
     * and the Deflater needs input; a zero result while input remains just loops again.
     */
    public void deflate(boolean syncFlush) {
        BufferedSinkWrapper bufferedSink = (BufferedSinkWrapper) this.delegate;
        Buffer buffer = bufferedSink.buffer;

        while (true) {
            // Returns a tail segment with at least one free byte; deflate output is appended after
            // its limit.
            Segment s = buffer.writableSegment(1);
            Deflater deflater = (Deflater) this.source;
            int limit = s.limit;
            // Segments hold 8192 bytes; output is appended after the current limit
            int remaining = 8192 - limit;

            int bytesDeflated;
            try {
                byte[] data = s.data;
                if (syncFlush) {
                    bytesDeflated = deflater.deflate(data, limit, remaining, 2);
                } else {
                    bytesDeflated = deflater.deflate(data, limit, remaining);
                }
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }

            if (bytesDeflated > 0) {
                s.limit += bytesDeflated;
                buffer.size += (long) bytesDeflated;
                // Full segments are pushed to the underlying sink as they fill, so the buffer does
                // not keep growing.
                bufferedSink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // A segment obtained above that received no bytes is empty; it is unlinked and
                // recycled so the buffer keeps no empty segment.
                if (s.pos == s.limit) {
                    buffer.head = s.pop();
                    SegmentPool.recycle(s);
                }
                return;
            }
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            // For kind 1, close swaps the wrapper's timeout for NONE, clears the deadline and
            // timeout on the old one, and sets the holder's state to 3.
            default: {
                SourceHolder holder = (SourceHolder) this.source;
                if (!this.closed) {
                    this.closed = true;
                    TimeoutWrapper wrapper = (TimeoutWrapper) this.delegate;
                    TimeoutSpec oldTimeout = wrapper.timeout;
                    wrapper.timeout = TimeoutSpec.NONE;
                    oldTimeout.clearDeadline();
                    oldTimeout.clearTimeout();
                    int closedState = 3;
                    holder.state = closedState;
                }
                break;
            }
            // For kind 0, close finishes and drains the stream, ends the Deflater and closes the
            // wrapper, in that order.
            case 0: {
                Deflater deflater = (Deflater) this.source;
                if (!this.closed) {
                    // Keep the first failure, but still release the deflater and the sink
                    Throwable thrown;
                    try {
                        // finish followed by deflate(false) writes the remaining compressed data
                        // and the stream trailer before end releases the Deflater.
                        deflater.finish();
                        this.deflate(false);
                        thrown = null;
                    } catch (Throwable ex) {
                        thrown = ex;
                    }

                    try {
                        deflater.end();
                    } catch (Throwable ex) {
                        if (thrown == null) {
                            thrown = ex;
                        }
                    }

                    try {
                        ((BufferedSinkWrapper) this.delegate).close();
                    } catch (Throwable ex) {
                        if (thrown == null) {
                            thrown = ex;
                        }
                    }

                    // Marked closed even when a step threw, so a later close call does not repeat
                    // the teardown.
                    this.closed = true;
                    if (thrown != null) {
                        throw sneakyThrow(thrown);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final TimeoutSpec timeout() {
        switch (this.kind) {
            default:
                // Kind 1 returns the wrapper built at construction; kind 0 returns the target
                // sink's own timeout.
                return ((TimeoutWrapper) this.delegate);
            case 0:
                return ((BufferedSinkWrapper) this.delegate).sink.timeout();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                BufferedSinkWrapper sink = (BufferedSinkWrapper) this.delegate;
                return sb.append("DeflaterSink(").append(sink).append(")").toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable propagate unchanged. The declared RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
