/*
 * A base class whose final duration is set once in the constructor, and subclasses pass their own
 * value or DEFAULT_DURATION.
 */
package animation;

/**
 * One part of a movie's animation set. Each part lasts its duration in milliseconds, and the
 * movie's length is the sum of its parts.
 */
public abstract class Animation {
    /** The length of a part that is given none. */
    public static final int DEFAULT_DURATION = 1000;

    public final int duration;

    protected Animation(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
