/*
 * Runs on a tap on an added view. It shows the view's close icon and border, then posts a
 * HideBorderTask on the editor's parent view to undo that 2500 ms later. For a view tagged TEXT,
 * it also hands that view's text view to the editing activity.
 */
package q3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.EditPhotoActivity;

/**
 * A tap on an added view: its border and close icon show for 2.5 s, and a text becomes the
 * selected text.
 */
public class GestureCallback {
    public final PhotoEditor editor;
    public final ImageView close;
    public final FrameLayout border;

    public GestureCallback(PhotoEditor editor, ImageView close, FrameLayout border) {
        this.editor = editor;
        this.close = close;
        this.border = border;
    }

    public void onClick() {
        close.setVisibility(View.VISIBLE);
        border.setBackgroundResource(R.drawable.rounded_border_tv);
        editor.parentView.postDelayed(new HideBorderTask(close, border), 2500);
        // border's parent is the root that getLayout tagged; emoji use the text layout too, but
        // they are tagged EMOJI and so never become the selected text.
        if (((View) border.getParent()).getTag() == ViewTag.TEXT && editor.editorCallback != null) {
            ((EditPhotoActivity) editor.editorCallback).selectedTextView = border.findViewById(R.id.tvPhotoEditorText);
        }
    }
}
