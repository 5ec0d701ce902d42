package j6;

/**
 * Stand-in for an ad SDK internal (the SDK is not on the class path): a flag the SDK reads.
 */
public final class SdkFlag {
    public static int value;
}
