/*
 * Inverts each RGB channel, keeps alpha.
 */
package f9;

import android.graphics.ColorMatrix;

/** Stand-in movie filter: negative. */
public class NegativeFilter extends MovieFilter {
    @Override
    public ColorMatrix matrix() {
        return new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }
}
