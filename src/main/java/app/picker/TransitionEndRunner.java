/*
 * Wraps a Runnable as a nineoldandroids animator listener, so the action runs when an animation it
 * is registered on finishes. Start, cancel and repeat events do nothing.
 */
package app.picker;

import com.nineoldandroids.animation.Animator;

/**
 * Only onAnimationEnd runs the stored action. The other callbacks ignore the transition.
 */
public final class TransitionEndRunner implements Animator.AnimatorListener {

    public final Runnable action;

    public TransitionEndRunner(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onAnimationStart(Animator transition) {
    }

    @Override
    public final void onAnimationCancel(Animator transition) {
    }

    @Override
    public final void onAnimationRepeat(Animator transition) {
    }

    @Override
    public final void onAnimationEnd(Animator transition) {
        // The constructor stores action without a check, so a null action throws here when the
        // animation ends.
        action.run();
    }
}
