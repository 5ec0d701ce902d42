package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import java.util.HashMap;

import app.database.d_2;

/**
 * Replacement for Room's MultiInstanceInvalidationService (room is kept off the class path): the
 * service through which the instances of a database tell each other which tables changed. j holds
 * the registered callbacks with their client ids, i the database name of each client id.
 */
public class MultiInstanceInvalidationService extends Service {
    int maxClientId;
    public final HashMap<Integer, String> i = new HashMap<>();
    public final RemoteCallbackList<d_2> j = new RemoteCallbackList<>();
    private final MultiInstanceInvalidationService$b binder = new MultiInstanceInvalidationService$b(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
