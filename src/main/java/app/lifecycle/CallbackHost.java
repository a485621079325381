/*
 * Pairs an executor with a callback object, both fixed at construction. Code that delivers events
 * reads where to run from one and whom to call from the other. The getters are final, so
 * subclasses such as the compat host cannot change what they return.
 */
package app.lifecycle;

import java.util.concurrent.Executor;

/**
 * Holds the executor that events are delivered on and the callback that receives them.
 */
public class CallbackHost {
    private final Executor executor;
    private final Object callback;

    public CallbackHost(Executor executor, Object callback) {
        this.executor = executor;
        this.callback = callback;
    }

    public final Executor getExecutor() {
        return executor;
    }

    public final Object getCallback() {
        return callback;
    }
}
