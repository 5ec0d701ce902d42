package r1;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement; its callers bind and run the SQLiteStatement in i.
 */
public final class e_2 {
    public final SQLiteStatement i;

    public e_2(SQLiteStatement i) {
        this.i = i;
    }
}
