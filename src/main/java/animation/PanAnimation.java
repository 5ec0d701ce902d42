/*
 * Duration and variant are both fixed at construction, and variant is not range-checked.
 */
package animation;

/** Pans across the page; variant picks the direction (0 to 2). */
public class PanAnimation extends Animation {
    public final int variant;

    public PanAnimation(int duration, int variant) {
        super(duration);
        this.variant = variant;
    }
}
