/*
 * Holds an int kind, fixed at construction, and nothing else.
 */
package shared;

/**
 * A handler of tasks of one kind.
 */
public final class TaskHandler {
    public final int kind;

    public TaskHandler(int kind) {
        this.kind = kind;
    }
}
