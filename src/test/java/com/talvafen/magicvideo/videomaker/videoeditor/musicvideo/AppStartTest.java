/*
 * Tests the start screen and the ad rules, using MyApplication's shared AppOpenManager and
 * AdManager's interstitial call. setUp clears the static isShowingAd flag and makes the listener
 * count each dismiss callback in dismissed. Tests run queued main-looper work with idle before
 * they check appOpenAd.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.*;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation.AD_CreationACtivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import ads.AdState;
import ads.AppOpenListener;

/** Start, app-open ad and interstitial rules. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppOpenManager manager;
    private AppOpenListener listener = new AppOpenListener();
    private int dismissed;

    @Before
    public void setUp() {
        // isShowingAd is static, so a value left by an earlier test would otherwise carry over.
        AppOpenManager.isShowingAd = false;
        manager = MyApplication.appOpenManager;
        listener.dismissListener = () -> dismissed++;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity a) {
        // Takes the next activity started from a off Robolectric's queue, so each click is checked
        // against its own start.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherOpensNewVideoAndSavedVideos() throws Exception {
        // The manifest's providers are installed before the launcher activity is built.
        AppProviders.install();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(MyApplication.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the manifest, so this checks that StartAcivity is the
        // launcher.
        assertEquals(StartAcivity.class.getName(), launch.getComponent().getClassName());
        StartAcivity activity = Robolectric.buildActivity(StartAcivity.class, launch).setup().get();
        idle();
        // ON_START reached onStart, which loads an ad
        assertNotNull(manager.appOpenAd);
        activity.findViewById(R.id.btn_new_video).performClick();
        assertEquals(SelectedPhotoActivity.class.getName(), next(activity));
        activity.findViewById(R.id.btn_my_videos).performClick();
        assertEquals(AD_CreationACtivity.class.getName(), next(activity));
    }

    @Test
    public void noFreshAdTellsDismissedAndLoads() {
        // With no ad loaded, the manager reports dismissed at once and starts a load, which idle
        // lets complete.
        manager.showAdIfAvailable(listener);
        assertEquals(1, dismissed);
        idle();
        AppOpenAd old = manager.appOpenAd;
        assertNotNull(old);
        manager.loadTime = new Date().getTime() - 14400000; // 4 hours old
        // An ad loaded four hours ago is treated as stale. It is not shown, dismissed is reported
        // again, and after idle a new ad replaces old.
        manager.showAdIfAvailable(listener);
        assertEquals(2, dismissed);
        assertFalse(AppOpenManager.isShowingAd);
        idle();
        assertNotSame(old, manager.appOpenAd);
    }

    @Test
    public void freshAdShowsOnTheLiveActivityAndDismissedOneLoadsNext() {
        ActivityController<StartAcivity> older = Robolectric.buildActivity(StartAcivity.class).setup();
        Robolectric.buildActivity(StartAcivity.class).setup();
        older.destroy(); // the newer activity stays current
        manager.loadAd();
        idle();
        AppOpenAd shown = manager.appOpenAd;
        // Showing the fresh ad sets the static flag and opens a dialog on the activity that is
        // still live.
        manager.showAdIfAvailable(listener);
        assertTrue(AppOpenManager.isShowingAd);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Dismissing the dialog clears the flag and tells the listener once; after idle, a
        // different ad is loaded.
        ad.dismiss();
        idle();
        assertFalse(AppOpenManager.isShowingAd);
        assertEquals(1, dismissed);
        assertNotSame(shown, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
    }

    @Test
    public void interstitialAlwaysHandsOn() {
        // lastInterstitialTime is static and is reset here. interstitialCount is only read as a
        // baseline, because earlier tests may already have raised it.
        AdState.lastInterstitialTime = 0;
        int shown = AdState.interstitialCount;
        int[] finished = {0};
        Activity activity = Robolectric.buildActivity(StartAcivity.class).setup().get();
        AdManager.showInterstitial(activity, () -> finished[0]++);
        AdManager.showInterstitial(activity, () -> finished[0]++);
        // Both calls run their callback, yet the count rises by one, so a call that shows nothing
        // still hands control on.
        assertEquals(2, finished[0]);
        assertEquals(shown + 1, AdState.interstitialCount);
    }
}
