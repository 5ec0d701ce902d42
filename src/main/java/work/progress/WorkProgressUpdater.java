/*
 * Holds the WorkDatabase and TaskRunner that a progress-state updater needs. When the class loads,
 * its static block sets INITIAL_VALUE to zero and registers a logger tag.
 */
package work.progress;

import androidx.work.impl.WorkDatabase;

import tasks.TaskRunner;
import workcore.ProgressStateUpdater;
import worklog.WorkLogger;

public final class WorkProgressUpdater implements ProgressStateUpdater {
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant.
     */
    public static final int INITIAL_VALUE;
    static {
        INITIAL_VALUE = 0;
        WorkLogger.tagFor("WorkProgressUpdater");
    }

    public final WorkDatabase workDatabase;
    public final TaskRunner taskRunner;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskRunner taskRunner) {
        this.workDatabase = workDatabase;
        this.taskRunner = taskRunner;
    }
}
