package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's (Google Mobile Ads) full-screen callback: onAdDismissedFullScreenContent
 * when the ad is dismissed, onAdFailedToShowFullScreenContent when it fails to show,
 * onAdShowedFullScreenContent when it shows.
 */
public abstract class FullScreenContentCallback {
    public FullScreenContentCallback(int unused) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    /**
     * This takes no AdError argument, unlike the SDK's method.
     */
    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
