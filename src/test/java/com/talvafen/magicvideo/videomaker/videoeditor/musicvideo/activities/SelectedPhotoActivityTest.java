/*
 * Exercises the photo-selection flow under Robolectric against a fake media store holding three
 * Holiday PNGs, two Family PNGs and one GIF. Each test opens SelectedPhotoActivity the way the
 * launcher does, through start. It then plays results back from the photo picker, checking folder
 * grouping, selection, drag reordering, hand-off to MovieActivity, the rule that a movie needs at
 * least three photos, cancel behaviour, permission requests, chaining of the crash handler and
 * camera capture. Image loading runs off the main thread, so settle mixes looper time with real
 * sleeps before results are read.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.AppProviders;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.StartAcivity;

import entity.PhotoDirectory;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectedPhotoActivityTest {
    /**
     * Passed to start to grant read access; calling start with no arguments grants nothing.
     */
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    /**
     * Filled by setUp in insertion order: indexes 0 to 2 are Holiday, 3 and 4 are Family PNGs, and
     * 5 is the Family GIF.
     */
    List<String> paths = new ArrayList<>();

    // 5 PNGs (Holiday 3, Family 2), a GIF
    @Before
    public void setUp() throws Exception {
        AppProviders.install();
        // Registers Robolectric's fake media provider under the MediaStore authority, so that the
        // inserts and queries below reach a working store.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < 6; i++) {
            String folder = i < 3 ? "Holiday/" : "Family/";
            ContentValues values = new ContentValues();
            values.put(Media.MIME_TYPE, i < 5 ? "image/png" : "image/gif");
            values.put(Media.RELATIVE_PATH, folder);
            // The bucket id is derived from the folder string, so rows in the same folder share
            // one id and are grouped together.
            values.put(Media.BUCKET_ID, folder.hashCode());
            Uri uri = resolver.insert(Media.EXTERNAL_CONTENT_URI, values);
            // Reads back the DATA path that the provider assigned, because the image file must be
            // written exactly there for loaders to decode it.
            try (Cursor c = resolver.query(uri, new String[]{Media.DATA}, null, null, null)) {
                c.moveToFirst();
                paths.add(c.getString(0));
            }
            // The provider only returns a path, so the folder is created before writing.
            new File(paths.get(i)).getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(paths.get(i))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /**
     * Runs 50 rounds of 50 ms of looper time plus 40 ms of real sleep, about 2.5 s simulated and 2
     * s real, so loaders on background threads can finish and post their results.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
        }
    }

    /**
     * Advancing the clock after each event makes the gaps count as real time; a 600 ms hold after
     * a down event is long enough to register as a long press.
     */
    static void touch(View view, int action, float x, float y, long ms) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // from the launcher's "new video"
    static SelectedPhotoActivity start(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        StartAcivity home = Robolectric.buildActivity(StartAcivity.class).setup().get();
        home.findViewById(R.id.btn_new_video).performClick();
        return Robolectric.buildActivity(SelectedPhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void picksArrangesAndOpensTheMovie() throws Exception {
        SelectedPhotoActivity screen = start(READ);
        // On opening, the screen's first start-for-result is the photo picker, which is then
        // launched with that same intent.
        Intent toPicker = shadowOf(screen).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, toPicker).setup().get();
        settle();
        List<String> folders = new ArrayList<>();
        for (Object o : picker.pickerFragment.directories) {
            PhotoDirectory d = (PhotoDirectory) o;
            folders.add(d.name + " " + d.photos.size());
        }
        // The first entry stays in place and the folder entries after it are sorted, so the
        // assertion does not depend on the order the provider returns them in.
        Collections.sort(folders.subList(1, folders.size()));
        // Five photos in all: the GIF is expected to appear in no folder.
        assertEquals(Arrays.asList("All photos 5", "Family 2", "Holiday 3"), folders);
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        // Five photos plus the camera tile at position 0 (clicked in the capture test), so
        // children 1 to 4 are photos.
        assertEquals(6, grid.getChildCount());
        for (int i = 1; i <= 4; i++) {
            grid.getChildAt(i).performClick();
        }
        picker.doneButton.performClick();
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<String> chosen = result.getStringArrayListExtra("SELECTED_PHOTOS");

        // Hands the picker's result back to the screen as if the picker had returned.
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), result);
        settle();
        RecyclerView list = screen.findViewById(R.id.recyclerPhoto);
        assertEquals(4, list.getChildCount());
        assertNotNull(screen.photoImage.getDrawable());
        // Clicking the third row must make that photo the current one.
        list.getChildAt(2).performClick();
        assertEquals(chosen.get(2), screen.currentPhoto.path);

        // Long press, drag past two
        ShadowChoreographer.setPaused(true);
        View first = list.getChildAt(0);
        // The grab point is the centre of the first row, assuming the row's top is at 0.
        float x = first.getWidth() / 2f, y = first.getBottom() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y, 600);
        // Ten moves of a fifth of a row width each, 20 ms apart, carry the first row two widths to
        // the right.
        for (int i = 1; i <= 10; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x + first.getWidth() * i / 5f, y, 20);
        }
        touch(list, MotionEvent.ACTION_UP, x + first.getWidth() * 2, y, 20);
        screen.findViewById(R.id.movie_add_float).performClick();
        Intent movie = shadowOf(screen).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), movie.getComponent().getClassName());
        // Dragging the first photo past two others gives the order 1, 2, 0, 3.
        assertEquals(Arrays.asList(chosen.get(1), chosen.get(2), chosen.get(0), chosen.get(3)),
                movie.getStringArrayListExtra("moviePaths"));
    }

    @Test
    public void fewerThanThreePhotosOnlyToastAndOnlyACancelledFirstPickFinishes() {
        SelectedPhotoActivity screen = start(READ);
        Intent toPicker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent two = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(paths.subList(0, 2)));
        shadowOf(screen).receiveResult(toPicker, Activity.RESULT_OK, two);
        // Clears the picker launch so that the later null check sees only what the movie button
        // started.
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.movie_add_float).performClick();
        // With two photos, the movie button only shows a toast: no loading dialog and no new
        // activity.
        assertEquals(screen.getString(R.string.more_than_3_photos), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.findViewById(R.id.photo_add_float).performClick();
        Intent addMore = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Cancelling an add-more pick keeps the screen open and leaves both photos in place.
        shadowOf(screen).receiveResult(addMore, Activity.RESULT_CANCELED, null);
        assertFalse(screen.isFinishing());
        assertEquals(2, screen.photoItems.size());
        SelectedPhotoActivity fresh = start(READ);
        // A cancelled first pick on a new screen must finish that screen.
        shadowOf(fresh).receiveResult(shadowOf(fresh).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void uncaughtExceptionsAreHandedToTheEarlierHandler() {
        List<Throwable> seen = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Installs a recorder as the earlier handler before any screen starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen.add(e));
        try {
            start(READ);
            // Starting twice tests that repeated installs still hand one crash to the recorder
            // exactly once.
            start(READ);
            RuntimeException crash = new RuntimeException("crash");
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Collections.singletonList(crash), seen);
        } finally {
            // Restores the previous handler so that later tests are not affected.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void withoutReadPermissionOnlyTheRequestIsMade() {
        SelectedPhotoActivity screen = start();
        // With read access missing, the only thing started is the permission request, and the
        // picker is not opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(READ, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void pickerPutsACaptureFirstInTheFirstFolder() throws Exception {
        // Camera and write access are granted in addition, so the capture tile can start the
        // camera.
        start(READ, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        settle();
        ((RecyclerView) picker.findViewById(R.id.rv_photos)).getChildAt(0).performClick();
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The capture goes to the file named in EXTRA_OUTPUT; the picker then reads that path back
        // with no result data.
        String shot = ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        PhotoDirectory all = (PhotoDirectory) picker.pickerFragment.directories.get(0);
        // The new shot must appear first in the all-photos folder and become its cover.
        assertEquals(shot, all.photos.get(0).path);
        assertEquals(shot, all.coverPath);
    }
}
