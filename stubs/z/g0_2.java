/*
 * Stand-in for the camera library's capture session states.
 */
package z;

public enum g0_2 {
    OPENING,
    CLOSED,
    RELEASING,
    RELEASED
}
