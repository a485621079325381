/*
 * A function of one Object argument that returns an Object.
 */
package functions;

public interface Function1 {
    Object invoke(Object value);
}
