package w4;

import android.content.DialogInterface;

/**
 * Colour picker replacement (the library is not served): the OK button, which hands the wheel's
 * colour to the pick listener.
 */
public final class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final a_2 listener;

    public b_2(c_2 builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.c.getSelectedColor());
    }
}
