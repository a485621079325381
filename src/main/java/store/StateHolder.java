/*
 * Holds one mutable value, replaced by update or by a direct field write.
 */
package store;

public final class StateHolder {
    public Object value;

    public final void update(Object value) {
        this.value = value;
    }
}
