package tasks;

/**
 * The source that completes a task.
 */
public class TaskSource {
}
