package f9;

import android.graphics.ColorMatrix;

/** Stand-in movie filter: warm tint whose strength is level (1 to 5). */
public class WarmFilter extends MovieFilter {
    public final int level;

    public WarmFilter(int level) {
        this.level = level;
    }

    @Override
    public ColorMatrix matrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(1f + 0.08f * level, 1f, 1f - 0.1f * level, 1f);
        return matrix;
    }
}
