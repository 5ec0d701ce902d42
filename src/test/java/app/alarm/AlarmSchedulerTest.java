/*
 * Robolectric tests of AlarmScheduler.scheduleAlarm against a real WorkDatabase and the shadow
 * AlarmManager. They check the system id given to each work spec, the next_alarm_manager_id
 * counter in the Preference table, and the alarms left scheduled.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.List;

import workimpl.WorkManagerCore;
import workmodel.PreferenceEntry;
import workmodel.PreferenceStoreImpl;

@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final WorkManagerCore workManager = new WorkManagerCore(new WorkDatabase(context));

    @Test
    public void scheduleAlarmGivesEachWorkSpecOneIdAndOneExactAlarm() {
        // A, B, then A again: A keeps the id it got first, so only ids 0 and 1 are used and the
        // counter ends at 2.
        AlarmScheduler.scheduleAlarm(context, workManager, "A", 1_000L);
        AlarmScheduler.scheduleAlarm(context, workManager, "B", 2_000L);
        AlarmScheduler.scheduleAlarm(context, workManager, "A", 3_000L);

        assertEquals(0, workManager.database.systemIdInfoDao().find("A").systemId);
        assertEquals(1, workManager.database.systemIdInfoDao().find("B").systemId);
        // the counter lives in the database file: a second connection reads it
        assertEquals(Long.valueOf(2), new WorkDatabase(context).preferenceDao().getLong("next_alarm_manager_id"));
        List<ScheduledAlarm> alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Two alarms, not three: scheduling A a second time leaves one alarm for A, and its
        // trigger time is checked below.
        assertEquals(2, alarms.size());
        for (ScheduledAlarm alarm : alarms) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            String workSpecId = shadowOf(alarm.operation).getSavedIntent().getStringExtra("KEY_WORKSPEC_ID");
            // Each alarm's request code is its work spec's system id: 0 for A and 1 for B.
            assertEquals(workSpecId.equals("A") ? 0 : 1, shadowOf(alarm.operation).getRequestCode());
            assertEquals(workSpecId.equals("A") ? 3_000L : 2_000L, alarm.getTriggerAtMs());
        }
    }

    @Test
    public void idCounterWrapsToZeroAfterIntegerMaxValue() {
        ((PreferenceStoreImpl) workManager.database.preferenceDao()).insert(new PreferenceEntry(Integer.MAX_VALUE, "next_alarm_manager_id"));

        // With the counter set to Integer.MAX_VALUE, the first schedule takes that id and the next
        // one gets 0 instead of an overflowed negative value.
        AlarmScheduler.scheduleAlarm(context, workManager, "last", 1_000L);
        AlarmScheduler.scheduleAlarm(context, workManager, "wrapped", 1_000L);

        assertEquals(Integer.MAX_VALUE, workManager.database.systemIdInfoDao().find("last").systemId);
        assertEquals(0, workManager.database.systemIdInfoDao().find("wrapped").systemId);
    }
}
