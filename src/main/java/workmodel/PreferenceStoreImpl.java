/*
 * Reads run a raw query on the database's sqlite handle, and writes go through an insertion
 * adapter. The adapter is built once, with an INSERT OR REPLACE statement and the binder that
 * fills it.
 */
package workmodel;

import android.database.Cursor;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.database.EntityInsertionAdapter;
import app.database.RoomDatabase;

public final class PreferenceStoreImpl implements PreferenceStore {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PreferenceEntry> insertion;

    public PreferenceStoreImpl(RoomDatabase database) {
        this.database = database;
        // Built once in the constructor; every insert reuses this query and binder.
        this.insertion = new EntityInsertionAdapter<PreferenceEntry>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statement, PreferenceEntry entry) {
                // The placeholders follow the column list: 1 is key and 2 is long_value.
                statement.delegate.bindString(1, entry.key);
                statement.delegate.bindLong(2, entry.value);
            }
        };
    }

    /**
     * The value stored under key, or null when it was never set.
     */
    @Override
    public Long getLong(String key) {
        // try-with-resources closes the cursor on every path; a stored NULL also gives null.
        try (Cursor cursor = database.sqlite.rawQuery("SELECT `long_value` FROM `Preference` WHERE `key`=?", new String[]{key})) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : null;
        }
    }

    /**
     * Replaces the value stored under the entry's key.
     */
    @Override
    public void insert(PreferenceEntry entry) {
        insertion.insert(entry);
    }
}
