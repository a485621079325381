/*
 * Both methods lock on this object, so two threads calling getValue at once still get the same
 * connection.
 */
package store;

import storage.StorageConnection;

/**
 * Creates the connection on the first getValue and hands out the same one after.
 */
public final class LazyConnection {
    private StorageConnection value;

    public final synchronized Object getValue() {
        if (value == null) {
            value = new StorageConnection();
        }
        return value;
    }

    public final synchronized boolean isInitialized() {
        return value != null;
    }
}
