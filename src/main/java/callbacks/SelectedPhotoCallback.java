/*
 * Holds only a final reference to the activity, set once in the constructor, and has no methods of
 * its own.
 */
package callbacks;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.SelectedPhotoActivity;

/**
 * PhotoAdapter's listener: holds the activity whose preview and selection a tapped row sets.
 */
public final class SelectedPhotoCallback {
    public final SelectedPhotoActivity activity;

    public SelectedPhotoCallback(SelectedPhotoActivity activity) {
        this.activity = activity;
    }
}
