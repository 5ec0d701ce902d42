/*
 * Runs once at process start. It initializes the mobile ads SDK and creates the shared
 * AppOpenManager, which from then on follows activities and foreground changes. It then sets up
 * OneSignal.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

public class MyApplication extends Application {
    public static AppOpenManager appOpenManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, new InitCallback());
        appOpenManager = new AppOpenManager(this);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
