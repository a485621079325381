/*
 * Queries a Uri for a Cursor, and has a close method for the client itself.
 */
package fontprovider;

import android.database.Cursor;
import android.net.Uri;

public interface FontQueryClient {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
