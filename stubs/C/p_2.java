/*
 * Stand-in for another device quirk of the camera library; only its type is used here.
 */
package C;

public class p_2 {
}
