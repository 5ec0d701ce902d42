/*
 * Builds one ColorMatrixColorFilter from four slider values by chaining three matrices in a fixed
 * order: saturation, then hue rotation, then contrast combined with brightness. postConcat applies
 * each later matrix after the earlier ones, so contrast and brightness act on colours that are
 * already saturated and rotated.
 */
package internal;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * The photo's colour filter from the four tune values, each -50 to 50 with 0 for no change.
 */
public final class ColorFilters {
    private ColorFilters() {
    }

    /**
     * Brightness adds up to 127.5 to each channel; saturation 0 to 2 times (-50 is grey); contrast
     * 0.5 to 1.5 times about mid-grey; hue turns the colours by up to 180 degrees, keeping their
     * luminance.
     */
    public static ColorFilter adjust(int brightness, int saturation, int contrast, int hue) {
        ColorMatrix matrix = new ColorMatrix();
        // A single scratch matrix is reused: each step overwrites its values before it is
        // concatenated into matrix.
        ColorMatrix step = new ColorMatrix();
        // Maps -50..50 to 0..2. For example, -50 gives 0, which is grey, 0 gives 1, no change, and
        // 50 gives 2, doubled saturation.
        step.setSaturation(1f + saturation / 50f);
        matrix.postConcat(step);

        // Maps -50..50 to -180..180 degrees. For example, 25 gives 90 degrees and 0 gives the
        // identity rotation.
        float angle = (float) Math.toRadians(hue * 180f / 50f);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // Red, green and blue luminance weights. The rotation below is built around them so that a
        // colour's weighted sum stays the same.
        float lr = 0.213f, lg = 0.715f, lb = 0.072f;
        step.set(new float[]{
                lr + cos * (1 - lr) + sin * -lr, lg + cos * -lg + sin * -lg, lb + cos * -lb + sin * (1 - lb), 0, 0,
                lr + cos * -lr + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * -lb + sin * -0.283f, 0, 0,
                lr + cos * -lr + sin * -(1 - lr), lg + cos * -lg + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                0, 0, 0, 1, 0});
        matrix.postConcat(step);

        // Maps -50..50 to 0.5..1.5. For example, contrast 50 gives a scale of 1.5.
        float scale = 1f + contrast / 100f;
        // The first term keeps mid-grey fixed: with scale 1.5 it is -63.75, and 127.5*1.5-63.75 is
        // 127.5 again. Brightness 50 adds 127.5, and -50 subtracts it.
        float offset = 127.5f * (1f - scale) + brightness * 2.55f;
        step.set(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
        matrix.postConcat(step);
        return new ColorMatrixColorFilter(matrix);
    }
}
