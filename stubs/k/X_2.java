/*
 * Stand-in for the appcompat wrapper around a window callback.
 */
package k;

import android.view.Window;

public final class X_2 {
    public final Window.Callback b;

    public X_2(Window.Callback b) {
        this.b = b;
    }
}
