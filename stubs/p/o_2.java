/*
 * Stand-in for the appcompat menu builder type; only its type is used here.
 */
package p;

public class o_2 {
}
