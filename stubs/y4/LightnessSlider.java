package y4;

import android.content.Context;
import android.graphics.Color;

/**
 * Colour picker replacement (the library is not served): the lightness slider, from black to the
 * colour at full lightness.
 */
public class LightnessSlider extends Slider {
    public LightnessSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        value = hsv[2];
        hsv[2] = 1;
        this.color = Color.HSVToColor(hsv);
        invalidate();
    }

    @Override
    protected int[] ends() {
        return new int[]{Color.BLACK, color};
    }

    @Override
    protected void onValueChanged(float value) {
        picker.setLightness(value);
    }
}
