/*
 * A Binder interface with no methods beyond IInterface's asBinder.
 */
package restore;

import android.os.IInterface;

public interface RestoreCredentialService extends IInterface {
}
