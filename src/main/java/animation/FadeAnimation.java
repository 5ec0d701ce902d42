/*
 * Only forwards the given duration in milliseconds to Animation.
 */
package animation;

/** Cross-fades from one page to the next. */
public class FadeAnimation extends Animation {
    public FadeAnimation(int duration) {
        super(duration);
    }
}
