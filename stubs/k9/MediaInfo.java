package k9;

/** Stand-in for the movie engine's media information: what MoviePlayer.prepare() measured. */
public class MediaInfo {
    public int durationMs;
}
