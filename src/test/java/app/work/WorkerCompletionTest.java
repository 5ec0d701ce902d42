/*
 * Checks WorkerCompletion, which finishes a ConstraintTrackingWorker once its inner worker's
 * future completes. A worker whose constraints are unmet gets a Retry result, and any other worker
 * gets the inner result itself.
 */
package app.work;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import future.ResultFuture;

@RunWith(RobolectricTestRunner.class)
public class WorkerCompletionTest {
    @Test
    public void retriesWhenConstraintsAreUnmetElsePassesTheInnerResultOn() throws Exception {
        ResultFuture<ListenableWorker.Result> inner = new ResultFuture<>();
        ListenableWorker.Result success = new ListenableWorker.Result() { };
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.areConstraintsUnmet = true;
        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        // as the worker does: the completion runs once the inner worker's future is done
        inner.thenRun(new WorkerCompletion(unmet, inner));
        // Both completions listen to the same inner future, so one set reaches them both.
        inner.thenRun(new WorkerCompletion(met, inner));

        // Setting the result runs the registered completions, and only then are the workers'
        // futures filled.
        inner.set(success);

        assertTrue(unmet.future.get() instanceof ListenableWorker.Result.Retry);
        assertSame(success, met.future.get());
    }
}
