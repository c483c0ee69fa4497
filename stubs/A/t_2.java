/*
 * Stand-in for the camera library's characteristics wrapper.
 */
package A;

import android.hardware.camera2.CameraCharacteristics;

public final class t_2 {
    private final CameraCharacteristics characteristics;

    public t_2(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The characteristic's value, or null when the camera does not report it. */
    public Object a(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
