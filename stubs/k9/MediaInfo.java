package k9;

/** Stand-in for the movie engine's media information: what MoviePlayer.j() measured. */
public class MediaInfo {
    public int durationMs;
}
