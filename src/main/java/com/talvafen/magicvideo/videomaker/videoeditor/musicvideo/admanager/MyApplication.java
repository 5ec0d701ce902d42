package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager;

import a5.m_2;

import android.app.Application;

import com.onesignal.OneSignal;

public class MyApplication extends Application {
    public static AppOpenManager appOpenManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        m_2.a(this, new InitCallback());
        // Static, so one manager exists for the process from application start.
        appOpenManager = new AppOpenManager(this);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
    }
}
