/*
 * Sends parcels to a remote IBinder one way. transactOneWay passes no reply parcel and recycles
 * the data parcel afterwards, even when transact throws.
 */
package restore;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RestoreCredentialServiceProxy implements RestoreCredentialService {
    private final IBinder remote;

    public RestoreCredentialServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final void transactOneWay(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Once recycled, the parcel must not be used again by the caller.
            data.recycle();
        }
    }
}
