package w4;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Colour picker replacement (the library is not served): the picker dialog's builder. dialogBuilder
 * builds the dialog, pickerContainer is the column that holds the wheel colorPickerView and the
 * sliders lightnessSlider and alphaSlider, initialColors are the initial colours.
 */
public class ColorPickerDialogBuilder {
    public final DialogBuilder dialogBuilder;
    public final LinearLayout pickerContainer;
    public final ColorPickerView colorPickerView;
    public y4.LightnessSlider lightnessSlider;
    public y4.AlphaSlider alphaSlider;
    public final Integer[] initialColors = {null, null, null, null, null};

    public ColorPickerDialogBuilder(Context context) {
        pickerContainer = new LinearLayout(context);
        pickerContainer.setOrientation(LinearLayout.VERTICAL);
        colorPickerView = new ColorPickerView(context);
        LinearLayout.LayoutParams wheel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wheel.gravity = Gravity.CENTER_HORIZONTAL;
        pickerContainer.addView(colorPickerView, wheel);
        dialogBuilder = new DialogBuilder(context, pickerContainer);
    }

    /** A dimension in whole pixels. */
    public static int getDimensionAsPx(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }
}
