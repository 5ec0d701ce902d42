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
        ResultFuture<ListenableWorker.a_2> inner = new ResultFuture<>();
        ListenableWorker.a_2 success = new ListenableWorker.a_2() { };
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.o = true;
        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        // as the worker does: the completion runs once the inner worker's future is done
        inner.thenRun(new WorkerCompletion(unmet, inner));
        inner.thenRun(new WorkerCompletion(met, inner));

        inner.j(success);

        assertTrue(unmet.p.get() instanceof ListenableWorker.a_2.b_2);
        assertSame(success, met.p.get());
    }
}
