package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The database: one SQLite file in the app's database folder, its transactions, and the statements
 * that the shared statements (SharedSQLiteStatement) compile.
 */
public class RoomDatabase {
    public final SQLiteDatabase sqlite;

    public RoomDatabase(Context context, String name) {
        this.sqlite = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
    }

    public void beginTransaction() {
        sqlite.beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqlite.setTransactionSuccessful();
    }

    public void endTransaction() {
        sqlite.endTransaction();
    }

    public r1.FrameworkSQLiteStatement compileStatement(String sql) {
        return new r1.FrameworkSQLiteStatement(sqlite.compileStatement(sql));
    }
}
