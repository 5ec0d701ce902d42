/*
 * Undoes GestureCallback's highlight when its delay runs out: it hides the close icon, and
 * background resource 0 removes the border.
 */
package q3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Hides an added view's close icon and border.
 */
public class HideBorderTask implements Runnable {
    public final ImageView close;
    public final FrameLayout border;

    public HideBorderTask(ImageView close, FrameLayout border) {
        this.close = close;
        this.border = border;
    }

    @Override
    public void run() {
        close.setVisibility(View.GONE);
        border.setBackgroundResource(0);
    }
}
