package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The database: one SQLite file in the app's database folder, its transactions, and the statements
 * that the shared statements (l_2) compile.
 */
public class h_2 {
    public final SQLiteDatabase sqlite;

    public h_2(Context context, String name) {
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

    public r1.e_2 compileStatement(String sql) {
        return new r1.e_2(sqlite.compileStatement(sql));
    }
}
