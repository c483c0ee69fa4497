/*
 * Stand-in for the ads measurement service's session manager, bound to its service.
 */
package c3;

public final class p1_2 {
    public final Object a;

    public p1_2(n0_2 service) {
        this.a = service;
    }

    /** Throws IllegalStateException when no service is bound. */
    public void u() {
        if (a == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void y() {
        u();
    }
}
