/*
 * Runs when the filter view's frame is ready. It shows that frame as the photo and hides the
 * filter view before handing the frame to the SaveTask, so the save goes on with the photo already
 * showing it.
 */
package q3;

import android.graphics.Bitmap;
import android.view.View;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.photoeditor.PhotoEditorView;

/**
 * Takes the filter view's rendered frame: the photo becomes that frame, the filter view hides, and
 * the save goes on with it.
 */
public class RenderCallback {
    public final PhotoEditorView editorView;
    public final SaveTask task;

    public RenderCallback(PhotoEditorView editorView, SaveTask task) {
        this.editorView = editorView;
        this.task = task;
    }

    public void onBitmapReady(Bitmap bitmap) {
        editorView.imageSource.setImageBitmap(bitmap);
        editorView.filterView.setVisibility(View.GONE);
        task.onBitmapReady(bitmap);
    }
}
