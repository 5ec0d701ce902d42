/*
 * Draws a gradient bar between the ends() colours with a handle at value. A touch clamps its x,
 * across the bar inset by half the height on each side, into value, which is reported only when
 * picker is set.
 */
package y4;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker replacement (the library is not served): a bar from one colour to another with a
 * handle at the value (0 to 1) that a touch moves.
 */
public abstract class Slider extends View {
    public w4.ColorPickerView picker;
    protected int color = Color.WHITE;
    protected float value = 1;
    private boolean showBorder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Slider(Context context) {
        super(context);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** The bar's colours at 0 and at 1. */
    protected abstract int[] ends();

    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getHeight() / 2f;
        int[] ends = ends();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(half, 0, getWidth() - half, 0, ends[0], ends[1], Shader.TileMode.CLAMP));
        canvas.drawRect(half, half / 2, getWidth() - half, half * 1.5f, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        if (showBorder) {
            paint.setColor(Color.GRAY);
            canvas.drawRect(half, half / 2, getWidth() - half, half * 1.5f, paint);
        }
        paint.setColor(Color.BLACK);
        canvas.drawCircle(half + value * (getWidth() - 2 * half), half, half * 0.7f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float half = getHeight() / 2f;
        value = Math.max(0f, Math.min(1f, (event.getX() - half) / (getWidth() - 2 * half)));
        invalidate();
        if (picker != null) {
            onValueChanged(value);
        }
        return true;
    }
}
