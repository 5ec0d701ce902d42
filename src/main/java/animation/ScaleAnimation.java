/*
 * The scale and the duration are both fixed when it is built.
 */
package animation;

/** Shows the page scaled by scale. */
public class ScaleAnimation extends Animation {
    public final float scale;

    public ScaleAnimation(float scale, int duration) {
        super(duration);
        this.scale = scale;
    }
}
