/*
 * Handles the confirming button of a delete dialog. It removes the file at a fixed list position
 * from disk and from AD_CreationACtivity's static path list, refreshes the adapter, and switches
 * to the empty layout once no paths remain.
 */
package listeners;

import android.content.DialogInterface;
import android.view.View;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.mycreation.AD_CreationACtivity;

import java.io.File;

/** YES of the delete dialog: deletes the video at the row position and refreshes the list and the empty view. */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AD_CreationACtivity activity;
    public final int position;

    public DeleteConfirmListener(AD_CreationACtivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The file is deleted before its path is removed, because the path is read from the list
        // at position.
        new File(AD_CreationACtivity.creationPaths.get(position)).delete();
        AD_CreationACtivity.creationPaths.remove(position);
        activity.adapter.notifyDataSetChanged();
        // Only switches to the empty state. Nothing here switches back when paths are added again.
        if (AD_CreationACtivity.creationPaths.size() <= 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.creationList.setVisibility(View.GONE);
        }
    }
}
