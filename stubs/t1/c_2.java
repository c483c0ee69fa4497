/*
 * Stand-in for a library lifecycle owner type; only its type is used here.
 */
package t1;

public interface c_2 {
}
