/*
 * Holds the drawing layer's state: the drawn and undone strokes as stacks, the listener that
 * PhotoEditor sets to itself, and the mode flag. Turning the mode on also shows the view; turning
 * it off only clears the flag and leaves visibility as it was.
 */
package q3;

import android.content.Context;
import android.graphics.Path;
import android.view.View;

import java.util.Stack;

/**
 * The drawing layer over the photo: its strokes, the undone ones, and whether drawing is on.
 */
public class BrushView extends View {
    public final Stack<Path> drawnPaths = new Stack<>();
    public final Stack<Path> redoPaths = new Stack<>();
    public PhotoEditorListener listener;
    public boolean brushDrawingMode;

    public BrushView(Context context) {
        super(context);
    }

    public void setBrushDrawingMode(boolean brushDrawingMode) {
        this.brushDrawingMode = brushDrawingMode;
        if (brushDrawingMode) {
            setVisibility(VISIBLE);
        }
    }
}
