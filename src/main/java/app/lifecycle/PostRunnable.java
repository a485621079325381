/*
 * Delivers one RequestEvent to the owner's callback, which must be an EventListener, when an
 * executor runs it. Modes 0 and 1 take identical steps.
 */
package app.lifecycle;

import event.RequestEvent;

import listener.EventListener;

public final class PostRunnable implements Runnable {
    public final int mode;
    public final CallbackHost owner;
    public final RequestEvent event;

    public PostRunnable(CallbackHost owner, RequestEvent event, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        RequestEvent event = this.event;
        CallbackHost owner = this.owner;
        switch (mode) {
            case 0:
                ((EventListener) owner.getCallback()).onEvent(event);
                return;
            default:
                ((EventListener) owner.getCallback()).onEvent(event);
                return;
        }
    }
}
