/*
 * A ServiceClient bound to an IdentityCredentialService, adding nothing else.
 */
package identity;

import gmsclient.ServiceClient;

public final class IdentityCredentialClient extends ServiceClient {
    public IdentityCredentialClient(IdentityCredentialService service) {
        super(service);
    }
}
