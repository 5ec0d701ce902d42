package g6;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Colour picker replacement (the library is not served): draws the colour wheel as rings of dots,
 * hue round the centre and saturation outwards. Type 0 (flower) grows the dots outwards, type 1
 * (circle) keeps them one size.
 */
public final class ColorWheelRenderer {
    private final int type;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ColorWheelRenderer(int type) {
        this.type = type;
    }

    public static ColorWheelRenderer ofType(int type) {
        return new ColorWheelRenderer(type);
    }

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness, float alpha) {
        float step = radius / density;
        float[] hsv = {0, 0, lightness};
        for (int ring = 0; ring <= density; ring++) {
            float r = ring * step;
            float dot = type == 0 ? step * (0.2f + 0.4f * ring / density) : step * 0.4f;
            int dots = Math.max(1, (int) (2 * Math.PI * r / (step * 0.9f)));
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = (float) ring / density;
                paint.setColor(Color.HSVToColor(Math.round(alpha * 255), hsv));
                canvas.drawCircle(cx + r * (float) Math.cos(angle), cy + r * (float) Math.sin(angle), dot, paint);
            }
        }
    }
}
