/*
 * Extends IInterface so it can be used over Binder, and each call may throw RemoteException if the
 * other process fails.
 */
package app.database;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The invalidation callback ("androidx.room.IMultiInstanceInvalidationCallback"): onInvalidation
 * receives the names of the tables that another instance of the same database changed.
 */
public interface InvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;
}
