/*
 * Colour wheel view that holds the chosen colour as HSV plus alpha. A touch sets hue from the
 * angle and saturation from the distance, capped at 1, and the sliders set lightness and alpha.
 * Each change updates the alpha slider and redraws. The view measures as a square no taller than
 * the offered height less the sliders' layout heights.
 */
package w4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker replacement (the library is not served): the colour wheel. A touch picks hue (the
 * angle) and saturation (the distance from the centre); the lightness and alpha sliders set the
 * rest. initialColors are the initial colours and colorSelection the selected one of them.
 */
public class ColorPickerView extends View {
    public Integer[] initialColors;
    public int colorSelection;
    private g6.ColorWheelRenderer renderer = g6.ColorWheelRenderer.ofType(1);
    private int density = 10;
    private boolean showBorder;
    private final float[] hsv = {0, 0, 1};
    private float alpha = 1;
    private y4.LightnessSlider lightnessSlider;
    private y4.AlphaSlider alphaSlider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setRenderer(g6.ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Starts the picker on a colour. */
    public void setInitialColor(int color, boolean updateText) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color) / 255f;
        if (initialColors != null) {
            initialColors[colorSelection] = color;
        }
        changed();
    }

    public void setLightnessSlider(y4.LightnessSlider slider) {
        lightnessSlider = slider;
        slider.picker = this;
    }

    public void setAlphaSlider(y4.AlphaSlider slider) {
        alphaSlider = slider;
        slider.picker = this;
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        changed();
    }

    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
        changed();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), hsv);
    }

    private void changed() {
        if (alphaSlider != null) {
            alphaSlider.setColor(getSelectedColor());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // a square within the height offered, less the sliders below it
            size = Math.max(0, Math.min(size, MeasureSpec.getSize(heightMeasureSpec)
                    - height(lightnessSlider) - height(alphaSlider)));
        }
        setMeasuredDimension(size, size);
    }

    private static int height(View slider) {
        return slider == null ? 0 : slider.getLayoutParams().height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getWidth() / 2f - 8;
        float centre = getWidth() / 2f;
        renderer.draw(canvas, centre, centre, radius, density, hsv[2], alpha);
        double angle = Math.toRadians(hsv[0]);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3);
        canvas.drawCircle(centre + radius * hsv[1] * (float) Math.cos(angle),
                centre + radius * hsv[1] * (float) Math.sin(angle), radius / density, paint);
        if (showBorder) {
            paint.setColor(Color.GRAY);
            canvas.drawCircle(centre, centre, radius + 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float centre = getWidth() / 2f;
        float dx = event.getX() - centre;
        float dy = event.getY() - centre;
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / (centre - 8));
        if (lightnessSlider != null) {
            lightnessSlider.setColor(getSelectedColor());
        }
        changed();
        return true;
    }
}
