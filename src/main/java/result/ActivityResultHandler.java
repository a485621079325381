/*
 * Receives an activity result as an untyped object.
 */
package result;

public interface ActivityResultHandler {
    void onActivityResult(Object result);
}
