/*
 * color starts at 0 and is set by assignment after construction.
 */
package animation;

/** Fills the frame with color (ARGB) for its duration. */
public class ColorAnimation extends Animation {
    public int color;

    public ColorAnimation(int duration) {
        super(duration);
    }
}
