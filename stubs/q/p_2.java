/*
 * Stand-in for the appcompat menu item click listener type; only its type is used here.
 */
package q;

public interface p_2 {
}
