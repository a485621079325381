/*
 * Lets a caller surface a loader's failure as an IOException.
 */
package upstream;

import java.io.IOException;

public interface LoadErrorThrower {
    /** Throws the error that stopped loading, if there is one. */
    void maybeThrowError() throws IOException;
}
