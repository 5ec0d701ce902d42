package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Job 8: the saved videos screen lists, opens, shares and deletes the videos in the Movies folder. */
@RunWith(RobolectricTestRunner.class)
public class CreationTest {
    static File write(String name, int size) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(AD_CreationACtivity activity, int id) {
        idle();
        activity.creationList.measure(480, 800);
        activity.creationList.layout(0, 0, 480, 800);
        return activity.creationList.getChildAt(0).findViewById(id);
    }

    private static void answer(AD_CreationACtivity activity, int button) {
        row(activity, R.id.ll_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    public void listsOpensSharesDeletesAndCreates() throws Exception {
        File a = write("a.mkv", 2048);
        File b = write("b.mp4", 2048);
        write("c.mp4", 1000);
        write("d.txt", 2048);
        AD_CreationACtivity activity = Robolectric.buildActivity(AD_CreationACtivity.class).setup().get();
        assertEquals(Arrays.asList(b.getPath(), a.getPath()), AD_CreationACtivity.creationPaths);
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());

        row(activity, R.id.iv_creationimage).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(AA_VideoView.class.getName(), play.getComponent().getClassName());
        assertEquals(b.getPath(), play.getStringExtra("videourl"));

        row(activity, R.id.ll_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(b), send.getParcelableExtra(Intent.EXTRA_STREAM));

        answer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(b.exists());
        answer(activity, DialogInterface.BUTTON_POSITIVE);
        assertFalse(b.exists());
        assertEquals(Arrays.asList(a.getPath()), AD_CreationACtivity.creationPaths);
        assertEquals(1, activity.creationList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        answer(activity, DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.exists());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.creationList.getVisibility());

        activity.findViewById(R.id.createnewvideo).performClick();
        assertEquals(SelectedPhotoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noVideosShowsEmptyView() throws Exception {
        write("small.mp4", 1024);
        AD_CreationACtivity activity = Robolectric.buildActivity(AD_CreationACtivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.creationList.getVisibility());
    }
}
