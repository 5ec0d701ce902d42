/*
 * A dialog button handler that only dismisses the dialog, whichever button it is attached to.
 */
package listeners;

import android.content.DialogInterface;

/** NO of a dialog: closes it. */
public final class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
