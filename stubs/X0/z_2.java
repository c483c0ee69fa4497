/*
 * Stand-in for the WebView support library's web message converter.
 */
package X0;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

public final class z_2 {
    /** The message's data as a W0.n_2, or null when it has none. */
    public static W0.n_2 a(WebMessageBoundaryInterface message) {
        String data = message.getData();
        return data == null ? null : new W0.n_2(data);
    }
}
