package a5;

/** Stand-in for the ad SDK's (Google Mobile Ads) load error. */
public class k_2 {
}
