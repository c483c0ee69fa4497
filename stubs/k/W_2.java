/*
 * Stand-in for the appcompat wrapper that holds one object as a menu item click listener.
 */
package k;

public final class W_2 implements q.p_2 {
    public final Object b;

    public W_2(Object b) {
        this.b = b;
    }
}
