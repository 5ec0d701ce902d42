/*
 * An effect whose length is always Animation.DEFAULT_DURATION.
 */
package effect;

import animation.Animation;

/** The plain effect: lasts one default part. */
public class DefaultEffect implements Effect {
    @Override
    public int getDuration() {
        return Animation.DEFAULT_DURATION;
    }
}
