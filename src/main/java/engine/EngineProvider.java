/*
 * An interface with no methods; JceEngine implements it as a type marker.
 */
package engine;

public interface EngineProvider {
}
