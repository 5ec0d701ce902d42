package com.google.android.gms.ads;

/** Stand-in for the ad SDK's (Google Mobile Ads) load error. */
public class LoadAdError {
}
