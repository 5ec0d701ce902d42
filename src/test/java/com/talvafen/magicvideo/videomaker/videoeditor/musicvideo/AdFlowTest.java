package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AdManager;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.AppOpenManager;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import ads.AppOpenListener;
import ads.AdState;

/** Job 2: the app-open ad's rules and the interstitial flow under AdConfig. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowTest {
    private AppOpenManager manager;
    private AppOpenListener listener;
    private int dismissed;

    @Before
    public void setUp() {
        AppOpenManager.isShowingAd = false;
        manager = MyApplication.appOpenManager;
        listener = new AppOpenListener();
        listener.dismissListener = () -> dismissed++;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noFreshAdTellsDismissedAndLoads() {
        manager.showAdIfAvailable(listener);
        assertEquals(1, dismissed);
        idle();
        c5.a_2 old = manager.appOpenAd;
        assertNotNull(old);
        // 4 hours old: no longer shown, a new one loads
        manager.loadTime = new Date().getTime() - 14400000;
        manager.showAdIfAvailable(listener);
        assertEquals(2, dismissed);
        assertFalse(AppOpenManager.isShowingAd);
        idle();
        assertNotSame(old, manager.appOpenAd);
    }

    @Test
    public void freshAdShowsAndDismissedOneLoadsNext() {
        Robolectric.buildActivity(StartAcivity.class).setup();
        manager.loadAd();
        idle();
        c5.a_2 shown = manager.appOpenAd;
        manager.showAdIfAvailable(listener);
        assertTrue(AppOpenManager.isShowingAd);
        assertEquals(0, dismissed);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertEquals(1, dismissed);
        assertNotNull(manager.appOpenAd);
        assertNotSame(shown, manager.appOpenAd);
    }

    @Test
    public void interstitialAlwaysHandsOn() {
        AdState.lastInterstitialTime = 0;
        int shown = AdState.interstitialCount;
        int[] finished = {0};
        Activity activity = Robolectric.buildActivity(StartAcivity.class).setup().get();
        AdManager.showInterstitial(activity, () -> finished[0]++); // shows the stand-in
        AdManager.showInterstitial(activity, () -> finished[0]++); // within the interval: goes straight on
        assertEquals(2, finished[0]);
        assertEquals(shown + 1, AdState.interstitialCount);
    }
}
