package u6;

/**
 * Stand-in for an obfuscated task library (not on the class path): a continuation, then runs
 * after a task.
 */
public interface Continuation {
    Object then(Task task);
}
