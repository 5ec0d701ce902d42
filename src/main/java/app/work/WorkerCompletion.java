package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import future.ResultFuture;

/**
 * Passes completer to p, or a new b_2 instance when o is true.
 */
public final class WorkerCompletion implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture completer;
    public WorkerCompletion(ConstraintTrackingWorker worker, ResultFuture completer){this.worker = worker; this.completer = completer;}
    @Override
    public final void run(){
        // Holding the lock on worker.n keeps the test of o and the call on p together.
        synchronized (worker.n) {
            if (worker.o) {
                worker.p.j(new ListenableWorker.a_2.b_2());
            } else {
                worker.p.l(completer);
            }
        }
    }
}
