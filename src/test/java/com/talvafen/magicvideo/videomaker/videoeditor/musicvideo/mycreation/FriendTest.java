package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.StartAcivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 6: the result screen plays, shares (after the media scan) and goes home. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FriendTest.FinishedScan.class)
public class FriendTest {
    static final Uri SCANNED = Uri.parse("content://media/external/video/media/7");

    /** The system's media scanner, finishing at once with a content uri. */
    @Implements(MediaScannerConnection.class)
    public static class FinishedScan {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            callback.onScanCompleted(paths[0], SCANNED);
        }
    }

    @Test
    public void resultScreenPlaysSharesAndGoesHome() throws Exception {
        Uri video = Uri.fromFile(CreationTest.write("movie.mp4", 2048));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AA_MyFriend.class).putExtra("VIDEO", video);
        AA_MyFriend activity = Robolectric.buildActivity(AA_MyFriend.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.thumbnail.performClick();
        Intent play = shadow.getNextStartedActivity();
        assertEquals(AA_VideoView.class.getName(), play.getComponent().getClassName());
        assertEquals(video.toString(), play.getStringExtra("videourl"));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(R.id.wa).performClick();
        Intent send = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("video/*", send.getType());
        assertEquals(SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.fb).performClick();
        assertEquals(Uri.parse("market://details?id=com.facebook.katana"), shadow.getNextStartedActivity().getData());
        assertEquals(activity.getString(R.string.app_not_install), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.more).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(SCANNED, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.ivHome).performClick();
        assertEquals(StartAcivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
