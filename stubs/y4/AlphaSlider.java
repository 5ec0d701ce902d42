package y4;

import android.content.Context;
import android.graphics.Color;

/**
 * Colour picker replacement (the library is not served): the alpha slider, from transparent to the
 * opaque colour.
 */
public class AlphaSlider extends Slider {
    public AlphaSlider(Context context) {
        super(context);
    }

    public void setColor(int color) {
        value = Color.alpha(color) / 255f;
        this.color = color | 0xFF000000;
        invalidate();
    }

    @Override
    protected int[] ends() {
        return new int[]{color & 0x00FFFFFF, color};
    }

    @Override
    protected void onValueChanged(float value) {
        picker.setAlphaValue(value);
    }
}
