package w4;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Colour picker replacement (the library is not served): builds the picker's dialog from its
 * params (context, title, OK text and listener, Cancel text and listener).
 */
public class DialogBuilder {
    public final Params params;
    private final View view;

    public DialogBuilder(Context context, View view) {
        params = new Params(context);
        this.view = view;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(params.context).setTitle(params.title).setView(view)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .setNegativeButton(params.negativeButtonText, params.negativeButtonListener).create();
    }

    public static final class Params {
        public final Context context;
        public CharSequence title;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;

        Params(Context context) {
            this.context = context;
        }
    }
}
