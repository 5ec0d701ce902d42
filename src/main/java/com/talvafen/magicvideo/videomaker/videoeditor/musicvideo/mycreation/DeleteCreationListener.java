/*
 * Asks for confirmation before deleting a creation. YES hands the activity and this card's
 * position to DeleteConfirmListener; NO goes to DialogCancelListener.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation;

import android.app.AlertDialog;
import android.view.View;

import listeners.DeleteConfirmListener;
import listeners.DialogCancelListener;

public final class DeleteCreationListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public DeleteCreationListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's callback must be an AD_CreationACtivity, or this cast throws
        // ClassCastException.
        AD_CreationACtivity activity = (AD_CreationACtivity) this.adapter.callback;
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setTitle("Delete Alert");
        adb.setMessage("Are you sure to delete your work?");
        adb.setPositiveButton("YES", new DeleteConfirmListener(activity, position));
        adb.setNegativeButton("NO", new DialogCancelListener()).show();
    }
}
