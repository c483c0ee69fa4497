/*
 * Stand-in for the services library's telemetry client.
 */
package I2;

import android.os.IBinder;

public final class d_2 extends G2.e_2 {
    private final IBinder binder;

    public d_2(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public Object o() {
        return new a_2(binder);
    }
}
