/*
 * Writes fill a pooled array requested at 65536 bytes and reach the file stream when it fills, on
 * flush or on close, or directly for large writes. close flushes, then closes the file stream in a
 * finally block even if flush throws. Only after that does it return the array to the pool and
 * null the field, so no write may follow close.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffered output stream whose buffer is borrowed from a pool and handed back on close.
 */
public final class PooledBufferedOutputStream extends OutputStream {
    public byte[] buffer;
    public int count;
    public final DecodeOptions pool;
    public final FileOutputStream out;

    public PooledBufferedOutputStream(FileOutputStream outputStream, DecodeOptions pool) {
        this.out = outputStream;
        this.pool = pool;
        this.buffer = (byte[]) pool.get(byte[].class, 65536);
    }

    @Override
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        try {
            flush();
        } finally {
            outputStream.close();
        }
        // Skipped when flush or close throws, in which case the array is not returned.
        byte[] bytes = this.buffer;
        if (bytes != null) {
            this.pool.put(bytes);
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int buffered = this.count;
        OutputStream outputStream = this.out;
        if (buffered > 0) {
            outputStream.write(this.buffer, 0, this.count);
            this.count = 0;
        }
        outputStream.flush();
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int start = offset + written;
            int buffered = this.count;
            OutputStream outputStream = this.out;
            // large writes into an empty buffer go straight to the stream
            if (buffered == 0 && remaining >= this.buffer.length) {
                outputStream.write(bytes, start, remaining);
                return;
            }
            // Otherwise copy what fits: with count 65000 and 2000 remaining, 536 bytes fill the
            // buffer, it is written out, and the next pass buffers the other 1464.
            int min = Math.min(remaining, this.buffer.length - buffered);
            System.arraycopy(bytes, start, this.buffer, this.count, min);
            int newCount = this.count + min;
            this.count = newCount;
            written += min;
            if (newCount == this.buffer.length && this.count > 0) {
                outputStream.write(this.buffer, 0, this.count);
                this.count = 0;
            }
        } while (written < length);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public final void write(int value) throws IOException {
        byte[] bytes = this.buffer;
        int index = this.count;
        int newCount = index + 1;
        this.count = newCount;
        bytes[index] = (byte) value;
        if (newCount == bytes.length && newCount > 0) {
            this.out.write(this.buffer, 0, this.count);
            this.count = 0;
        }
    }
}
