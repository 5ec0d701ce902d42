package foreground;

/**
 * Runs work in a foreground service; the foreground updater holds one.
 */
public interface ForegroundHandler {
}
