/*
 * Pairs a Handler with the audio sink listener; DispatchTask reads the listener from here to
 * report errors.
 */
package util;

import android.os.Handler;

import audio.AudioSinkListener;

public final class EventDispatcher {
    // Null when there is no thread to notify the listener on.
    public final Handler handler;

    public final AudioSinkListener listener;

    public EventDispatcher(Handler handler, AudioSinkListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
