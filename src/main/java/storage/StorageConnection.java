/*
 * A connection whose close only sets the closed flag; later closes set it again.
 */
package storage;

public final class StorageConnection {
    public boolean closed;

    public final void close() {
        closed = true;
    }
}
