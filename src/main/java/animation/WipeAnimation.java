/*
 * Other direction values are stored as given, and both fields are fixed at construction.
 */
package animation;

/** Wipes to the next page; direction 0 is left to right, 1 is top to bottom. */
public class WipeAnimation extends Animation {
    public final int direction;

    public WipeAnimation(int direction, int duration) {
        super(duration);
        this.direction = direction;
    }
}
