package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.ResultFuture;

/**
 * Passes completer to future, or a new Retry instance when areConstraintsUnmet is true.
 */
public final class WorkerCompletion implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture completer;
    public WorkerCompletion(ConstraintTrackingWorker worker, ResultFuture completer){this.worker = worker; this.completer = completer;}
    @Override
    public final void run(){
        // Holding worker.lock keeps the test of areConstraintsUnmet and the call on future
        // together.
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.future.set(new ListenableWorker.Result.Retry());
            } else {
                worker.future.setFuture(completer);
            }
        }
    }
}
