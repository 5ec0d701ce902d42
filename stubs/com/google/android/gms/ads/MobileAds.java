package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the ad SDK's start call (Google Mobile Ads): there is no ad service to reach, so the
 * start is done at once.
 */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener gets no InitializationStatus, unlike the SDK's listener.
        listener.onInitializationComplete();
    }
}
