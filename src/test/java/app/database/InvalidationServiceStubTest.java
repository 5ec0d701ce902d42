/*
 * Drives the binder of MultiInstanceInvalidationService with hand-built Parcels, as a client in
 * another process would, to check how it routes invalidations. register and broadcast write the
 * service's interface token first, then the arguments in the order the service reads them.
 * register returns the client id the service assigns, and broadcast sends with that id. The two
 * callback kinds cover both delivery paths: LocalCallback is found as a local interface and called
 * directly, while RemoteCallback is only a binder, so calls reach it as transactions.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvalidationServiceStubTest {
    /**
     * These descriptors are written and checked as interface tokens: SERVICE on requests to the
     * service, CALLBACK on calls to a callback.
     */
    private static final String SERVICE = "androidx.room.IMultiInstanceInvalidationService";
    private static final String CALLBACK = "androidx.room.IMultiInstanceInvalidationCallback";

    /**
     * JUnit builds a new test instance per test method, so each test talks to a freshly created
     * service.
     */
    private final IBinder service = Robolectric.buildService(MultiInstanceInvalidationService.class).create().get().onBind(new Intent());

    /** A callback in this process: the service calls it directly. */
    static final class LocalCallback extends Binder implements InvalidationCallback {
        final List<String> tables = new ArrayList<>();

        LocalCallback() {
            // Attaching the interface under CALLBACK lets queryLocalInterface hand this object
            // back, which is what makes the service call onInvalidation directly instead of
            // sending a transaction.
            attachInterface(this, CALLBACK);
        }

        @Override
        public void onInvalidation(String[] changed) {
            tables.add(String.join(",", changed));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** A callback binder of another process: the service reaches it through InvalidationCallbackProxy. */
    static final class RemoteCallback extends Binder {
        final List<String> tables = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws unless the CALLBACK token comes first, so a wrong token
            // shows up as a failure rather than as garbled tables.
            data.enforceInterface(CALLBACK);
            // The transaction code is recorded with the tables, so the assertions also pin the
            // code the proxy sends.
            tables.add(code + ":" + String.join(",", data.createStringArray()));
            // Returning true tells Binder the transaction was handled.
            return true;
        }
    }

    private int register(IBinder callback, String name) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(SERVICE);
        data.writeStrongBinder(callback);
        data.writeString(name);
        // Code 1 is the registration call; flags 0 make it a two-way call, so the reply carries
        // the id.
        service.transact(1, data, reply, 0);
        // readException rethrows any failure the service wrote into the reply before the id is
        // read.
        reply.readException();
        return reply.readInt();
    }

    private void broadcast(int clientId, String... tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(SERVICE);
        data.writeInt(clientId);
        data.writeStringArray(tables);
        // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and no answer is read.
        service.transact(3, data, null, 1);
    }

    @Test
    public void broadcastReachesOnlyTheOtherClientsOfTheSameName() throws Exception {
        LocalCallback first = new LocalCallback();
        RemoteCallback second = new RemoteCallback();
        LocalCallback otherName = new LocalCallback();
        int firstId = register(first, "db");
        int secondId = register(second, "db");
        // A client registered under another name must not receive these broadcasts.
        register(otherName, "other");

        // The sender is always left out: first's tables reach only second, and second's reach only
        // first.
        broadcast(firstId, "WorkSpec", "Preference");
        broadcast(secondId, "SystemIdInfo");

        // The remote callback got transaction code 1 with the tables in the order they were sent.
        assertEquals(List.of("1:WorkSpec,Preference"), second.tables);
        assertEquals(List.of("SystemIdInfo"), first.tables);
        assertEquals(List.of(), otherName.tables);
    }

    @Test
    public void unregisterStopsBroadcastsAndTheDescriptorTransactionAnswers() throws Exception {
        LocalCallback first = new LocalCallback();
        RemoteCallback second = new RemoteCallback();
        int firstId = register(first, "db");
        int secondId = register(second, "db");
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(SERVICE);
        data.writeStrongBinder(second);
        data.writeInt(secondId);
        Parcel reply = Parcel.obtain();
        // Code 2 unregisters, given the same callback binder and the id it was assigned.
        service.transact(2, data, reply, 0);
        reply.readException();

        broadcast(firstId, "WorkSpec");

        // After unregistering, second receives nothing even though first broadcast.
        assertEquals(List.of(), second.tables);
        Parcel descriptor = Parcel.obtain();
        // Binder itself answers INTERFACE_TRANSACTION with the descriptor, which shows the stub is
        // attached under SERVICE.
        service.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), descriptor, 0);
        assertEquals(SERVICE, descriptor.readString());
    }
}
