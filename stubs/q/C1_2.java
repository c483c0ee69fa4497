/*
 * Stand-in for the appcompat window menu callback type; only its type is used here.
 */
package q;

public interface C1_2 {
}
