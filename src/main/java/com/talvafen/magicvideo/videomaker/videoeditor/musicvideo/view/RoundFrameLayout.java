/*
 * Reads three attributes once at construction into a Delegate. The Delegate paints the frame by
 * replacing the whole background with a new GradientDrawable.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.media.CodecStrings;

/**
 * A frame with round corners and a border (cornerRadius, strokeColor, strokeWidth); its delegate
 * holds the fill colour and redraws the background on update().
 */
public class RoundFrameLayout extends FrameLayout {
    private final Delegate delegate;

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, CodecStrings.CORNER_STROKE_ATTRS);
        // The indices follow CORNER_STROKE_ATTRS: the radius, the stroke colour and the stroke
        // width in pixels, each defaulting to 0.
        delegate = new Delegate(this, array.getDimension(0, 0), array.getColor(1, 0), array.getDimensionPixelSize(2, 0));
        array.recycle();
        // The first background uses backgroundColor 0, before any caller can set it.
        delegate.update();
    }

    public Delegate getDelegate() {
        return delegate;
    }

    public static final class Delegate {
        private final FrameLayout view;
        private final float cornerRadius;
        private final int strokeColor;
        private final int strokeWidth;
        public int backgroundColor;

        Delegate(FrameLayout view, float cornerRadius, int strokeColor, int strokeWidth) {
            this.view = view;
            this.cornerRadius = cornerRadius;
            this.strokeColor = strokeColor;
            this.strokeWidth = strokeWidth;
        }

        /**
         * Changes to backgroundColor show only when update() runs again, and each call replaces
         * the whole background.
         */
        public void update() {
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(cornerRadius);
            background.setStroke(strokeWidth, strokeColor);
            view.setBackground(background);
        }
    }
}
