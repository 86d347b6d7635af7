/*
 * Wraps a stream and adds up the bytes each read returns. It throws an IOException when the
 * wrapped stream reports end of data while fewer than expectedLength bytes have been counted.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes read and throws when the stream ends before the expected length.
 */
public final class LengthLimitedInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public LengthLimitedInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream reports, so
        // with 100 expected and 40 read it reports at least 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    public final int recordRead(int count) throws IOException {
        if (count >= 0) {
            bytesRead += count;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
        return count;
    }

    public synchronized int read() throws IOException {
        int read = super.read();
        recordRead(read >= 0 ? 1 : -1);
        return read;
    }

    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    public synchronized int read(byte[] b, int off, int len) throws IOException {
        return recordRead(super.read(b, off, len));
    }
}
