/*
 * Stand-in for the library's resolver that attaches a completer to a future.
 */
package T;

public interface j_2 {
    Object i(i_2 completer);
}
