/*
 * Zero saturation drops all colour.
 */
package f9;

import android.graphics.ColorMatrix;

/** Stand-in movie filter: grey. */
public class GrayFilter extends MovieFilter {
    @Override
    public ColorMatrix matrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return matrix;
    }
}
