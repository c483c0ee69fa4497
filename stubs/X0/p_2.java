/*
 * Stand-in for the WebView support library's peer factory of a reply proxy.
 */
package X0;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class p_2 implements Callable<Object> {
    public final int a;
    public final Object b;

    public p_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public Object call() {
        return new q_2((JsReplyProxyBoundaryInterface) b);
    }
}
