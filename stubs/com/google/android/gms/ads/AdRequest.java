package com.google.android.gms.ads;

/** Stand-in for the ad SDK's (Google Mobile Ads) ad request, made by its Builder. */
public class AdRequest {
    /**
     * The builder argument is ignored, and Builder lacks the SDK's build() method.
     */
    public AdRequest(Builder builder) {
    }

    /** The request's builder. */
    public static class Builder {
    }
}
