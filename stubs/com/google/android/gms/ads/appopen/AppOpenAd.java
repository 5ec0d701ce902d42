package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad SDK's (Google Mobile Ads) app-open ad. load loads one (handed to the load
 * callback on the main thread), setFullScreenContentCallback sets its full-screen callback, show
 * shows it as a full-screen dialog that a tap closes.
 */
public class AppOpenAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, final AppOpenAdLoadCallback loadCallback) {
        // The load always succeeds, ignoring adUnitId and request, and never calls
        // onAdFailedToLoad; the SDK requests an ad for the unit and can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent();
            }
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("App open ad (stand-in): tap to close");
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    /** The load callback: onAdFailedToLoad when the load failed, onAdLoaded with the loaded ad. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdFailedToLoad(LoadAdError error);

        /**
         * Typed Object here; the SDK's callback receives an AppOpenAd.
         */
        public abstract void onAdLoaded(Object ad);
    }
}
