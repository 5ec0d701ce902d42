package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import future.ResultFuture;

/**
 * Replacement for WorkManager's ConstraintTrackingWorker (androidx.work is kept off the class
 * path), with the parts its completion step reaches: n the lock, o set when the constraints stop
 * being met, p the worker's result.
 */
public class ConstraintTrackingWorker {
    public final Object n = new Object();
    public volatile boolean o;
    public final ResultFuture<ListenableWorker.a_2> p = new ResultFuture<>();
}
