/*
 * A lazily created singleton for banners, native slots, interstitials and the app-open ad. Banner
 * and native calls put a labelled TextView into the given container. The interstitial counts
 * itself, stamps the time and calls back at once.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.MyApplication;

/**
 * The app's ads, shown by stand-ins: a labelled view in place of a banner or native ad, an
 * interstitial that is over at once. Every call keeps AdState current and hands the flow on.
 */
public final class AdProvider {
    private static AdProvider instance;

    public static AdProvider getInstance() {
        if (instance == null) {
            instance = new AdProvider();
        }
        return instance;
    }

    public void showAppOpenAd(Activity activity) {
        MyApplication.appOpenManager.showAdIfAvailable(null);
    }

    public void showBanner(Activity activity, FrameLayout container) {
        AdState.bannerCount++;
        showStandIn(container, "Ad");
    }

    public void showNative(Activity activity, FrameLayout container) {
        AdState.nativeCount++;
        showStandIn(container, "Sponsored");
    }

    public void showInterstitial(Activity activity, AdCallback callback) {
        AdState.interstitialCount++;
        AdState.lastInterstitialTime = System.currentTimeMillis();
        // The callback runs synchronously, so the caller's next step happens inside this call.
        callback.onAdFinished();
    }

    private static void showStandIn(FrameLayout container, String label) {
        // A null container still counts the ad but shows nothing, and removeAllViews keeps one
        // label per container over repeated calls.
        if (container == null) {
            return;
        }
        TextView view = new TextView(container.getContext());
        view.setText(label);
        container.removeAllViews();
        container.addView(view);
    }
}
