/*
 * Takes no arguments, so it always lasts DEFAULT_DURATION.
 */
package animation;

/** Shows the pages without motion. */
public class StillAnimation extends Animation {
    public StillAnimation() {
        super(DEFAULT_DURATION);
    }
}
