/*
 * Stand-in for the services library's telemetry request: an api id and a method name.
 */
package G2;

import android.os.Parcel;
import android.os.Parcelable;

public final class s_2 implements Parcelable {
    public final int a;
    public final String b;

    public s_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(a);
        parcel.writeString(b);
    }
}
