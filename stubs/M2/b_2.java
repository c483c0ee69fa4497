/*
 * Stand-in for the analytics service's clock; only its type is used here.
 */
package M2;

public class b_2 {
}
