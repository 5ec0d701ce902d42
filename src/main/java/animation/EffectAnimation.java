/*
 * Its duration is computed once, in the constructor, from the effects array.
 */
package animation;

import effect.Effect;

/** Plays its effects one after another, so it lasts as long as all of them. */
public class EffectAnimation extends Animation {
    public final Effect[] effects;

    public EffectAnimation(Effect[] effects) {
        super(totalDuration(effects));
        this.effects = effects;
    }

    /**
     * Three effects of 500 ms give 1500, and an empty array gives 0.
     */
    private static int totalDuration(Effect[] effects) {
        int total = 0;
        for (Effect effect : effects) {
            total += effect.getDuration();
        }
        return total;
    }
}
