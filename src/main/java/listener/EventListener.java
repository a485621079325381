/*
 * Callback receiving one untyped event per call.
 */
package listener;

public interface EventListener {
    void onEvent(Object event);
}
