/*
 * A CallbackHost subclass that adds nothing, passing executor and callback straight up.
 */
package compat;

import app.lifecycle.CallbackHost;

import java.util.concurrent.Executor;

public final class CompatCallbackHost extends CallbackHost {
    public CompatCallbackHost(Executor executor, Object callback) {
        super(executor, callback);
    }
}
