/*
 * Keeps one app-open ad loaded and shows it when the app comes to the foreground. The constructor
 * registers for activity callbacks, to remember the current activity the ad is shown on. It also
 * registers for the process lifecycle, so onStart runs on each entry to the foreground. loadAd
 * fetches an ad unless a fresh one is held. showAdIfAvailable shows it through an AppOpenCallback,
 * which clears the ad and reloads after dismissal. The static isShowingAd flag blocks a second
 * show while one is on screen.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

import ads.AppOpenListener;
import ads.OnAdDismissListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import config.AdConfig;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Shared across instances. AppOpenCallback sets it in onAdShowedFullScreenContent and clears
     * it in onAdDismissedFullScreenContent.
     */
    public static boolean isShowingAd = false;

    public final MyApplication application;
    public AppOpenAd appOpenAd;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * The last activity created or resumed. It becomes null when that activity is destroyed and
     * stays null until another activity is created or resumed.
     */
    public Activity currentActivity;
    public long loadTime;

    // アクティビティとプロセスのライフサイクル監視を登録
    public AppOpenManager(MyApplication myApplication) {
        this.appOpenAd = null;
        this.loadTime = 0;
        this.application = myApplication;
        myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity itself is destroyed.
        if (this.currentActivity == activity) {
            this.currentActivity = null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    public interface DismissListener {
    }


    // 広告が有効な時のみ表示する
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (AdConfig.isAdsEnabled()) {
            showAdIfAvailable(null);
        }
    }

    // 広告ロード
    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                // Each failure starts another load straight away, so loading repeats until one
                // load succeeds.
                AppOpenManager.this.loadAd();
            }

            @Override
            public final void onAdLoaded(Object obj) {
                AppOpenManager.this.appOpenAd = (AppOpenAd) obj;
                // The load time lets isAdAvailable expire the ad.
                AppOpenManager.this.loadTime = new Date().getTime();
            }
        };
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        AppOpenAd.load(this.application, AdConfig.appOpenAdUnitId, adRequest, this.loadCallback);
    }

    public final void showAdIfAvailable(AppOpenListener listener) {
        // When an ad is already on screen or none is usable, the listener's dismiss callback runs
        // at once so the caller goes on, and a load is started for next time.
        if (!isShowingAd && isAdAvailable()) {
            this.appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this, listener));
            this.appOpenAd.show(this.currentActivity);
            return;
        }
        if (listener != null) {
            OnAdDismissListener dismissListener = listener.dismissListener;
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
        loadAd();
    }

    // ロードから4時間以内の広告のみ有効
    public final boolean isAdAvailable() {
        if (this.appOpenAd != null) {
            // Example: an ad loaded 14,400,000 ms (4 × 60 × 60 × 1000) ago or earlier counts as
            // missing, and loadAd will replace it.
            if (new Date().getTime() - this.loadTime < 14400000) {
                return true;
            }
        }
        return false;
    }
}
