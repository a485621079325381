/*
 * Callback taking one untyped info object per call.
 */
package consumer;

public interface LayoutConsumer {
    void accept(Object info);
}
