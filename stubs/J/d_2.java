/*
 * Stand-in for the library's future chain, holding its completer once one is attached.
 */
package J;

public final class d_2 {
    public T.i_2 b;
}
