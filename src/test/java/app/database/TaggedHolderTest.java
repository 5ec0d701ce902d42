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

import j6.sj;
import j6.tj;
import l8.m_2;
import u6.i_2;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    @Test
    public void kind4PrintsTheSubscriptionChangeAsJson() {
        TaggedHolder change = new TaggedHolder(4, new OSSubscriptionState("u1", false), new OSSubscriptionState("u1", true));

        assertEquals("{\"from\":{\"userId\":\"u1\",\"isSubscribed\":false},\"to\":{\"userId\":\"u1\",\"isSubscribed\":true}}", change.toString());
    }

    @Test
    public void zzaReadsTheBytesBack() throws Exception {
        sj empty = () -> new tj() {
            @Override
            public int read() {
                return -1;
            }
        };

        tj stream = new TaggedHolder(0, empty, new byte[]{1, 2, 3}).zza();

        assertArrayEquals(new byte[]{1, 2, 3}, stream.readAllBytes());
    }

    @Test
    public void dRemovesThePairFromTheRegistry() {
        m_2 registry = new m_2();
        Pair<String, String> pair = Pair.create("a", "b");
        Pair<String, String> other = Pair.create("c", "d");
        registry.b.add(pair);
        registry.b.add(other);
        i_2 task = new i_2();

        assertSame(task, new TaggedHolder(0, registry, pair).d(task));
        assertEquals(List.of(other), registry.b);
    }
}
