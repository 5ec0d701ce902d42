/*
 * Wraps one SQLiteDatabase that is opened at construction and reused for every transaction and
 * compiled statement.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * The database: one SQLite file in the app's database folder, its transactions, and the statements
 * that the shared statements (SharedSQLiteStatement) compile.
 */
public class RoomDatabase {
    public final SQLiteDatabase sqlite;

    public RoomDatabase(Context context, String name) {
        // Uses MODE_PRIVATE with no cursor factory, and the file is created if it does not exist.
        this.sqlite = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    /**
     * As with SQLiteDatabase, changes made since beginTransaction roll back at endTransaction
     * unless setTransactionSuccessful was called between them.
     */
    public void beginTransaction() {
        sqlite.beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqlite.setTransactionSuccessful();
    }

    public void endTransaction() {
        sqlite.endTransaction();
    }

    /**
     * Every call compiles a new statement, and nothing is cached here.
     */
    public FrameworkSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(sqlite.compileStatement(sql));
    }
}
