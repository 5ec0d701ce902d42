/*
 * Hands out one lazily compiled statement per instance, guarded by an atomic in-use flag.
 */
package app.database;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A shared statement: the SQL of its subclass is compiled once and handed out by acquire() to one
 * user at a time; release() gives it back. A caller that finds it in use gets a statement of its
 * own.
 */
public abstract class SharedSQLiteStatement {
    public final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean(false);
    private FrameworkSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public FrameworkSQLiteStatement acquire() {
        // compareAndSet lets exactly one caller claim the shared statement, and any other caller
        // gets a newly compiled one.
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        // The shared statement is compiled on the first successful claim and kept after that.
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(FrameworkSQLiteStatement released) {
        // Releasing a caller's own statement leaves the flag as it is; only the shared one frees
        // it for the next acquire.
        if (released == statement) {
            inUse.set(false);
        }
    }
}
