/*
 * Always lasts DEFAULT_DURATION, since its constructor takes no argument.
 */
package animation;

/** Shows the page as it is. */
public class PlainAnimation extends Animation {
    public PlainAnimation() {
        super(DEFAULT_DURATION);
    }
}
