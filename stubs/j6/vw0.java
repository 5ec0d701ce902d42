package j6;

/**
 * Stand-in for an ad SDK internal (the SDK is not on the class path): a receiver of values.
 */
public interface vw0 {
    void b(Object obj);
}
