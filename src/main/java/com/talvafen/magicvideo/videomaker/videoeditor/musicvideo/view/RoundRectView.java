/*
 * On every draw it rebuilds a rounded-rectangle path from the view size and the four radii, clips
 * the children to it, then strokes a border over them. The radii are fixed at construction, and
 * only the border width can change later.
 */
package com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.media.CodecStrings;

/**
 * A frame that clips its children to a rectangle with four corner radii and draws a border
 * (shape_roundRect_* attributes).
 */
public class RoundRectView extends FrameLayout {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii;
    private float borderWidth;

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices follow SHAPE_ROUND_RECT_ATTRS: border colour and width, then the bottom-left,
        // bottom-right, top-left and top-right radii.
        TypedArray array = context.obtainStyledAttributes(attrs, CodecStrings.SHAPE_ROUND_RECT_ATTRS);
        borderPaint.setColor(array.getColor(0, Color.WHITE));
        borderWidth = array.getDimension(1, 0f);
        float bottomLeft = array.getDimension(2, 0f);
        float bottomRight = array.getDimension(3, 0f);
        float topLeft = array.getDimension(4, 0f);
        float topRight = array.getDimension(5, 0f);
        array.recycle();
        // Path.addRoundRect takes x and y radius pairs clockwise from the top-left corner, so each
        // corner's radius appears twice, once for each axis.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        borderPaint.setStyle(Paint.Style.STROKE);
        setWillNotDraw(false);
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // The clip is saved and restored around the children, so the border stroke drawn
        // afterwards is not clipped by it.
        int saved = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(saved);
        // The border is drawn after the children, so it lies over them, and a width of zero draws
        // nothing.
        if (borderWidth > 0) {
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view: a width of 4 insets 2 on each side.
            rect.inset(borderWidth / 2, borderWidth / 2);
            path.reset();
            path.addRoundRect(rect, radii, Path.Direction.CW);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawPath(path, borderPaint);
        }
    }
}
