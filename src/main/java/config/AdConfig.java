/*
 * Fixed ad settings kept as constants and accessors. Ads are always on and alternate mode is
 * always off, while the interval and parity are held as strings that readers must parse.
 */
package config;

/**
 * The ad settings that AdManager reads. Ads on, not alternating: every interstitial flow then
 * reaches AdProvider or, inside the interval, calls its callback directly.
 */
public final class AdConfig {
    public static final String alternateParity = "0";
    /** Seconds between two interstitials. */
    public static final String interstitialInterval = "30";
    public static final String appOpenAdUnitId = "app-open-stand-in";

    private AdConfig() {
    }

    public static Boolean isAdsEnabled() {
        return Boolean.TRUE;
    }

    public static Boolean isAlternateMode() {
        return Boolean.FALSE;
    }
}
