/*
 * Stand-in for the services library's binder proxy base: the remote binder and its descriptor.
 */
package R2;

import android.os.IBinder;

public class a_2 {
    public final IBinder b;
    public final String n;

    public a_2(IBinder b, String n) {
        this.b = b;
        this.n = n;
    }
}
