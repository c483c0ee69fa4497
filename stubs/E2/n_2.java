/*
 * Stand-in for the services library's API 34 broadcast helper.
 */
package E2;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class n_2 {
    /** Turns sharing the sender's identity on. */
    public static BroadcastOptions i(BroadcastOptions options) {
        return options.setShareIdentityEnabled(true);
    }

    public static void o(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
