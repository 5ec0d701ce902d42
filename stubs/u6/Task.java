package u6;

/**
 * Stand-in for an obfuscated task library (not on the class path): a task that continuations
 * follow.
 */
public class Task {
}
