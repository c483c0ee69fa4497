/*
 * Stand-in for the WebView support library's web message.
 */
package W0;

public final class n_2 {
    public final String a;

    public n_2(String a) {
        this.a = a;
    }
}
