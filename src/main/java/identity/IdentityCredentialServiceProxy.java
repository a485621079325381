/*
 * Implements the service over a remote IBinder, which asBinder returns unchanged.
 */
package identity;

import android.os.IBinder;

public final class IdentityCredentialServiceProxy implements IdentityCredentialService {
    public final IBinder remote;

    public IdentityCredentialServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
