/*
 * Stand-in for the emoji library's text view helper.
 */
package x0;

import android.widget.TextView;

public final class i_2 {
    public final TextView a;

    public i_2(TextView a) {
        this.a = a;
    }
}
