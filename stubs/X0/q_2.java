/*
 * Stand-in for the WebView support library's JavaScript reply proxy.
 */
package X0;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class q_2 {
    public final JsReplyProxyBoundaryInterface a;

    public q_2(JsReplyProxyBoundaryInterface a) {
        this.a = a;
    }
}
