package app.media;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import json.JsonTokenReader;

@RunWith(RobolectricTestRunner.class)
public class CodecStringsTest {
    @Test
    public void codecStringsDropTrailingZeroConstraintBytes() {
        assertEquals("hvc1.1.6.L93.90", CodecStrings.hevcCodecString(0, false, 1, 6, new int[]{0x90, 0, 0, 0, 0, 0}, 93));
        assertEquals("hvc1.A2.4.H120.B0.00.01", CodecStrings.hevcCodecString(1, true, 2, 4, new int[]{0xB0, 0, 1, 0, 0, 0}, 120));
        assertEquals("avc1.64002A", CodecStrings.avcCodecString(100, 0, 42));
    }

    @Test
    public void scaleValueScalesAJsonNumber() {
        assertEquals(5f, (Float) CodecStrings.INSTANCE.scaleValue(new JsonTokenReader("[2.5, 9]"), 2f), 0f);
    }
}
