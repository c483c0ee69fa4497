/*
 * Stand-in for the camera library's capture session, opening through the opener it holds.
 */
package z;

import k.W_2;

public final class h0_2 {
    public final Object a = new Object();
    public final W_2 e;
    public g0_2 l = g0_2.OPENING;

    public h0_2(I0_2 opener) {
        this.e = new W_2(opener);
    }

    /** Closes the session. */
    public void b() {
        synchronized (a) {
            l = g0_2.RELEASED;
        }
    }
}
