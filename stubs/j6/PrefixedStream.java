package j6;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

/**
 * Stand-in for an ad SDK internal (the SDK is not on the class path): a stream that gives the
 * first length bytes held in memory, then what the next stream gives.
 */
public final class PrefixedStream extends DataStream {
    private final InputStream stream;

    public PrefixedStream(MemoryBytes memory, int length, DataStream next) {
        this.stream = new SequenceInputStream(new ByteArrayInputStream(memory.bytes, 0, length), next);
    }

    @Override
    public int read() throws IOException {
        return stream.read();
    }
}
