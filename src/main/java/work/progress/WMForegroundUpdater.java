/*
 * Keeps the parts a foreground-state updater needs: a foreground handler, a task runner, and the
 * work spec store. The store is fetched once from the given WorkDatabase in the constructor. The
 * static block registers a logger tag when the class loads.
 */
package work.progress;

import androidx.work.impl.WorkDatabase;

import foreground.ForegroundHandler;
import tasks.TaskRunner;
import workcore.ForegroundStateUpdater;
import worklog.WorkLogger;
import workmodel.WorkSpecStore;

public final class WMForegroundUpdater implements ForegroundStateUpdater {
    static {
        WorkLogger.tagFor("WMFgUpdater");
    }

    public final ForegroundHandler foregroundHandler;
    public final TaskRunner taskRunner;
    public final WorkSpecStore workSpecStore;

    public WMForegroundUpdater(WorkDatabase workDatabase, ForegroundHandler foregroundHandler, TaskRunner taskRunner) {
        this.foregroundHandler = foregroundHandler;
        this.taskRunner = taskRunner;
        this.workSpecStore = workDatabase.workSpecDao();
    }
}
