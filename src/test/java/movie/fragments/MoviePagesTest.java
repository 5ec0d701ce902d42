/*
 * Starts MovieActivity with three photo paths and drives its two pickers by clicks. Each item of
 * the recyclerTransfer list must set activity.transferType to its code, and each ratio button must
 * set the renderer's ratioWidth and ratioHeight and leave exactly one of the five borders visible.
 */
package movie.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.MovieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MoviePagesTest {
    @Test
    public void eachChoiceSendsItsCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class)
                .putStringArrayListExtra("moviePaths", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg")));
        // setup() runs the activity through create, start and resume, so its views exist before
        // the lookups below.
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        RecyclerView transfers = activity.findViewById(R.id.recyclerTransfer);
        // Expected transferType for adapter positions 0 to 7, in list order rather than numeric
        // order.
        int[] types = {1, 6, 7, 5, 8, 4, 2, 3};
        for (int i = 0; i < types.length; i++) {
            // The list is laid out again before each click because
            // findViewHolderForAdapterPosition gives null for a position that has no holder in the
            // current layout.
            transfers.measure(0, 0);
            transfers.layout(0, 0, 2000, 200);
            transfers.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(types[i], activity.transferType);
        }
        // Each ratio button shows its own border: 1:1, 9:16, 16:9, 3:4, 4:3 left to right.
        int[] buttons = {R.id.btn169, R.id.btn916, R.id.btn34, R.id.btn43, R.id.btn_square};
        // The width and height for button i sit at 2i and 2i+1; for i = 1 (btn916) that is 9:16.
        int[] ratios = {16, 9, 9, 16, 3, 4, 4, 3, 1, 1};
        int[] borderOf = {3, 2, 4, 5, 1};
        int[] borders = {R.id.border_1, R.id.border_2, R.id.border_3, R.id.border_4, R.id.border_5};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(ratios[2 * i] + ":" + ratios[2 * i + 1],
                    activity.movieRenderer.ratioWidth + ":" + activity.movieRenderer.ratioHeight);
            for (int b = 0; b < borders.length; b++) {
                // borderOf is one-based, hence b + 1; for btn169 only border_3 must be VISIBLE and
                // the other four GONE.
                assertEquals(b + 1 == borderOf[i] ? View.VISIBLE : View.GONE, activity.findViewById(borders[b]).getVisibility());
            }
        }
    }
}
