/*
 * Server side of the multi-instance invalidation binder interface. onTransact reads each incoming
 * parcel, turns any callback binder it carries into an InvalidationCallback, and hands the call to
 * the MultiInstanceInvalidationBinder subclass, which must be the runtime type of this object.
 * Registering returns an int to the caller. Unregistering edits the service's callback list and
 * client names together. A broadcast carries a client id and table names.
 */
package app.database;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationBinder;

import app.database.InvalidationCallback;

/**
 * Transaction codes must match the caller's side. Code 1 passes a callback and name to
 * registerCallback and returns its int. Code 2 unregisters by client id. Code 3 forwards tables to
 * broadcastInvalidation.
 */
public abstract class InvalidationServiceStub extends Binder implements IInterface {

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // proxy stays null when the caller sends a null binder, and that null is what
        // registerCallback or unregister then receives.
        InvalidationCallback proxy = null;
        IInterface local;
        switch (code) {
            case 1: {
                // enforceInterface checks the caller's token against this descriptor before any
                // field is read. The fields must then be read in the order they were written:
                // binder first, then name.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder callback = data.readStrongBinder();
                if (callback != null) {
                    // A callback in this process comes back as its own object from
                    // queryLocalInterface. A remote one yields null and is wrapped in
                    // InvalidationCallbackProxy, which sends oneway transactions through the
                    // binder.
                    local = callback.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (local == null || !(local instanceof InvalidationCallback)) {
                        proxy = new InvalidationCallbackProxy(callback);
                    } else {
                        proxy = ((InvalidationCallback) local);
                    }
                }
                String name = data.readString();
                // The cast requires the concrete object to be a MultiInstanceInvalidationBinder.
                // Any other subclass throws ClassCastException here.
                int result = ((MultiInstanceInvalidationBinder) this).registerCallback(proxy, name);
                // writeNoException goes before the int, so the caller reads the status header
                // first and then the result.
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case 2: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                IBinder callback = data.readStrongBinder();
                if (callback != null) {
                    local = callback.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                    if (local == null || !(local instanceof InvalidationCallback)) {
                        proxy = new InvalidationCallbackProxy(callback);
                    } else {
                        proxy = ((InvalidationCallback) local);
                    }
                }
                // The client id is read after the binder, in the order code 2 writes them.
                int clientId = data.readInt();
                MultiInstanceInvalidationBinder stub = ((MultiInstanceInvalidationBinder) this);
                // Unregistering and removing the client id happen under one lock on callbackList, so
                // the two stay consistent.
                synchronized (stub.service.callbackList) {
                    stub.service.callbackList.unregister(proxy);
                    stub.service.clientNames.remove(Integer.valueOf(clientId));
                }
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                // Nothing is written to reply for this code, so the caller gets no result back.
                int clientId = data.readInt();
                String[] tables = data.createStringArray();
                ((MultiInstanceInvalidationBinder) this).broadcastInvalidation(clientId, tables);
                return true;
            }
            // It answers with the descriptor without enforcing it.
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
            default: {
                // Other codes go to Binder.onTransact, which handles the standard system
                // transactions and returns false for unknown ones.
                return super.onTransact(code, data, reply, flags);
            }
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public InvalidationServiceStub() {
        // attachInterface makes queryLocalInterface on this binder return the object itself for
        // this descriptor, so callers in the same process skip parceling.
        attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }
}
