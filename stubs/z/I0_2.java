/*
 * Stand-in for the camera library's capture session opener.
 */
package z;

public final class I0_2 {
    public boolean a;

    /** Marks the opener stopped. */
    public void stop() {
        a = true;
    }
}
