/*
 * Receives the full-screen events of one shown app-open ad. AppOpenManager.showAdIfAvailable
 * creates it with the manager and the caller's listener. It sets and clears
 * AppOpenManager.isShowingAd, and on dismissal or a failed show it calls the listener's
 * OnAdDismissListener so the caller can go on.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

import ads.AppOpenListener;
import ads.OnAdDismissListener;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;
    public final AppOpenManager.DismissListener dismissListener;

    public AppOpenCallback(AppOpenManager appOpenManager, AppOpenListener dismissListener) {
        super(0);
        this.appOpenManager = appOpenManager;
        this.dismissListener = dismissListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Dropping the used ad makes isAdAvailable false, so loadAd fetches a new ad and does not
        // return early.
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.appOpenManager.loadAd();
        AppOpenManager.DismissListener appOpenListener = this.dismissListener;
        if (appOpenListener != null) {
            // The cast holds because the constructor only accepts an AppOpenListener.
            OnAdDismissListener listener = ((AppOpenListener) appOpenListener).dismissListener;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent() {
        // A failed show leaves the ad and isShowingAd as they were; only the caller is told.
        AppOpenManager.DismissListener appOpenListener = this.dismissListener;
        if (appOpenListener != null) {
            OnAdDismissListener listener = ((AppOpenListener) appOpenListener).dismissListener;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // While true, showAdIfAvailable shows nothing until onAdDismissedFullScreenContent
        // clears it.
        AppOpenManager.isShowingAd = true;
    }
}
