/*
 * Checks four roles of ResourcePair, each selected by the constructor used. These are transcoding
 * a bitmap to a drawable, building a list of group entries, dropping a finished task source from a
 * registry, and connecting a client. Each test builds its own collaborators and checks their state
 * afterwards, not just a return value.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Set;

import internal.EntryGroup;
import internal.EntrySettings;
import internal.GroupEntry;
import internal.PendingSourceRegistry;
import tasks.PendingTask;
import tasks.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class ResourcePairTest {
    @Test
    public void transcodeGivesADrawableOfTheBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        BitmapPoolAdapter pool = new BitmapPoolAdapter();

        // Unlike the JPEG transcoder, this one keeps the bitmap: the drawable wraps the same
        // object and nothing is recycled.
        Object drawable = new ResourcePair(RuntimeEnvironment.getApplication().getResources(), pool).transcode(BitmapResource.obtain(bitmap, pool)).get();

        assertSame(bitmap, ((BitmapDrawable) drawable).getBitmap());
        assertTrue(!bitmap.isRecycled());
    }

    @Test
    public void createEntriesGivesOneEntryOfTheFirstValue() {
        EntrySettings settings = new EntrySettings();
        EntryGroup group = new EntryGroup();

        // Of the values 7 and 9, only the first becomes an entry. It sits at entry index 0, with
        // group index 3 and the label given to the constructor.
        List<?> entries = new ResourcePair(settings, "en").createEntries(3, group, new int[]{7, 9}).asList();

        assertEquals(1, entries.size());
        GroupEntry entry = (GroupEntry) entries.get(0);
        assertEquals(List.of(3, 0, 7, "en"), List.of(entry.groupIndex, entry.entryIndex, entry.value, entry.label));
        // The entry holds the very group and settings objects passed in.
        assertSame(group, entry.group);
        assertSame(settings, entry.settings);
    }

    @Test
    public void onCompleteDropsOnlyItsSource() {
        PendingSourceRegistry registry = new PendingSourceRegistry();
        TaskSource done = new TaskSource();
        TaskSource waiting = new TaskSource();
        registry.pendingSources.add(done);
        registry.pendingSources.add(waiting);

        // Completing the task removes only the source this ResourcePair was built with, so waiting
        // stays pending.
        new ResourcePair(registry, done).onComplete(new PendingTask());

        assertEquals(Set.of(waiting), registry.pendingSources);
    }

    @Test
    public void connectConnectsTheClientAndPrintsAFailureInsteadOfThrowing() {
        GoogleApiClient client = new GoogleApiClient();
        new ResourcePair(client).connect();
        // connect casts the held object to GoogleApiClient and connects it.
        assertTrue(client.isConnected());

        // System.err is swapped for a buffer to capture what connect prints, and it is restored in
        // finally so later output still appears.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            // a client that is no GoogleApiClient fails the cast
            new ResourcePair(() -> fail()).connect();
        } finally {
            System.setErr(err);
        }
        // The ClassCastException is printed, not thrown, so connect returns normally. The lambda
        // is never called, since calling it would fail the test.
        assertTrue(printed.toString().contains("ClassCastException"));
    }
}
