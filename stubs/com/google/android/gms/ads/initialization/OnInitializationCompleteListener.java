package com.google.android.gms.ads.initialization;

/** Stand-in for the ad SDK's (Google Mobile Ads) start listener: told when the start is done. */
public interface OnInitializationCompleteListener {
    /**
     * This has no status argument, unlike the SDK's method, which takes an InitializationStatus.
     */
    void onInitializationComplete();
}
