package j6;

/**
 * Stand-in for an ad SDK internal (the SDK is not on the class path): bytes held in memory.
 */
public final class rj {
    final byte[] bytes;

    public rj(byte[] bytes) {
        this.bytes = bytes;
    }
}
