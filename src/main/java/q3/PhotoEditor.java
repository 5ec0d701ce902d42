/*
 * Manages the views layered over a PhotoEditorView's photo. addText gets a tagged layout from
 * getLayout, gives it a MultiTouchListener with a GestureCallback, and addViewToParent centres it
 * and appends it to addedViews. The close icon moves a view from addedViews to redoViews, and
 * brush strokes enter addedViews as the shared brush view. countViews reports the size after each
 * change; SaveTask calls clearHelperBox before drawing and clearAllViews after.
 */
package q3;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.EditPhotoActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.photoeditor.PhotoEditorView;

import java.util.ArrayList;

/**
 * Adds texts, emoji and stickers over the photo of a PhotoEditorView and keeps them in order for
 * undo (addedViews) and redo (redoViews). The editing activity, as editorCallback, gets the count of
 * added views and the text added last.
 */
public class PhotoEditor implements PhotoEditorListener {
    public final Context context;
    public final PhotoEditorView parentView;
    public final BrushView brushView;
    public final boolean pinchTextScalable;
    public final Typeface textTypeface;
    /**
     * Kept in the order of adding, newest last; the brush view is added once per onViewAdd call,
     * so it can appear several times.
     */
    public final ArrayList<View> addedViews = new ArrayList<>();
    public final ArrayList<View> redoViews = new ArrayList<>();
    public EditorCallback editorCallback;

    public PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        brushView = parentView.brushView;
        pinchTextScalable = builder.pinchTextScalable;
        textTypeface = builder.textTypeface;
        brushView.listener = this;
    }

    public void addText(String text, int colour) {
        // This only clears the brush flag; the brush layer keeps its visibility.
        brushView.setBrushDrawingMode(false);
        View rootView = getLayout(ViewTag.TEXT);
        TextView textView = rootView.findViewById(R.id.tvPhotoEditorText);
        textView.setText(text);
        textView.setTextColor(colour);
        if (textTypeface != null) {
            textView.setTypeface(textTypeface);
        }
        // Pinch scaling for texts follows the builder's setting; the close icon and border handed
        // over belong to this layout.
        MultiTouchListener touchListener = new MultiTouchListener(context, pinchTextScalable);
        touchListener.gestureCallback = new GestureCallback(this, (ImageView) rootView.findViewById(R.id.imgPhotoEditorClose),
                (FrameLayout) rootView.findViewById(R.id.frmBorder));
        rootView.setOnTouchListener(touchListener);
        addViewToParent(rootView);
        if (editorCallback != null) {
            ((EditPhotoActivity) editorCallback).selectedTextView = textView;
        }
    }

    /** A new added view of the type, tagged with it; its close icon removes it. */
    public View getLayout(ViewTag type) {
        // Every tag except IMAGE gets the text layout; because no parent is given, addViewToParent
        // supplies the layout params later.
        final View rootView = LayoutInflater.from(context).inflate(
                type == ViewTag.IMAGE ? R.layout.view_photo_editor_image : R.layout.view_photo_editor_text, null);
        rootView.setTag(type);
        rootView.findViewById(R.id.imgPhotoEditorClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // remove returns false once the view is gone, so a second tap neither removes it
                // again nor adds a second redo entry.
                if (addedViews.remove(rootView)) {
                    parentView.removeView(rootView);
                    redoViews.add(rootView);
                    countViews();
                }
            }
        });
        return rootView;
    }

    /** Puts the view in the middle of the photo, as the newest added view. */
    public void addViewToParent(View rootView) {
        // Wrap-content size, centred in the photo; dragging later changes only translation, so
        // these layout rules stay as set.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(rootView, params);
        addedViews.add(rootView);
        countViews();
    }

    /** A brush stroke came back: it is added again and leaves the redo list. */
    public void onViewAdd(BrushView brushView) {
        // The guard is needed because remove(size() - 1) on an empty list throws.
        if (redoViews.size() > 0) {
            redoViews.remove(redoViews.size() - 1);
        }
        addedViews.add(brushView);
        countViews();
    }

    void clearHelperBox() {
        for (View view : addedViews) {
            View border = view.findViewById(R.id.frmBorder);
            // The brush view is in addedViews too and has neither child, hence the null checks.
            if (border != null) {
                border.setBackgroundResource(0);
            }
            View close = view.findViewById(R.id.imgPhotoEditorClose);
            if (close != null) {
                close.setVisibility(View.GONE);
            }
        }
    }

    void clearAllViews() {
        for (View view : addedViews) {
            // The brush view belongs to parentView's own layout and stays; only its stroke stacks
            // are emptied below.
            if (view != brushView) {
                parentView.removeView(view);
            }
        }
        addedViews.clear();
        redoViews.clear();
        brushView.drawnPaths.clear();
        brushView.redoPaths.clear();
        countViews();
    }

    private void countViews() {
        // With no callback set, the count is not reported; brush entries count like any other
        // view.
        if (editorCallback != null) {
            ((EditPhotoActivity) editorCallback).addedViewCount = addedViews.size();
        }
    }

    public static class Builder {
        public final Context context;
        public final PhotoEditorView parentView;
        /**
         * Defaults: texts can be pinch-scaled, and a null typeface leaves the layout's own
         * typeface.
         */
        public boolean pinchTextScalable = true;
        public Typeface textTypeface;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }

    /** Told how a save ended. */
    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }
}
