package f9;

import android.graphics.ColorMatrix;

/** Stand-in movie filter: cool (blue raised, red lowered). */
public class CoolFilter extends MovieFilter {
    @Override
    public ColorMatrix matrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(0.8f, 1f, 1.25f, 1f);
        return matrix;
    }
}
