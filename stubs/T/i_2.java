/*
 * Stand-in for a library future completer type; only its type is used here.
 */
package T;

public class i_2 {
}
