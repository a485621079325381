/*
 * Runs a call given a service client and a task source for its result.
 */
package remote;

import gmsclient.ServiceClient;

public interface RemoteCall {
    void accept(ServiceClient client, Object taskSource);
}
