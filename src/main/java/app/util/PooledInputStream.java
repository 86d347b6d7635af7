/*
 * Delegates every InputStream call to the stream in wrapped. The read and skip methods store any
 * IOException in exception before rethrowing it, so a caller can inspect the failure later.
 * release() clears both fields and adds the instance to the shared POOL queue.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

/**
 * InputStream wrapper that keeps the last IOException thrown while reading
 * and can be returned to a shared pool by {@link #release()}.
 */
public final class PooledInputStream extends InputStream {

    /**
     * Shared by all instances; release() offers to it while holding its monitor, since ArrayDeque
     * is not thread-safe on its own.
     */
    public static final Queue<PooledInputStream> POOL = new ArrayDeque<>(0);

    /**
     * wrapped must be set before any call, because each method dereferences it; after release() it
     * is null.
     */
    public InputStream wrapped;
    public IOException exception;

    public int available() throws IOException {
        return wrapped.available();
    }

    public void release() {
        wrapped = null;// clear so we don't hold references
        exception = null;// clear so we don't hold references
        synchronized (POOL) {
            POOL.offer(this);
        }
    }

    public void close() throws IOException {
        wrapped.close();
    }

    public void mark(int limit) {
        wrapped.mark(limit);
    }

    public boolean markSupported() {
        return wrapped.markSupported();
    }

    public int read() throws IOException {
        try {
            return wrapped.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public int read(byte[] buffer) throws IOException {
        try {
            return wrapped.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public int read(byte[] buffer, int offset, int maxLen) throws IOException {
        try {
            return wrapped.read(buffer, offset, maxLen);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    public synchronized void reset() throws IOException {
        wrapped.reset();
    }

    public long skip(long n) throws IOException {
        try {
            return wrapped.skip(n);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
