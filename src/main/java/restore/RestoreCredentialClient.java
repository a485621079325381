/*
 * A ServiceClient over a RestoreCredentialService, adding nothing else.
 */
package restore;

import gmsclient.ServiceClient;

public final class RestoreCredentialClient extends ServiceClient {
    public RestoreCredentialClient(RestoreCredentialService service) {
        super(service);
    }
}
