/*
 * Checks the colour matrix that ColorFilters.adjust builds from brightness, saturation, contrast
 * and hue values by applying it to sample RGB triples.
 */
package internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorFiltersTest {
    /**
     * Extracts the filter's matrix and applies its first three rows to the input, using each row's
     * three colour coefficients plus its offset; the alpha column and alpha row are skipped.
     */
    private static float[] apply(int brightness, int saturation, int contrast, int hue, float... rgb) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) ColorFilters.adjust(brightness, saturation, contrast, hue)).getColorMatrix(matrix);
        float[] m = matrix.getArray();
        float[] out = new float[3];
        for (int row = 0; row < 3; row++) {
            out[row] = m[row * 5] * rgb[0] + m[row * 5 + 1] * rgb[1] + m[row * 5 + 2] * rgb[2] + m[row * 5 + 4];
        }
        return out;
    }

    @Test
    public void tuneValuesMapToTheirColourChanges() {
        // All zeros must leave colours unchanged.
        assertArrayEquals(new float[]{200, 50, 10}, apply(0, 0, 0, 0, 200, 50, 10), 0.01f);
        // Brightness 50 adds 127.5, half of 255, to every channel: 100, 0, 0 becomes 227.5, 127.5,
        // 127.5.
        assertArrayEquals(new float[]{227.5f, 127.5f, 127.5f}, apply(50, 0, 0, 0, 100, 0, 0), 0.01f);
        float[] grey = apply(0, -50, 0, 0, 200, 50, 10);
        assertArrayEquals(new float[]{grey[0], grey[0], grey[0]}, grey, 0.01f);
        // Contrast -50 halves each channel's distance from 127.5: 0 gives 63.75 and 255 gives
        // 191.25.
        assertArrayEquals(new float[]{63.75f, 191.25f, 127.5f}, apply(0, 0, -50, 0, 0, 255, 127.5f), 0.01f);
        assertArrayEquals(apply(0, 0, 0, 50, 200, 50, 10), apply(0, 0, 0, -50, 200, 50, 10), 0.01f);
        float[] turned = apply(0, 0, 0, 25, 255, 0, 0);
        // A hue turn must keep luminance under these weights, and at 25 it must remove pure red.
        assertEquals(0.213f * 255, 0.213f * turned[0] + 0.715f * turned[1] + 0.072f * turned[2], 0.5f);
        assertEquals(0, turned[0], 0.5f);
    }
}
