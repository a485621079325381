/*
 * A Binder interface with no methods beyond IInterface's asBinder.
 */
package identity;

import android.os.IInterface;

public interface IdentityCredentialService extends IInterface {
}
