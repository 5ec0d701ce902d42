/*
 * Fixed RGB mix; alpha passes unchanged.
 */
package f9;

import android.graphics.ColorMatrix;

/** Stand-in movie filter: sepia. */
public class SepiaFilter extends MovieFilter {
    @Override
    public ColorMatrix matrix() {
        return new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
    }
}
