package androidx.work.impl.background.systemalarm;

import android.content.Context;
import android.content.Intent;

/**
 * Replacement for WorkManager's CommandHandler (androidx.work is kept off the class path):
 * createDelayMetIntent builds the intent that tells the alarm service that a work spec's delay is met.
 */
public final class CommandHandler {
    public static Intent createDelayMetIntent(Context context, String workSpecId) {
        Intent intent = new Intent("ACTION_DELAY_MET");
        intent.setClassName(context, "androidx.work.impl.background.systemalarm.SystemAlarmService");
        intent.putExtra("KEY_WORKSPEC_ID", workSpecId);
        return intent;
    }
}
