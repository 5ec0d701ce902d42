/*
 * Checks that TransitionEndRunner runs its action on the end callback only. The start, repeat and
 * cancel callbacks leave the count at 0, and a null animator is accepted.
 */
package app.picker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TransitionEndRunnerTest {

    @Test
    public void runsItsActionOnceWhenTheTransitionEnds() {
        int[] runs = {0};
        TransitionEndRunner runner = new TransitionEndRunner(() -> runs[0]++);
        runner.onAnimationStart(null);
        runner.onAnimationRepeat(null);
        runner.onAnimationCancel(null);
        assertEquals(0, runs[0]);
        runner.onAnimationEnd(null);
        assertEquals(1, runs[0]);
    }
}
