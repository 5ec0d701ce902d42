/*
 * Keeps only the duration it is given, in milliseconds.
 */
package animation;

/** Brings the page in before the part that follows it. */
public class LeadInAnimation extends Animation {
    public LeadInAnimation(int duration) {
        super(duration);
    }
}
