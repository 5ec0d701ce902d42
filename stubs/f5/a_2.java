package f5;

/** Stand-in for the ad SDK's (Google Mobile Ads) start listener: told when the start is done. */
public interface a_2 {
    void a();
}
