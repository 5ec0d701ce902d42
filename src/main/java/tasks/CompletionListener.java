/*
 * A single callback that receives the PendingTask that completed.
 */
package tasks;

/**
 * Told when a task completes.
 */
public interface CompletionListener {
    void onComplete(PendingTask task);
}
