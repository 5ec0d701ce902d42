package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import java.util.HashMap;

import app.database.InvalidationCallback;

/**
 * Replacement for Room's MultiInstanceInvalidationService (room is kept off the class path): the
 * service through which the instances of a database tell each other which tables changed.
 * callbackList holds the registered callbacks with their client ids, clientNames the database name
 * of each client id.
 */
public class MultiInstanceInvalidationService extends Service {
    int maxClientId;
    public final HashMap<Integer, String> clientNames = new HashMap<>();
    /**
     * This is a plain RemoteCallbackList, so a dead client's entry in clientNames stays, while
     * Room's service removes it in onCallbackDied.
     */
    public final RemoteCallbackList<InvalidationCallback> callbackList = new RemoteCallbackList<>();
    private final MultiInstanceInvalidationBinder binder = new MultiInstanceInvalidationBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
