/*
 * Builds a PostRunnable from the compat host, the event and the mode, and running this runs that
 * delivery and nothing more.
 */
package compat;

import app.lifecycle.PostRunnable;

import event.RequestEvent;

/**
 * The compat host's delivery, which is PostRunnable's.
 */
public final class CompatPostRunnable implements Runnable {
    public final PostRunnable delivery;

    public CompatPostRunnable(CompatCallbackHost owner, RequestEvent event, int mode) {
        this.delivery = new PostRunnable(owner, event, mode);
    }

    @Override
    public final void run() {
        delivery.run();
    }
}
