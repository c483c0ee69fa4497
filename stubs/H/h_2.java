/*
 * Stand-in for the camera library's logger.
 */
package H;

import android.util.Log;

public final class h_2 {
    public static void u(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
