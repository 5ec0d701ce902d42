/*
 * An image button that keeps its own checked state, flips it on every click and swaps between two
 * drawables read from styled attributes. It tells one listener about real changes only.
 * performClick calls toggle, which goes through setChecked, so clicks and code-driven changes
 * share the same image swap and listener call.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageButton;

import app.media.CodecStrings;

/**
 * An image button that a click turns on and off, showing tib_drawable_on or tib_drawable_off. Its
 * listener gets no CompoundButton (null) and the new state.
 */
public class ToggleImageButton extends AppCompatImageButton implements Checkable {
    private boolean checked;
    private final Drawable drawableOff;
    private final Drawable drawableOn;
    private CompoundButton.OnCheckedChangeListener listener;

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute array is read by position: index 0 becomes the off image and index 1 the
        // on image. The array is recycled once both are read.
        TypedArray array = context.obtainStyledAttributes(attrs, CodecStrings.TIB_DRAWABLE_ATTRS);
        drawableOff = array.getDrawable(0);
        drawableOn = array.getDrawable(1);
        array.recycle();
        // checked starts false, so the off image is the one shown first.
        setImageDrawable(drawableOff);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so any click listener set on the view already sees
        // the new state.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the state the button already has does nothing: the image is not swapped and the
        // listener is not called.
        if (this.checked != checked) {
            this.checked = checked;
            setImageDrawable(checked ? drawableOn : drawableOff);
            if (listener != null) {
                listener.onCheckedChanged(null, checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
