/*
 * Finds and writes SystemIdInfo rows. find runs a raw query on the sqlite handle, and insert goes
 * through an adapter built once with an INSERT OR REPLACE statement.
 */
package workmodel;

import android.database.Cursor;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.database.EntityInsertionAdapter;
import app.database.RoomDatabase;

/**
 * The SystemIdInfo table: one system id per work spec.
 */
public final class SystemIdRecordStoreImpl {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SystemIdRecord> insertion;

    public SystemIdRecordStoreImpl(RoomDatabase database) {
        this.database = database;
        this.insertion = new EntityInsertionAdapter<SystemIdRecord>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement statement, SystemIdRecord record) {
                // Placeholder 1 is work_spec_id and 2 is system_id; the int is bound as a long.
                statement.delegate.bindString(1, record.workSpecId);
                statement.delegate.bindLong(2, record.systemId);
            }
        };
    }

    /**
     * The record of the work spec, or null when it has none.
     */
    public SystemIdRecord find(String workSpecId) {
        try (Cursor cursor = database.sqlite.rawQuery("SELECT `system_id` FROM `SystemIdInfo` WHERE `work_spec_id`=?", new String[]{workSpecId})) {
            // No row gives null. The query returns only system_id, so the record takes workSpecId
            // from the argument; try-with-resources closes the cursor.
            return cursor.moveToFirst() ? new SystemIdRecord(workSpecId, cursor.getInt(0)) : null;
        }
    }

    public void insert(SystemIdRecord record) {
        insertion.insert(record);
    }
}
