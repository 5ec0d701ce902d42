/*
 * Runs MovieActivity under Robolectric with four generated photos. It checks that picking a
 * transition row rebuilds the renderer's animation sequence with the expected total length, part
 * lengths and page order, and that the time label follows that length. It also checks that filter
 * and music rows set the renderer, and that saving writes an MP4 into the public Movies folder and
 * opens AA_MyFriend. The helpers click views and then drain the main looper, so work posted by a
 * click finishes before each assertion.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation.AA_MyFriend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import animation.Animation;
import animation.MoveAnimation;
import animation.PauseAnimation;
import sequence.AnimationSequence;

@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {
    /**
     * Assigned once the activity is built in the test; both helpers read it, so they can only be
     * called after that point.
     */
    private MovieActivity activity;

    /**
     * Idling the main looper after the click runs any posted UI updates, so the next assertion
     * sees the state that the click produced.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows a tool page by its tab and taps a row of its list. */
    private void tapRow(int tab, int page, int list, int row) {
        click(tab);
        // The tool page's fragment view is looked up through the activity's pages array by index,
        // so each index must match the tab that was just clicked.
        RecyclerView recycler = activity.pages[page].getView().findViewById(list);
        // A RecyclerView in a test gets no layout pass of its own, so it has no view holders yet;
        // measuring and laying it out at 1000 by 200 creates the rows before one is looked up.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 200);
        recycler.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void makesTheMovieOfTheChosenPhotosAndSavesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> paths = new ArrayList<>();
        // Writes four 80 by 60 JPEGs whose red channel is 0, 60, 120 and 180, so that each page
        // holds a different image.
        for (int i = 0; i < 4; i++) {
            File photo = new File(app.getCacheDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.rgb(60 * i, 0, 0));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(photo.getPath());
        }
        // The activity reads the photo paths from the "moviePaths" string-list extra, in this
        // order.
        Intent intent = new Intent(app, MovieActivity.class).putStringArrayListExtra("moviePaths", paths);
        activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        TextView length = activity.findViewById(R.id.timeLabel);

        // Scale: one zoom a page and a pause, 4 x 1.0 s + 1.5 s, whatever the frame duration.
        tapRow(R.id.tabTransfer, 0, R.id.recyclerTransfer, 7);
        // The sequence is read again after each tap, because a tap can replace the renderer's
        // sequence with a new one.
        AnimationSequence movie = activity.movieRenderer.animationSet;
        assertEquals(5500, movie.getDuration());
        // 5500 ms is shown as whole seconds, so the label reads "00:05".
        assertEquals("00:05", length.getText().toString());
        for (int i = 0; i < 4; i++) {
            // Samples one millisecond past each quarter of 5500 ms (1, 1376, 2751 and 4126) and
            // expects the photos in the order they were passed.
            assertEquals(paths.get(i), movie.pages.getPage(movie.getPageAt(i * 5500 / 4 + 1)));
        }

        // Random at 2.5 s: each page's parts take 2.5 s (a pause half of it, a move 1.0 s).
        click(R.id.tabDuration);
        // Picks 2.5 s on the duration tab; row 0 is then tapped again so that the sequence is
        // rebuilt with the new value.
        click(R.id.rd25);
        tapRow(R.id.tabTransfer, 0, R.id.recyclerTransfer, 0);
        movie = activity.movieRenderer.animationSet;
        for (Animation part : movie.animations) {
            // The check covers whatever mix of parts the random choice produced, so it holds on
            // every run.
            assertEquals(part instanceof MoveAnimation ? 1000 : part instanceof PauseAnimation ? 1250 : 2500, part.duration);
        }
        // The label shows minutes and seconds from the truncated whole seconds; for example, 12500
        // ms gives 12 and "00:12".
        int seconds = movie.getDuration() / 1000;
        assertEquals(String.format("%02d:%02d", seconds / 60, seconds % 60), length.getText().toString());

        // Page 1 is the filter list, and row 2 must set a SepiaFilter on the renderer.
        tapRow(R.id.tabFilter, 1, R.id.movieList, 2);
        assertTrue(activity.movieRenderer.filter instanceof f9.SepiaFilter);
        // Page 2 reuses the movieList id for the music list; row 1 selects the breeze track.
        tapRow(R.id.tabMusic, 2, R.id.movieList, 1);
        assertEquals(R.raw.music_breeze, activity.movieRenderer.music);

        click(R.id.btnSave);
        // Saving must start AA_MyFriend and pass the written file as a Uri in the "VIDEO" extra.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(AA_MyFriend.class.getName(), result.getComponent().getClassName());
        File video = new File(((Uri) result.getParcelableExtra("VIDEO")).getPath());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), video.getParentFile());
        assertTrue(video.getName().endsWith(".mp4"));
        // A size above 1024 bytes shows that content was actually written, not just an empty file
        // created.
        assertTrue(video.length() > 1024);
    }
}
