package w4;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * Colour picker replacement (the library is not served): the picker dialog's builder. a is the
 * dialog, b the column that holds the wheel c and the sliders d (lightness) and e (alpha), h the
 * initial colours.
 */
public class c_2 {
    public final DialogBuilder a;
    public final LinearLayout b;
    public final ColorPickerView c;
    public y4.c_2 d;
    public y4.b_2 e;
    public final Integer[] h = {null, null, null, null, null};

    public c_2(Context context) {
        b = new LinearLayout(context);
        b.setOrientation(LinearLayout.VERTICAL);
        c = new ColorPickerView(context);
        LinearLayout.LayoutParams wheel = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        wheel.gravity = Gravity.CENTER_HORIZONTAL;
        b.addView(c, wheel);
        a = new DialogBuilder(context, b);
    }

    /** A dimension in whole pixels. */
    public static int a(Context context, int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }
}
