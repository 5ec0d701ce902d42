/*
 * Connects PhotoEditor's save callbacks to EditPhotoActivity. On success it writes the saved
 * file's path into the activity's photo list at the edited position, returns the whole list and
 * closes the activity. On failure it only prints the stack trace, and the activity stays open.
 */
package e3;

import android.content.Intent;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.EditPhotoActivity;

import q3.PhotoEditor;

/**
 * Ends the edit when the photo is saved: the saved file takes the edited photo's place in the list,
 * which goes back to the caller as AFTER with result 115.
 */
public class SaveListener implements PhotoEditor.OnSaveListener {
    public final EditPhotoActivity activity;

    public SaveListener(EditPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String imagePath) {
        // Replaces the entry rather than adding one, so the list keeps its size and order.
        // position must be a valid index into photoPaths.
        activity.photoPaths.set(activity.position, imagePath);
        Intent intent = new Intent();
        intent.putStringArrayListExtra("AFTER", activity.photoPaths);
        activity.setResult(115, intent);
        activity.finish();
    }

    @Override
    public void onFailure(Exception exception) {
        exception.printStackTrace();
    }
}
