package androidx.work.impl;

import android.content.Context;

import app.database.RoomDatabase;
import workmodel.PreferenceStore;
import workmodel.PreferenceStoreImpl;
import workmodel.SystemIdRecordStoreImpl;
import workmodel.WorkSpecStore;

/**
 * Replacement for WorkManager's database (androidx.work is kept off the class path): a real SQLite
 * database "androidx.work.workdb" with the Preference and SystemIdInfo tables and the stores over
 * them; workSpecDao() is the work-spec store.
 */
public class WorkDatabase extends RoomDatabase {
    private final PreferenceStoreImpl preferenceStore = new PreferenceStoreImpl(this);
    private final SystemIdRecordStoreImpl systemIdStore = new SystemIdRecordStoreImpl(this);
    private final WorkSpecStore workSpecStore = new WorkSpecStore();

    public WorkDatabase(Context context) {
        super(context, "androidx.work.workdb");
        // Only these two tables are created; WorkManager's database also has WorkSpec, Dependency,
        // WorkTag and others.
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
        sqlite.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`))");
    }

    public PreferenceStore preferenceDao() {
        return preferenceStore;
    }

    public SystemIdRecordStoreImpl systemIdInfoDao() {
        return systemIdStore;
    }

    public WorkSpecStore workSpecDao() {
        return workSpecStore;
    }
}
