/*
 * Lasts DEFAULT_DURATION, since the constructor takes no duration, and from and to are final.
 */
package animation;

/** Zooms the page from one scale to another. */
public class ZoomAnimation extends Animation {
    public final float from;
    public final float to;

    public ZoomAnimation(float from, float to) {
        super(DEFAULT_DURATION);
        this.from = from;
        this.to = to;
    }
}
