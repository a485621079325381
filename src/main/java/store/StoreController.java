/*
 * Each controller creates and owns its own StateHolder and LazyConnection.
 */
package store;

/**
 * The store's state and its connection, which is opened only when first asked for.
 */
public final class StoreController {
    public final StateHolder state = new StateHolder();
    public final LazyConnection connection = new LazyConnection();
}
