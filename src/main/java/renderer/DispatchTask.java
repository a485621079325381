/*
 * Runnable that hands its error to the dispatcher's listener on whichever thread runs it. For any
 * kind other than 1, run does nothing.
 */
package renderer;

import util.EventDispatcher;

public final class DispatchTask implements Runnable {
    public final EventDispatcher dispatcher;

    public final Exception error;

    public final int kind;

    public DispatchTask(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 1, an audio sink error, is the only kind callers make.
        if (kind == 1) {
            dispatcher.listener.onAudioSinkError(error);
        }
    }
}
