/*
 * An IOException type for stream load failures, carrying only a message.
 */
package source;

import java.io.IOException;

public final class StreamLoadException extends IOException {
    public StreamLoadException(String message) {
        super(message);
    }
}
