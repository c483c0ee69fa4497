/*
 * Stand-in for one device quirk of the camera library; only its type is used here.
 */
package C;

public class n_2 {
}
