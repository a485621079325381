/*
 * Wraps one Throwable, fixed at construction.
 */
package store;

public final class StoreFailure {
    public final Throwable error;

    public StoreFailure(Throwable error) {
        this.error = error;
    }
}
