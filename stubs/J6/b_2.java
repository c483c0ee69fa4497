/*
 * Stand-in for the WebView support library's boundary converter.
 */
package J6;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class b_2 {
    /** A proxy of the interface whose calls go to the handler; null for a null handler. */
    public static Object a(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
