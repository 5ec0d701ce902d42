package tasks;

/**
 * A task whose completion listeners are told when it completes.
 */
public class PendingTask {
}
