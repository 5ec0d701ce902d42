package j6;

import java.io.InputStream;

/**
 * Stand-in for an ad SDK internal (the SDK is not on the class path): a data stream, read as an
 * InputStream.
 */
public abstract class DataStream extends InputStream {
}
