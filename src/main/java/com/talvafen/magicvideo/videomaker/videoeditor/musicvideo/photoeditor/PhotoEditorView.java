/*
 * Builds its three children in code: the photo view first, then the filter view and the brush
 * view. The filter and brush views start hidden and are laid over the photo's top and bottom
 * edges. Later children draw over earlier ones, so the brush layer sits on top. The photo comes
 * from the layout's attribute when one is given.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.photoeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.media.CodecStrings;
import q3.BrushView;
import q3.PhotoEditorRenderer;

/**
 * The photo being edited (photo_src) with the brush layer and the filter view over it; the
 * editor's added views are laid over these.
 */
public class PhotoEditorView extends RelativeLayout {
    public final SourceImageView imageSource;
    public final BrushView brushView;
    public final PhotoEditorRenderer filterView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageSource = new SourceImageView(context);
        // Id 1 is the anchor that overSource's ALIGN_TOP and ALIGN_BOTTOM rules name, so changing
        // one means changing the other.
        imageSource.setId(1);
        imageSource.setAdjustViewBounds(true);
        TypedArray array = context.obtainStyledAttributes(attrs, CodecStrings.PHOTO_SRC_ATTRS);
        Drawable photo = array.getDrawable(0);
        // The typed array is recycled once the drawable is read, and without the attribute the
        // photo view starts empty.
        array.recycle();
        if (photo != null) {
            imageSource.setImageDrawable(photo);
        }
        LayoutParams sourceParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The photo view is full width and centred; with adjustViewBounds it keeps the photo's
        // aspect ratio, and the overlays align to its height.
        sourceParams.addRule(CENTER_IN_PARENT, TRUE);
        addView(imageSource, sourceParams);

        filterView = new PhotoEditorRenderer(context);
        filterView.setVisibility(GONE);
        addView(filterView, overSource());

        brushView = new BrushView(context);
        brushView.setVisibility(GONE);
        addView(brushView, overSource());
    }

    private LayoutParams overSource() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_TOP, 1);
        params.addRule(ALIGN_BOTTOM, 1);
        return params;
    }

    public ImageView getSource() {
        return imageSource;
    }

    /** The photo's view, which hands out the photo it shows. */
    public static class SourceImageView extends AppCompatImageView {
        public SourceImageView(Context context) {
            super(context);
        }

        public Bitmap getBitmap() {
            Drawable drawable = getDrawable();
            // Returns null when no drawable is set or when the drawable is not a BitmapDrawable.
            return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        }
    }
}
