/*
 * Stand-in for the analytics service's network response callback.
 */
package c3;

import java.util.Map;

public interface M0_2 {
    void a(String url, int status, Throwable error, byte[] response, Map headers);
}
