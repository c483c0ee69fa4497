/*
 * Stand-in for appcompat's Toolbar: a LinearLayout with its menu providers E0 and its window menu
 * callback G0.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class Toolbar extends LinearLayout {
    public final k.Y_2 E0 = new k.Y_2();
    public q.C1_2 G0;

    public Toolbar(Context context) {
        super(context);
    }
}
