package app.picker;

import me.iwf.photopicker.PhotoPickerActivity$b;

/**
 * Only e runs the stored action. The callbacks b, c and d ignore the transition.
 */
public final class TransitionEndRunner implements r9.a_2.a_3 {

    public final Runnable action;

    public TransitionEndRunner(PhotoPickerActivity$b action) {
        this.action = action;
    }

    @Override
    public final void b(r9.a_2 transition) {
    }

    @Override
    public final void c(r9.a_2 transition) {
    }

    @Override
    public final void d(r9.a_2 transition) {
    }

    @Override
    public final void e(r9.a_2 transition) {
        action.run();
    }
}
