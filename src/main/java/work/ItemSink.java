/*
 * Wraps one consumer, fixed at construction, that items are handed to.
 */
package work;

import java.util.function.Consumer;

public final class ItemSink {
    public final Consumer consumer;

    public ItemSink(Consumer consumer) {
        this.consumer = consumer;
    }
}
