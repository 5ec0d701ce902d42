/*
 * onAdFinished is the single point where the interstitial flow continues.
 */
package ads;

/** Told when an interstitial flow is over, shown or not, so the caller goes on. */
public interface AdCallback {
    void onAdFinished();
}
