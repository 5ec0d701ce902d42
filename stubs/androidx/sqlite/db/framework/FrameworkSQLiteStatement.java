package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

/**
 * Replacement for androidx.sqlite's FrameworkSQLiteStatement (androidx.sqlite is kept off the class
 * path): a compiled statement; its callers bind and run the SQLiteStatement in delegate.
 */
public final class FrameworkSQLiteStatement {
    /**
     * This class only holds the statement; androidx's class also has execute and bind methods that
     * run it.
     */
    public final SQLiteStatement delegate;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
