/*
 * Stand-in for a library type that TaggedHolder wraps under tag 4; only its type is used here.
 */
package X2;

public class i_2 {
}
