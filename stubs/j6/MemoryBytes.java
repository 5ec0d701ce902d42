package j6;

/**
 * Stand-in for an ad SDK internal (the SDK is not on the class path): bytes held in memory.
 */
public final class MemoryBytes {
    final byte[] bytes;

    public MemoryBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
