package r1;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement; its callers bind and run the SQLiteStatement in delegate.
 */
public final class FrameworkSQLiteStatement {
    public final SQLiteStatement delegate;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
