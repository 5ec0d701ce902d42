package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

import ads.AppOpenListener;
import ads.OnAdDismissListener;

import d1.g_2;

public final class AppOpenCallback extends g_2 {
    public final AppOpenManager appOpenManager;
    public final AppOpenManager.DismissListener dismissListener;

    /**
     * AppOpenListener must implement DismissListener for this assignment; it is cast back before
     * use.
     */
    public AppOpenCallback(AppOpenManager appOpenManager2, AppOpenListener dismissListener2) {
        super(0);
        this.appOpenManager = appOpenManager2;
        this.dismissListener = dismissListener2;
    }

    @Override
    public final void k() {
        // The used ad and flag are cleared before loadAd, otherwise isAdAvailable would still be
        // true and no new ad would load.
        this.appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.appOpenManager.loadAd();
        AppOpenManager.DismissListener dismissListener2 = this.dismissListener;
        if (dismissListener2 != null) {
            OnAdDismissListener listener = ((AppOpenListener) dismissListener2).dismissListener;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public final void m() {
        // Notifies the listener without clearing the ad or the showing flag.
        AppOpenManager.DismissListener dismissListener2 = this.dismissListener;
        if (dismissListener2 != null) {
            OnAdDismissListener listener = ((AppOpenListener) dismissListener2).dismissListener;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    @Override
    public final void p() {
        // While true, showAdIfAvailable shows nothing until k clears it.
        AppOpenManager.isShowingAd = true;
    }
}
