package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.AppProviders;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectedPhotoActivityTest {
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";

    @Before
    public void setUp() throws Exception {
        AppProviders.install();
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    }

    /** A photo in MediaStore (folder = bucket) and on disk; returns its path. */
    static String photo(String folder, String mime, int color) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder + "/");
        values.put(MediaStore.Images.Media.BUCKET_ID, folder.hashCode());
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        new java.io.File(path).getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    static void step(long ms) {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void picksArrangesAndMakesMovie() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            paths.add(photo(i < 3 ? "Holiday" : "Family", "image/png", 0xFF200000 * (i + 1)));
            SystemClock.sleep(1000);
        }
        photo("Holiday", "image/gif", 0xFF00FF00);
        SelectedPhotoActivity activity = Robolectric.buildActivity(SelectedPhotoActivity.class).setup().get();
        Intent pickerIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pickerIntent).setup().get();
        idle();
        System.out.println("dirs " + picker.pickerFragment.directories.size());
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        System.out.println("grid " + grid.getAdapter().getItemCount() + " children " + grid.getChildCount());
        for (int i = 1; i <= 4; i++) {
            grid.getChildAt(i).performClick();
            idle();
        }
        picker.findViewById(R.id.done).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        System.out.println("result " + shadowOf(picker).getResultCode() + " " + result.getStringArrayListExtra("SELECTED_PHOTOS"));
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, result);
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerPhoto);
        System.out.println("list " + list.getChildCount() + " preview " + ((android.widget.ImageView) activity.findViewById(R.id.imageViewPhoto)).getDrawable());
        list.getChildAt(2).performClick();
        idle();
        System.out.println("current " + activity.currentPhoto.path + " pos " + activity.position);
        // drag
        View first = list.getChildAt(0);
        float y = first.getTop() + first.getHeight() / 2f;
        float x = first.getLeft() + first.getWidth() / 2f;
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        step(600);
        System.out.println("long press passed");
        for (int i = 1; i <= 10; i++) {
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x + 18 * i, y, 0));
            step(20);
            System.out.println("move " + i);
        }
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_UP, x + 180, y, 0));
        idle();
        activity.findViewById(R.id.movie_add_float).performClick();
        Intent movie = shadowOf(activity).getNextStartedActivity();
        System.out.println("movie " + movie + " " + movie.getStringArrayListExtra("moviePaths"));
        System.out.println("paths " + paths);
        Bitmap bitmap = Bitmap.createBitmap(activity.getWindow().getDecorView().getWidth(), activity.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        activity.getWindow().getDecorView().draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/selected.png")) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        bitmap = Bitmap.createBitmap(picker.getWindow().getDecorView().getWidth(), picker.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        picker.getWindow().getDecorView().draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/picker.png")) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
