/*
 * Keeps an EventDispatcher, fixed at construction, for reporting events.
 */
package renderer;

import util.EventDispatcher;

public final class AudioRenderer {
    public final EventDispatcher eventDispatcher;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
