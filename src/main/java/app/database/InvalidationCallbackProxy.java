package app.database;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.database.InvalidationCallback;

public final class InvalidationCallbackProxy implements InvalidationCallback {
    public IBinder binder;

    public InvalidationCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onInvalidation(String[] tables) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
            _data.writeStringArray(tables);
            // FLAG_ONEWAY: the call returns without waiting, so no reply parcel is passed. Code 1
            // must match the receiving stub.
            binder.transact(1, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
