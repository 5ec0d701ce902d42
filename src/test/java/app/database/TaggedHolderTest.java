/*
 * Exercises three behaviours of TaggedHolder, which takes a kind number and two objects. Each
 * behaviour belongs to a different method: toString prints a kind 4 pair of subscription states as
 * JSON, openStream gives a stream over a byte array, and then removes a pair from a registry.
 */
package app.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Pair;

import com.onesignal.OSSubscriptionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import j6.DataStream;
import j6.StreamSource;
import l8.PairRegistry;
import u6.Task;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    @Test
    public void kind4PrintsTheSubscriptionChangeAsJson() {
        TaggedHolder change = new TaggedHolder(4, new OSSubscriptionState("u1", false), new OSSubscriptionState("u1", true));

        // The first state is printed under from and the second under to, each with its userId and
        // isSubscribed fields.
        assertEquals("{\"from\":{\"userId\":\"u1\",\"isSubscribed\":false},\"to\":{\"userId\":\"u1\",\"isSubscribed\":true}}", change.toString());
    }

    @Test
    public void openStreamReadsTheBytesBack() throws Exception {
        // The source hands out a stream that is empty at once, so the three bytes read back come
        // from the array.
        StreamSource empty = () -> new DataStream() {
            @Override
            public int read() {
                return -1;
            }
        };

        DataStream stream = new TaggedHolder(0, empty, new byte[]{1, 2, 3}).openStream();

        assertArrayEquals(new byte[]{1, 2, 3}, stream.readAllBytes());
    }

    @Test
    public void thenRemovesThePairFromTheRegistry() {
        PairRegistry registry = new PairRegistry();
        Pair<String, String> pair = Pair.create("a", "b");
        Pair<String, String> other = Pair.create("c", "d");
        registry.pairs.add(pair);
        registry.pairs.add(other);
        Task task = new Task();

        // then returns the very task it was given, and it removes only the held pair, leaving
        // other in the registry.
        assertSame(task, new TaggedHolder(0, registry, pair).then(task));
        assertEquals(List.of(other), registry.pairs);
    }
}
