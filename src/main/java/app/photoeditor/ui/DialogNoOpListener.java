/*
 * A dialog click listener whose onClick ignores both the dialog and the button that was pressed.
 */
package app.photoeditor.ui;

import android.content.DialogInterface;

public final class DialogNoOpListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
