/*
 * Carries only the duration in milliseconds it is given.
 */
package animation;

/** Holds the page still. */
public class PauseAnimation extends Animation {
    public PauseAnimation(int duration) {
        super(duration);
    }
}
