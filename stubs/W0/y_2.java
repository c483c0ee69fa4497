/*
 * Stand-in for the WebView support library's web message listener, which apps implement.
 */
package W0;

import android.net.Uri;
import android.webkit.WebView;

import X0.q_2;

public interface y_2 {
    void onPostMessage(WebView view, n_2 message, Uri sourceOrigin, boolean isMainFrame, q_2 replyProxy);
}
