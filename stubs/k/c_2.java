/*
 * Stand-in for the fonts library's content provider query interface.
 */
package k;

import android.database.Cursor;
import android.net.Uri;

public interface c_2 {
    Cursor c(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
