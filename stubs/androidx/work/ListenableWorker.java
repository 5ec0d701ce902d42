package androidx.work;

/**
 * Replacement for WorkManager's ListenableWorker (androidx.work is kept off the class path): Result
 * is a worker's result, Retry the result that asks for a retry.
 */
public abstract class ListenableWorker {
    /**
     * There are no factories here; WorkManager's Result has success(), failure() and retry().
     */
    public abstract static class Result {
        public static final class Retry extends Result {
        }
    }
}
