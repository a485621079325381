/*
 * Returns an Object from get, as the implementation provides it.
 */
package provide;

public interface LazyValue {
    Object get();
}
