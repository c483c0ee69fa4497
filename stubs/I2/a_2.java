/*
 * Stand-in for the services library's telemetry service proxy.
 */
package I2;

import android.os.IBinder;

public final class a_2 extends R2.a_2 {
    public static final String DESCRIPTOR = "telemetry.IClientTelemetryService";

    public a_2(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
