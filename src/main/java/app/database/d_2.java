package app.database;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The invalidation callback ("androidx.room.IMultiInstanceInvalidationCallback"): y1 receives the
 * names of the tables that another instance of the same database changed.
 */
public interface d_2 extends IInterface {
    void y1(String[] tables) throws RemoteException;
}
