/*
 * Decides whether each kind of ad is shown, using AdConfig flags and the counters in AdState, and
 * hands the actual display to AdProvider. With ads off nothing is shown, and in normal mode every
 * request is shown. In alternate mode a banner, native or interstitial request is shown only when
 * its counter's parity matches AdConfig.alternateParity. getInstance creates the instance lazily
 * and keeps it in a static field, though every method is static.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

import ads.AdCallback;
import ads.AdProvider;
import ads.AdState;

import android.app.Activity;
import android.widget.FrameLayout;

import config.AdConfig;

public final class AdManager {
    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Alternate mode has no parity check here: the app-open ad is shown whenever ads are enabled.
     */
    public static void showAppOpenAd(final Activity activity) {
        if (AdConfig.isAdsEnabled() && AdConfig.isAlternateMode()) {
            AdProvider.getInstance().showAppOpenAd(activity);
        } else {
            if (AdConfig.isAdsEnabled() && !AdConfig.isAlternateMode()) {
                AdProvider.getInstance().showAppOpenAd(activity);
            } else if (!AdConfig.isAdsEnabled()) {
                // 設定値の読み出しのみで表示はしない
                AdConfig.isAlternateMode().booleanValue();
            }
        }
    }

    public static void showBannerAd(final Activity activity, FrameLayout view) {
        if (AdConfig.isAdsEnabled() && AdConfig.isAlternateMode()) {
            // With parity 0, banner counts 0, 2 and 4 show an ad, while counts 1 and 3 show
            // nothing and draw no fallback.
            if (AdState.bannerCount % 2 == Integer.valueOf(AdConfig.alternateParity).intValue()) {
                AdProvider.getInstance().showBanner(activity, view);
            }
        } else {
            if (AdConfig.isAdsEnabled() && !AdConfig.isAlternateMode()) {
                AdProvider.getInstance().showBanner(activity, view);
            } else if (!AdConfig.isAdsEnabled()) {
                AdConfig.isAlternateMode().booleanValue();
            }
        }
    }

    public static void showNativeAd(final Activity activity, FrameLayout view) {
        if (AdConfig.isAdsEnabled() && AdConfig.isAlternateMode()) {
            if (AdState.nativeCount % 2 == Integer.valueOf(AdConfig.alternateParity).intValue()) {
                AdProvider.getInstance().showNative(activity, view);
            }
        } else {
            if (AdConfig.isAdsEnabled() && !AdConfig.isAlternateMode()) {
                AdProvider.getInstance().showNative(activity, view);
            } else if (!AdConfig.isAdsEnabled()) {
                AdConfig.isAlternateMode().booleanValue();
            }
        }
    }

    /**
     * Every path either passes callback to AdProvider or calls onAdFinished at once, so whenever
     * no ad is shown the caller's next step still runs.
     */
    public static void showInterstitial(final Activity activity, final AdCallback callback) {

        // 前回の表示から設定間隔（秒）が経過した時のみ広告を検討する
        if (System.currentTimeMillis() - AdState.lastInterstitialTime > Integer.valueOf(AdConfig.interstitialInterval).intValue() * 1000) {

            if (AdConfig.isAdsEnabled() && AdConfig.isAlternateMode()) {
                if (AdState.interstitialCount % 2 == Integer.valueOf(AdConfig.alternateParity).intValue()) {
                    AdProvider.getInstance().showInterstitial(activity, callback);
                } else {
                    callback.onAdFinished();
                }
            } else if (AdConfig.isAdsEnabled() && !AdConfig.isAlternateMode()) {
                AdProvider.getInstance().showInterstitial(activity, callback);
            } else if (!AdConfig.isAdsEnabled()) {
                callback.onAdFinished();
            }
        } else {
            callback.onAdFinished();
        }
    }
}
