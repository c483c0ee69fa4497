/*
 * Stand-in for the ads measurement service: an in-memory service holding its parts. It measures
 * nothing on its own and sends nothing anywhere.
 */
package c3;

import android.content.Context;

public final class n0_2 {
    public final Context a;
    /** Whether measurement is enabled. */
    public boolean b = true;
    public final c0_2 h = new c0_2();
    public final S_2 i = new S_2();
    public final O1_2 l;
    public final M2.b_2 n = new M2.b_2();
    public final K0_2 p = new K0_2();

    public n0_2(Context context) {
        this.a = context;
        this.l = new O1_2(this);
    }

    public boolean a() {
        return b;
    }

    public K0_2 m() {
        return p;
    }

    /** Throws IllegalStateException when the part was not created. */
    public static void f(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void h(Object part) {
        f(part);
    }

    public static void i(Object part) {
        f(part);
    }
}
