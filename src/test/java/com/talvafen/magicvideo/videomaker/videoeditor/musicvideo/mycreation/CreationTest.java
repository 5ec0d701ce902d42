/*
 * Tests the saved-videos list, the result screen and the video player under Robolectric. Videos
 * are zero-filled files in the public Movies folder, and their size decides whether the list shows
 * them. A shadow makes media scans finish at once with a fixed Uri, so share intents can be
 * checked against it. Thumbnails load off the main thread, so tests poll until an image appears,
 * and the list is laid out manually before a row is clicked.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageInfo;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.media.*;
import android.net.Uri;
import android.os.*;
import android.view.View;
import android.widget.ImageView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.StartAcivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.util.Arrays;

/** Result screen, player, saved videos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CreationTest.FinishedScan.class)
public class CreationTest {
    /**
     * The fixed Uri the scan shadow reports; share intents are expected to carry this Uri instead
     * of the file's own.
     */
    static final Uri SCANNED = Uri.parse("content://media/7");

    /**
     * Replaces MediaScannerConnection.scanFile: it calls the listener right away with the first
     * path, and the rest of the array is never read.
     */
    @Implements(MediaScannerConnection.class) // the scan ends at once
    public static class FinishedScan {
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            l.onScanCompleted(paths[0], SCANNED);
        }
    }

    /**
     * Writes size zero bytes under the given name in the public Movies folder; the listing shows
     * 2048 bytes but leaves out 1000 and 1024.
     */
    static File write(String name, int size) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    // the host's decoder gives this first frame (Glide asks for time -1) for every file descriptor
    static void firstFrame(int colour) {
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        frame.eraseColor(colour);
        // Every file descriptor maps to the same "video" source, so any file opened for a
        // thumbnail gets this frame.
        DataSource.setFileDescriptorTransform((fd, offset) -> "video");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("video"), -1, frame);
    }

    /**
     * Polls up to 250 times at 20 ms intervals (about 5 s), idling each time, until the thumbnail
     * has a drawable, then checks its top-left pixel.
     */
    static void assertShows(int colour, ImageView thumbnail) throws Exception {
        for (int i = 0; i < 250 && thumbnail.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(colour, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles, then lays the list out at 480 by 800 so that the first row exists, and returns the
     * child with the given id from that row.
     */
    private static View row(AD_CreationACtivity activity, int id) {
        idle();
        activity.creationList.layout(0, 0, 480, 800);
        return activity.creationList.getChildAt(0).findViewById(id);
    }

    /**
     * Clicks delete on the first row, then presses the given button in the confirmation dialog.
     */
    private static void answer(AD_CreationACtivity activity, int button) {
        row(activity, R.id.ll_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedVideosListOpenShareDeleteAndCreate() throws Exception {
        firstFrame(Color.BLUE);
        File a = write("a.mkv", 2048);
        File b = write("b.mp4", 2048);
        write("c.mp4", 1000);
        write("d.txt", 2048);
        AD_CreationACtivity activity = Robolectric.buildActivity(AD_CreationACtivity.class).setup().get();
        // Only a.mkv and b.mp4 are listed, with b first: c.mp4 is too small and d.txt is left out.
        assertEquals(Arrays.asList(b.getPath(), a.getPath()), AD_CreationACtivity.creationPaths);
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());
        assertShows(Color.BLUE, (ImageView) row(activity, R.id.iv_creationimage));

        row(activity, R.id.iv_creationimage).performClick();
        Intent play = next(activity);
        assertEquals(AA_VideoView.class.getName(), play.getComponent().getClassName());
        assertEquals(b.getPath(), play.getStringExtra("videourl"));
        row(activity, R.id.ll_share).performClick();
        // Sharing wraps the send intent in a chooser, so the real intent sits in EXTRA_INTENT.
        Intent send = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertEquals(Uri.fromFile(b), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Cancelling closes the dialog and keeps the file; confirming deletes b and leaves only a;
        // confirming again empties the list.
        answer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(b.exists());
        answer(activity, DialogInterface.BUTTON_POSITIVE);
        assertFalse(b.exists());
        assertEquals(Arrays.asList(a.getPath()), AD_CreationACtivity.creationPaths);
        answer(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
        assertEquals(View.GONE, activity.creationList.getVisibility());

        activity.findViewById(R.id.createnewvideo).performClick();
        assertEquals(SelectedPhotoActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void noVideosShowsEmptyView() throws Exception {
        // Exactly 1024 bytes is not enough to be listed, so the empty view shows.
        write("small.mp4", 1024);
        AD_CreationACtivity activity = Robolectric.buildActivity(AD_CreationACtivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void resultScreenPlaysSharesAndGoesHome() throws Exception {
        firstFrame(Color.RED);
        Uri video = Uri.fromFile(write("movie.mp4", 2048));
        AA_MyFriend activity = Robolectric.buildActivity(AA_MyFriend.class,
                new Intent().putExtra("VIDEO", video)).setup().get();
        assertShows(Color.RED, activity.thumbnail);
        activity.thumbnail.performClick();
        Intent play = next(activity);
        assertEquals(AA_VideoView.class.getName(), play.getComponent().getClassName());
        // The result screen passes the Uri as a string, whereas the list passes a plain path.
        assertEquals(video.toString(), play.getStringExtra("videourl"));

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // With this package installed, the share goes straight to it, using the scanned Uri.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(R.id.wa).performClick();
        Intent send = next(activity);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.findViewById(R.id.fb).performClick();
        // With no Facebook app present, the button opens its store page and shows the
        // not-installed toast.
        assertEquals(Uri.parse("market://details?id=com.facebook.katana"), next(activity).getData());
        assertEquals(activity.getString(R.string.app_not_install), ShadowToast.getTextOfLatestToast());
        // Makes intents that nothing resolves fail, so the Instagram button can only show the
        // toast; the toast is reset first so that the check sees a new one.
        shadowOf(activity.getApplication()).checkActivities(true); // no store app either
        ShadowToast.reset();
        activity.findViewById(R.id.insta).performClick();
        assertEquals(activity.getString(R.string.app_not_install), ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).checkActivities(false);
        activity.findViewById(R.id.more).performClick();
        send = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SCANNED, send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.ivHome).performClick();
        assertEquals(StartAcivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void playerPlaysPausesSeeksAndResets() throws Exception {
        String path = write("clip.mp4", 2048).getPath();
        // Registers a 125000 ms clip; a separately prepared player is then handed to the view's
        // prepared listener to simulate the view becoming ready.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(125000, 0));
        AA_VideoView activity = Robolectric.buildActivity(AA_VideoView.class,
                new Intent().putExtra("videourl", path)).setup().get();
        ShadowVideoView video = shadowOf(activity.videoView);
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        video.getOnPreparedListener().onPrepared(player);
        assertEquals(125000, activity.seekBar.getMax());
        // 125000 ms is 2 minutes 5 seconds, shown as "02:05".
        assertEquals("02:05", activity.endTimeText.getText().toString());

        activity.playButton.performClick();
        assertTrue(activity.videoView.isPlaying());
        // Playing hides the thumbnail; a tap on the container pauses playback.
        assertEquals(View.GONE, activity.thumbnailView.getVisibility());
        activity.videoContainer.performClick();
        assertFalse(activity.videoView.isPlaying());
        activity.seekBar.setProgress(61000); // a drag while paused seeks and stays paused
        // The seek happens when tracking stops; 61000 ms shows as "01:01".
        activity.onStopTrackingTouch(activity.seekBar);
        assertEquals(61000, activity.videoView.getCurrentPosition());
        assertEquals("01:01", activity.startTimeText.getText().toString());
        assertFalse(activity.videoView.isPlaying());
        activity.playButton.performClick();
        assertTrue(activity.videoView.isPlaying());

        // Completion resets progress and the label to zero, shows the thumbnail again and clears
        // isPlaying.
        video.getOnCompletionListener().onCompletion(player);
        assertEquals(0, activity.seekBar.getProgress());
        assertEquals("00:00", activity.startTimeText.getText().toString());
        assertEquals(View.VISIBLE, activity.thumbnailView.getVisibility());
        assertFalse(activity.isPlaying);
        // 3725000 ms is 3725 s, which is 62 minutes and 5 seconds.
        assertEquals("62:05", AA_VideoView.formatTime(3725000)); // minutes go past the hour
    }
}
