package androidx.work;

/**
 * Replacement for WorkManager's ListenableWorker (androidx.work is kept off the class path): a_2 is
 * a worker's result, b_2 the result that asks for a retry.
 */
public abstract class ListenableWorker {
    public abstract static class a_2 {
        public static final class b_2 extends a_2 {
        }
    }
}
