/*
 * Turns touch events on an added view into dragging, pinch scaling and rotation. Every event first
 * goes to a gesture detector, so a tap reaches gestureCallback whatever else the event does. The
 * switch keeps the last finger position for dragging, plus the span, angle, scale and rotation
 * captured when a second finger lands. onTouch always returns true, so the view keeps getting the
 * rest of the gesture.
 */
package q3;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves an added view with one finger; with pinch scaling on, two fingers scale and turn it. A tap
 * goes to gestureCallback.
 */
public class MultiTouchListener implements View.OnTouchListener {
    public GestureCallback gestureCallback;
    private final boolean pinchScalable;
    private final GestureDetector tapDetector;
    /**
     * NaN means there is no drag anchor yet, so the next one-finger move sets the anchor instead
     * of moving the view.
     */
    private float lastX = Float.NaN;
    private float lastY;
    private float startSpan;
    private float startAngle;
    private float startScale;
    private float startRotation;

    public MultiTouchListener(Context context, boolean pinchScalable) {
        this.pinchScalable = pinchScalable;
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (gestureCallback != null) {
                    gestureCallback.onClick();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        tapDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.bringToFront();
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (pinchScalable && event.getPointerCount() == 2) {
                    startSpan = span(event);
                    startAngle = angle(event);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Leaving two-finger mode: startSpan 0 stops scaling until a new second finger
                // lands, and clearing lastX keeps the remaining finger from jumping the view by
                // the gap between the fingers.
                startSpan = 0;
                lastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // startSpan is zero when pinch scaling is off or no pinch has started, so the
                    // view stays put and the division below never divides by zero.
                    if (startSpan > 0) {
                        // Example: a start scale of 1, a start span of 200 px and a current span
                        // of 300 px give 1.5, kept within 0.5..10; rotation adds the change in
                        // finger angle, so a rotation of 10° plus a turn from 0° to 45° gives 55°.
                        float scale = Math.max(0.5f, Math.min(10f, startScale * span(event) / startSpan));
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                        view.setRotation(startRotation + angle(event) - startAngle);
                    }
                } else if (Float.isNaN(lastX)) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
