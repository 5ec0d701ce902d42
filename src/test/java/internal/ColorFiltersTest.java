package internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorFiltersTest {
    private static float[] matrix(int brightness, int saturation, int contrast, int hue) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) ColorFilters.adjust(brightness, saturation, contrast, hue)).getColorMatrix(matrix);
        return matrix.getArray();
    }

    /** Red, green and blue of a colour through the matrix. */
    private static float[] apply(float[] m, float r, float g, float b) {
        float[] out = new float[3];
        for (int row = 0; row < 3; row++) {
            out[row] = m[row * 5] * r + m[row * 5 + 1] * g + m[row * 5 + 2] * b + m[row * 5 + 4];
        }
        return out;
    }

    @Test
    public void tuneValuesMapToTheirColourChanges() {
        assertArrayEquals(new ColorMatrix().getArray(), matrix(0, 0, 0, 0), 1e-4f);
        assertArrayEquals(new float[]{227.5f, 127.5f, 127.5f}, apply(matrix(50, 0, 0, 0), 100, 0, 0), 0.01f);
        float[] grey = apply(matrix(0, -50, 0, 0), 200, 50, 10);
        assertEquals(grey[0], grey[1], 0.01f);
        assertEquals(grey[1], grey[2], 0.01f);
        assertArrayEquals(new float[]{63.75f, 191.25f, 127.5f}, apply(matrix(0, 0, -50, 0), 0, 255, 127.5f), 0.01f);
        assertArrayEquals(matrix(0, 0, 0, 50), matrix(0, 0, 0, -50), 1e-4f);
        float[] turned = apply(matrix(0, 0, 0, 25), 255, 0, 0);
        assertEquals(0.213f * 255 + 0.715f * 0 + 0.072f * 0, 0.213f * turned[0] + 0.715f * turned[1] + 0.072f * turned[2], 0.5f);
        assertTrue(turned[1] > turned[0]);
    }
}
