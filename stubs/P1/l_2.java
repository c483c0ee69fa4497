/*
 * Stand-in for a library lifecycle observer held under the l2.a_2 role; only its type is used here.
 */
package P1;

public class l_2 {
}
