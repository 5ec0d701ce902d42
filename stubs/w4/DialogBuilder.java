package w4;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Colour picker replacement (the library is not served): builds the picker's dialog from its
 * params a (context a, title d, OK text f and listener g, Cancel text h and listener i).
 */
public class DialogBuilder {
    public final Params a;
    private final View view;

    public DialogBuilder(Context context, View view) {
        a = new Params(context);
        this.view = view;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(a.a).setTitle(a.d).setView(view)
                .setPositiveButton(a.f, a.g).setNegativeButton(a.h, a.i).create();
    }

    public static final class Params {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public DialogInterface.OnClickListener g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;

        Params(Context context) {
            a = context;
        }
    }
}
