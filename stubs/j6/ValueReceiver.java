package j6;

/**
 * Stand-in for an ad SDK internal (the SDK is not on the class path): a receiver of values.
 */
public interface ValueReceiver {
    void receive(Object obj);
}
