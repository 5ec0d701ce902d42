package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import future.ResultFuture;

/**
 * Replacement for WorkManager's ConstraintTrackingWorker (androidx.work is kept off the class
 * path), with the parts its completion step reaches: lock, areConstraintsUnmet set when the
 * constraints stop being met, future the worker's result.
 */
public class ConstraintTrackingWorker {
    /**
     * WorkManager's class also extends ListenableWorker; this one only holds these three fields.
     */
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final ResultFuture<ListenableWorker.Result> future = new ResultFuture<>();
}
