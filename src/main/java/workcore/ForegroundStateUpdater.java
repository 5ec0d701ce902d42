package workcore;

/**
 * Brings a running worker into the foreground.
 */
public interface ForegroundStateUpdater {
}
