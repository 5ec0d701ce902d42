/*
 * Holds only the WorkDatabase it is given; the tests reach both stores through database.
 */
package workimpl;

import androidx.work.impl.WorkDatabase;

/**
 * WorkManager's core: the database that its schedulers keep their state in.
 */
public final class WorkManagerCore {
    public final WorkDatabase database;

    public WorkManagerCore(WorkDatabase database) {
        this.database = database;
    }
}
