/*
 * Stand-in for the camera library's dynamic ranges backed by the platform's profiles.
 */
package B;

import android.hardware.camera2.params.DynamicRangeProfiles;

public final class d_2 {
    public final DynamicRangeProfiles a;

    public d_2(DynamicRangeProfiles a) {
        this.a = a;
    }
}
