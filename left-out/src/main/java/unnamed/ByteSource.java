package unnamed;

import java.io.IOException;

/**
 * Every read and skip may throw IOException.
 */
public interface ByteSource {

    short readShort() throws IOException;

    int readInt() throws IOException;

    int readBytes(int size, byte[] buf) throws IOException;

    /**
     * Skips {@code size} bytes from the stream.
     */
    long skip(long size) throws IOException;



}
