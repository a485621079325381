/*
 * Pairs a loader that can rethrow its load error with the stream's own fatal error, if any.
 */
package source;

import upstream.LoadErrorThrower;

public final class LoadingStream {
    public final LoadErrorThrower loader;

    // Null when the stream has not failed.
    public final StreamLoadException fatalError;

    public LoadingStream(LoadErrorThrower loader, StreamLoadException fatalError) {
        this.loader = loader;
        this.fatalError = fatalError;
    }
}
