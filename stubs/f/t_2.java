/*
 * Stand-in for the library's activity-result context type; only its type is used here.
 */
package f;

public class t_2 {
}
