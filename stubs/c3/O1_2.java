/*
 * Stand-in for the ads measurement service's deep link handler, bound to its service.
 */
package c3;

public final class O1_2 {
    public final Object a;

    public O1_2(n0_2 service) {
        this.a = service;
    }
}
