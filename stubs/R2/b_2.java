/*
 * Stand-in for the services library's parcel writer.
 */
package R2;

import android.os.Parcel;
import android.os.Parcelable;

public final class b_2 {
    /** Writes the present-marker 1, then the object. */
    public static void c(Parcel parcel, Parcelable value) {
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
