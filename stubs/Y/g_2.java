/*
 * Stand-in for the fonts library's font entry: weight and italic flag.
 */
package Y;

public final class g_2 {
    public int b;
    public boolean c;
}
