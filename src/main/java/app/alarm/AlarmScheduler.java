/*
 * Schedules exact wake-up alarms that deliver a delay-met command for a work spec, reusing the
 * system id already stored for that spec or allocating a new one. A new id comes from a counter
 * kept in the preference table, which is read and advanced inside a database transaction while the
 * IdAllocator class lock is held, and is then stored as a SystemIdRecord. cancelAlarm and
 * setExactAlarm both build the same delay-met service PendingIntent keyed by the alarm id, so a
 * cancel matches an alarm that was set with the same id and work spec.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;

import workmodel.PreferenceEntry;
import workmodel.PreferenceStore;
import workmodel.PreferenceStoreImpl;
import workmodel.SystemIdRecord;
import workmodel.SystemIdRecordStoreImpl;

import workutil.IdAllocator;

import worklog.WorkLogger;

import workimpl.WorkManagerCore;

/*
|--------------------------------------------------------------------------
| AlarmScheduler — WorkManager ke kaam ko AlarmManager se schedule karta hai.
|--------------------------------------------------------------------------
*/
public final class AlarmScheduler {
    /**
     * Id handed out when no counter has been stored yet, and the value the counter goes back to
     * after reaching Integer.MAX_VALUE.
     */
    public static final int INITIAL_ID = 0;

    static {
        WorkLogger.tagFor("Alarms");
    }

    /**
     * triggerAt is used with RTC_WAKEUP, so it is wall-clock milliseconds since the epoch, and the
     * device is woken when that time comes.
     */
    public static void scheduleAlarm(Context context, WorkManagerCore workManager, String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.database;
        SystemIdRecordStoreImpl systemIdInfoDao = workDatabase.systemIdInfoDao();
        SystemIdRecord systemIdInfo = systemIdInfoDao.find(workSpecId);
        // A spec that already has an id keeps it: any pending alarm under that id is cancelled
        // first, then a new one is set, so the spec has one alarm at a time.
        if (systemIdInfo != null) {
            cancelAlarm(systemIdInfo.systemId, context, workSpecId);
            setExactAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
        }
        else {
            int alarmId;
            // Holding the class lock and the transaction makes the read and the increment one step
            // for every caller that synchronizes on IdAllocator.class, so two of them cannot get
            // the same id.
            synchronized (IdAllocator.class) {
                workDatabase.beginTransaction();
                try {
                    PreferenceStoreImpl workDatabasePreferenceDao = (PreferenceStoreImpl) workDatabase.preferenceDao();
                    Long nextAlarmManagerId = workDatabasePreferenceDao.getLong("next_alarm_manager_id");
                    // With a stored value of 41, alarmId is 41 and 42 is saved as the next value.
                    // With no entry, alarmId is 0 and 1 is saved.
                    alarmId = nextAlarmManagerId != null ? nextAlarmManagerId.intValue() : INITIAL_ID;
                    // Agla id save karo; Integer.MAX_VALUE ke baad 0 se shuru
                    int nextId = (alarmId != Integer.MAX_VALUE) ? alarmId + 1 : INITIAL_ID;
                    PreferenceStore db = workDatabase.preferenceDao();
                    PreferenceEntry next = new PreferenceEntry(nextId, "next_alarm_manager_id");
                    ((PreferenceStoreImpl) db).insert(next);
                    // The transaction must be marked successful before endTransaction runs in the
                    // finally block, or the new counter is rolled back. If any step throws, the
                    // exception propagates and no alarm is set.
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            SystemIdRecord alarmIdToSet = new SystemIdRecord(workSpecId, alarmId);
            // The spec-to-id mapping is written after the lock and the transaction are released,
            // and the alarm is set only after that.
            systemIdInfoDao.insert(alarmIdToSet);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    /**
     * FLAG_NO_CREATE makes getService return null when no matching PendingIntent exists, so
     * nothing is cancelled if no alarm was set for this id and work spec. FLAG_IMMUTABLE is added
     * only from API 23, where it exists.
     */
    public static void cancelAlarm (int alarmId, Context context, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent intent = PendingIntent.getService(context, alarmId, CommandHandler.createDelayMetIntent(context, workSpecId), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE);
        if (intent != null && alarmManager != null) {
            WorkLogger logger = WorkLogger.get();
            String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId);
            logger.debug();
            alarmManager.cancel(intent);
        }
    }

    /**
     * FLAG_UPDATE_CURRENT reuses a matching PendingIntent and refreshes its extras, and setExact
     * with the same PendingIntent replaces the earlier alarm. When the AlarmManager service is
     * null, nothing is scheduled and no error is raised.
     */
    public static void setExactAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final int alarmPendingIntentFlags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmPendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            alarmPendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent alarmPendingIntent  = PendingIntent.getService(context, alarmId, CommandHandler.createDelayMetIntent(context, workSpecId), alarmPendingIntentFlags);
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, alarmPendingIntent);
        }
    }
}
