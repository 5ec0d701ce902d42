package effect;

/** An effect that an EffectAnimation plays. */
public interface Effect {
    /** Milliseconds the effect lasts. */
    int getDuration();
}
