/*
 * Static counters that are never reset; lastInterstitialTime holds System.currentTimeMillis() from
 * the latest showInterstitial.
 */
package ads;

/** How many ads of each kind AdProvider has shown, and when the last interstitial showed. */
public final class AdState {
    public static int bannerCount;
    public static int nativeCount;
    public static int interstitialCount;
    public static long lastInterstitialTime;

    private AdState() {
    }
}
