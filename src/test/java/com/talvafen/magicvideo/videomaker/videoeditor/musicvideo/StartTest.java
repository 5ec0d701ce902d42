package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.admanager.MyApplication;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation.AD_CreationACtivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the app starts through MyApplication; the launcher opens a new video or the saved videos. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensNewVideoAndSavedVideos() throws Exception {
        AppProviders.install();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(MyApplication.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartAcivity.class.getName(), launch.getComponent().getClassName());
        StartAcivity activity = Robolectric.buildActivity(StartAcivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the process start reached AppOpenManager.onStart, which loads an app-open ad
        assertNotNull(MyApplication.appOpenManager.appOpenAd);

        activity.findViewById(R.id.btn_new_video).performClick();
        assertEquals(SelectedPhotoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btn_my_videos).performClick();
        assertEquals(AD_CreationACtivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
