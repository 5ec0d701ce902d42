package u6;

/**
 * Stand-in for an obfuscated task library (not on the class path): a continuation, d runs after
 * a task.
 */
public interface a_2 {
    Object d(i_2 task);
}
