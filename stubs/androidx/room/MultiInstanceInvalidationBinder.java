package androidx.room;

import android.os.RemoteException;
import android.util.Log;

import app.database.InvalidationServiceStub;
import app.database.InvalidationCallback;

/**
 * Replacement for the binder of Room's MultiInstanceInvalidationService (room is kept off the class
 * path): registerCallback registers a callback under a database name, broadcastInvalidation sends
 * changed tables to the other clients of that name. The transactions reach them through
 * InvalidationServiceStub.
 */
public class MultiInstanceInvalidationBinder extends InvalidationServiceStub {
    public final MultiInstanceInvalidationService service;

    public MultiInstanceInvalidationBinder(MultiInstanceInvalidationService service) {
        this.service = service;
    }

    /**
     * Gives the new client id, or 0 when nothing was registered.
     */
    public int registerCallback(InvalidationCallback callback, String name) {
        if (name == null) {
            return 0;
        }
        synchronized (service.callbackList) {
            int clientId = ++service.maxClientId;
            if (service.callbackList.register(callback, clientId)) {
                service.clientNames.put(clientId, name);
                return clientId;
            }
            service.maxClientId--;
            return 0;
        }
    }

    public void broadcastInvalidation(int clientId, String[] tables) {
        synchronized (service.callbackList) {
            String name = service.clientNames.get(clientId);
            if (name == null) {
                return;
            }
            int count = service.callbackList.beginBroadcast();
            try {
                for (int index = 0; index < count; index++) {
                    int targetId = (Integer) service.callbackList.getBroadcastCookie(index);
                    if (targetId != clientId && name.equals(service.clientNames.get(targetId))) {
                        try {
                            service.callbackList.getBroadcastItem(index).onInvalidation(tables);
                        } catch (RemoteException e) {
                            Log.w("ROOM", "Error invoking a remote callback", e);
                        }
                    }
                }
            } finally {
                service.callbackList.finishBroadcast();
            }
        }
    }
}
