/*
 * Hands its payload to the owner's callback, cast to EventListener, on whichever thread runs it. A
 * callback of another type throws ClassCastException.
 */
package task;

import app.lifecycle.CallbackHost;

import listener.EventListener;

/**
 * Delivers one payload to the owner's callback and is run on the owner's executor. The mode
 * records which payload it is: 1 a response, 2 a holder, 3 a state event, and 12 to 15 the compat
 * host's, 15 an exception. Every mode is delivered the same way.
 */
public final class DispatchRunnable implements Runnable {
    public final CallbackHost owner;
    public final int mode;
    public final Object payload;

    public DispatchRunnable(CallbackHost owner, int mode, Object payload) {
        this.owner = owner;
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        ((EventListener) owner.getCallback()).onEvent(payload);
    }
}
