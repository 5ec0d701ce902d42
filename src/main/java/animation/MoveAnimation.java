/*
 * Both constructors fix the duration at DEFAULT_DURATION.
 */
package animation;

/** Moves the page along the given coordinates; offset shifts where the move starts. */
public class MoveAnimation extends Animation {
    public final float[] coordinates;
    public float offset;

    /**
     * Four coordinates: the start point, then the target point.
     */
    public MoveAnimation(float fromX, float fromY, float toX, float toY, float offset) {
        super(DEFAULT_DURATION);
        this.coordinates = new float[]{fromX, fromY, toX, toY};
        this.offset = offset;
    }

    /**
     * Six coordinates, adding an end point, and offset stays 0 here.
     */
    public MoveAnimation(float fromX, float fromY, float toX, float toY, float endX, float endY) {
        super(DEFAULT_DURATION);
        this.coordinates = new float[]{fromX, fromY, toX, toY, endX, endY};
    }
}
