package app.picker;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TransitionEndRunnerTest {

    @Test
    public void runsItsActionOnceWhenTheTransitionEnds() {
        AtomicInteger runs = new AtomicInteger();
        TransitionEndRunner runner = new TransitionEndRunner(runs::incrementAndGet);
        runner.onAnimationStart(null);
        runner.onAnimationRepeat(null);
        runner.onAnimationCancel(null);
        assertEquals(0, runs.get());
        runner.onAnimationEnd(null);
        assertEquals(1, runs.get());
    }
}
