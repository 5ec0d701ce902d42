package androidx.room;

import android.os.RemoteException;
import android.util.Log;

import app.database.InvalidationServiceStub;
import app.database.d_2;

/**
 * Replacement for the binder of Room's MultiInstanceInvalidationService (room is kept off the class
 * path): Z registers a callback under a database name, K sends changed tables to the other clients
 * of that name. The transactions reach them through InvalidationServiceStub.
 */
public class MultiInstanceInvalidationService$b extends InvalidationServiceStub {
    public final MultiInstanceInvalidationService this$0;

    public MultiInstanceInvalidationService$b(MultiInstanceInvalidationService this$0) {
        this.this$0 = this$0;
    }

    /**
     * Gives the new client id, or 0 when nothing was registered.
     */
    public int Z(d_2 callback, String name) {
        if (name == null) {
            return 0;
        }
        synchronized (this$0.j) {
            int clientId = ++this$0.maxClientId;
            if (this$0.j.register(callback, clientId)) {
                this$0.i.put(clientId, name);
                return clientId;
            }
            this$0.maxClientId--;
            return 0;
        }
    }

    public void K(int clientId, String[] tables) {
        synchronized (this$0.j) {
            String name = this$0.i.get(clientId);
            if (name == null) {
                return;
            }
            int count = this$0.j.beginBroadcast();
            try {
                for (int index = 0; index < count; index++) {
                    int targetId = (Integer) this$0.j.getBroadcastCookie(index);
                    if (targetId != clientId && name.equals(this$0.i.get(targetId))) {
                        try {
                            this$0.j.getBroadcastItem(index).y1(tables);
                        } catch (RemoteException e) {
                            Log.w("ROOM", "Error invoking a remote callback", e);
                        }
                    }
                }
            } finally {
                this$0.j.finishBroadcast();
            }
        }
    }
}
