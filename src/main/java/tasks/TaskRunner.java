package tasks;

/**
 * Runs WorkManager's background tasks; the updaters hold one.
 */
public interface TaskRunner {
}
