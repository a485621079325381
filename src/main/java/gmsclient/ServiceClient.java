/*
 * Holds the service interface a client talks to; subclasses pass their typed service up through
 * the constructor.
 */
package gmsclient;

import android.os.IInterface;

public class ServiceClient {
    private final IInterface service;

    public ServiceClient(IInterface service) {
        this.service = service;
    }

    public final IInterface getService() {
        return service;
    }
}
