/*
 * Logs an error message with its throwable through Android's Log.e.
 */
package mediautil;

import android.util.Log;

public final class Logger {
    public static void error(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }
}
