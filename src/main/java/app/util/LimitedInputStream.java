/*
 * Wraps a stream so that after mark(n) at most n further bytes can be read or skipped. markLimit
 * counts down as bytes are consumed, and reset() clears it so reads are unbounded again. Each read
 * or skip first clamps its request with clampToLimit, then subtracts what was consumed with
 * updateLimit.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * While a mark is set, reads and skips are kept within the mark's read limit.
 */
public class LimitedInputStream extends FilterInputStream {

    /**
     * Sentinel for no mark set; while markLimit holds it, requests pass through unclamped.
     */
    private static final int MARK_CLEARED = Integer.MIN_VALUE;
    public int markLimit = MARK_CLEARED;

    public LimitedInputStream(InputStream in) {
        super(in);
    }

    /**
     * Returns -1 once the limit is used up, the limit itself when the request is larger, and the
     * request otherwise; with 10 bytes left, a request for 64 becomes 10.
     */
    public final long clampToLimit(long allowed) {
        final int limit = this.markLimit;
        if (limit == 0) {
            return -1;// we have reached the limit
        } else if (limit != MARK_CLEARED && allowed > limit) {
            return limit;
        } else {// no mark, or within the limit
            return allowed;
        }
    }

    /**
     * -1 means end of stream, so it leaves the count unchanged.
     */
    public final void updateLimit(long read) {
        final int limit = markLimit;
        if (limit != MARK_CLEARED && read != -1) {
            markLimit = (int) (limit - read);
        }
    }

    //////////////////////////////////////////////////////////////////////////
    ////////////////////////////// OVERRIDES //////////////////////////////
    //////////////////////////////////////////////////////////////////////////

    public int available() throws IOException {
        final int limit = markLimit;
        return limit == MARK_CLEARED ? super.available() : Math.min(limit, super.available());
    }

    public synchronized void mark(int limit) {
        super.mark(limit);
        markLimit = limit;
    }

    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        final int read = super.read();
        updateLimit(1);
        return read;
    }

    public int read(byte[] buffer, int offset, int maxLen) throws IOException {
        final int limit = (int) clampToLimit(maxLen);
        if (limit == -1) {
            return -1;
        }
        final int read = super.read(buffer, offset, limit);
        updateLimit(read);
        return read;
    }

    //
    // Doesn't need to override:
    //  int read(byte[] buffer)
    //

    public synchronized void reset() throws IOException {
        super.reset();
        markLimit = MARK_CLEARED;
    }

    public long skip(long byteCount) throws IOException {
        final long limit = clampToLimit(byteCount);
        // Unlike read, a used-up limit makes skip return 0 rather than -1, since skip reports a
        // count.
        if (limit == -1) {// limit reached, nothing is skipped
            return 0;
        }
        final long skipped = super.skip(limit);
        updateLimit(skipped);
        return skipped;
    }
}
