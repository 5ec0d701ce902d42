/*
 * Checks CodecStrings on three tasks: building codec strings from numeric fields, scaling a number
 * read from JSON, and createAnimationSet, which turns a page source, a style number and a frame
 * duration into a sequence of animation parts. The parts helper reduces each sequence to one
 * string, so whole sequences can be compared at once.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import json.JsonTokenReader;

import animation.Animation;
import animation.PanAnimation;
import pages.PageSource;
import sequence.AnimationSequence;

@RunWith(RobolectricTestRunner.class)
public class CodecStringsTest {
    private static String parts(int pages, int style, int duration) {
        StringBuilder parts = new StringBuilder();
        for (Animation part : CodecStrings.createAnimationSet(new PageSource(Collections.nCopies(pages, "p")), style, duration).animations) {
            // Each part becomes its class name without "Animation" followed by its duration, so
            // StillAnimation lasting 1000 becomes Still1000; parts are joined by single spaces.
            parts.append(part.getClass().getSimpleName().replace("Animation", "")).append(part.duration).append(' ');
        }
        return parts.toString().trim();
    }

    @Test
    public void codecStringsDropTrailingZeroConstraintBytes() {
        // Only the constraint bytes up to the last non-zero one are printed, so here just 90
        // remains of the six. The leading 0 adds nothing before the 1, and false gives the letter
        // L before the level 93.
        assertEquals("hvc1.1.6.L93.90", CodecStrings.hevcCodecString(0, false, 1, 6, new int[]{0x90, 0, 0, 0, 0, 0}, 93));
        // Here the leading 1 adds the letter A before the 2, true gives H before 120, and the
        // bytes stop at 01, the last non-zero one.
        assertEquals("hvc1.A2.4.H120.B0.00.01", CodecStrings.hevcCodecString(1, true, 2, 4, new int[]{0xB0, 0, 1, 0, 0, 0}, 120));
        // Each number becomes two hex digits: 100, 0 and 42 give 64, 00 and 2A.
        assertEquals("avc1.64002A", CodecStrings.avcCodecString(100, 0, 42));
    }

    @Test
    public void scaleValueScalesAJsonNumber() {
        // The first number, 2.5, times 2 gives 5; the 9 does not enter the result.
        assertEquals(5f, (Float) CodecStrings.INSTANCE.scaleValue(new JsonTokenReader("[2.5, 9]"), 2f), 0f);
    }

    @Test
    public void eachStyleBuildsItsPartsInOrder() {
        // Five pages give four pans, one zoom and a pause. The zoom and pause stay at 1000 and
        // 1500 whatever the frame duration, as the zero-page cases at 1000 also show.
        assertEquals("Pan1800 Pan1800 Pan1800 Pan1800 Zoom1000 Pause1500", parts(5, 2, 3000));
        assertEquals("Zoom1000 Zoom1000 Pause1500", parts(2, 3, 3000));
        assertEquals("Plain1000 Plain1000 Effect1000", parts(3, 4, 3000));
        // Three pages give five moves after the lead-in.
        assertEquals("LeadIn500 Move1000 Move1000 Move1000 Move1000 Move1000 Pause1500", parts(3, 5, 3000));
        assertEquals("Color1000 Wipe800 Color1000", parts(2, 6, 3000));
        assertEquals("Color1000 Wipe800 Color1000", parts(2, 7, 3000));
        assertEquals("Scale1600 Fade800 Scale1600 Fade800 Scale1600", parts(3, 8, 3000));
        // Style 9 gives a single part whatever the page count.
        assertEquals("Still1000", parts(3, 9, 3000));

        AnimationSequence pans = CodecStrings.createAnimationSet(new PageSource(Collections.nCopies(5, "p")), 2, 3000);
        assertEquals(2, ((PanAnimation) pans.animations.get(2)).variant);
        assertEquals(0, ((PanAnimation) pans.animations.get(3)).variant);

        // Random: each page gets one to three parts that last the frame duration (a pause half of it).
        String[] random = parts(4, 1, 2000).split(" ");
        // Four pages with one to three parts each give between 4 and 12 parts.
        assertTrue(random.length >= 4 && random.length <= 12);
        for (String part : random) {
            assertTrue(part, part.endsWith("2000") || part.equals("Pause1000") || part.equals("Move1000"));
        }
    }

    @Test
    public void zeroPagesAndStylesOutOfRange() {
        // With no pages, styles 1 and 8 give empty sequences, while styles 2 and 4 still give
        // their closing parts.
        assertEquals("", parts(0, 1, 1000));
        assertEquals("Zoom1000 Pause1500", parts(0, 2, 1000));
        assertEquals("Effect1000", parts(0, 4, 1000));
        assertEquals("", parts(0, 8, 1000));
        // Styles 6 and 7 cannot run on zero pages and fail with IndexOutOfBoundsException.
        for (int style : new int[]{6, 7}) {
            try {
                parts(0, style, 1000);
                fail("style " + style);
            } catch (IndexOutOfBoundsException expected) {
            }
        }
        try {
            // Style 0 makes parts throw a NullPointerException, whereas style 10 makes
            // createAnimationSet itself return null.
            parts(3, 0, 1000);
            fail("style 0");
        } catch (NullPointerException expected) {
        }
        assertNull(CodecStrings.createAnimationSet(new PageSource(Collections.<String>emptyList()), 10, 1000));
    }
}
