/*
 * An interface with no methods, so it marks options by type alone.
 */
package api;

public interface ApiOptions {
}
