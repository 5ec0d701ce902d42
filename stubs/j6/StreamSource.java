package j6;

/**
 * Stand-in for an ad SDK internal (the SDK is not on the class path): a source of data streams.
 */
public interface StreamSource {
    DataStream openStream();
}
