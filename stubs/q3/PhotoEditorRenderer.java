package q3;

import android.content.Context;
import android.view.View;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.photoeditor.PhotoEditorView;

/**
 * Stand-in for the editor's GL filter view (a renderer): it applies no filter, so a frame asked
 * for a save is the photo as it is, handed to onSaveBitmap.
 */
public class PhotoEditorRenderer extends View {
    public RenderCallback onSaveBitmap;
    public boolean saveRequested;

    public PhotoEditorRenderer(Context context) {
        super(context);
    }

    public void requestRender() {
        if (saveRequested && onSaveBitmap != null) {
            saveRequested = false;
            onSaveBitmap.onBitmapReady(((PhotoEditorView) getParent()).imageSource.getBitmap());
        }
    }
}
