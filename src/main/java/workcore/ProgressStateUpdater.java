package workcore;

/**
 * Keeps the progress of running workers.
 */
public interface ProgressStateUpdater {
}
