package work.progress;

import androidx.work.impl.WorkDatabase;

import tasks.TaskRunner;
import workcore.ProgressStateUpdater;
import workcore.WorkLog;

public final class WorkProgressUpdater implements ProgressStateUpdater {
    /**
     * Set to 0 in the static block, along with the log tag.
     */
    public static final int INITIAL_VALUE;
    static {
        INITIAL_VALUE = 0;
        WorkLog.tag("WorkProgressUpdater");
    }

    public final WorkDatabase workDatabase;
    public final TaskRunner taskRunner;

    /**
     * Both dependencies are stored as given, with no null checks.
     */
    public WorkProgressUpdater(WorkDatabase workDatabase, TaskRunner taskRunner) {
        this.workDatabase = workDatabase;
        this.taskRunner = taskRunner;
    }
}
