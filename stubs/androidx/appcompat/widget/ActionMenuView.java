/*
 * Stand-in for appcompat's ActionMenuView: a LinearLayout with its item click listener A and its
 * menu builder callback v.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public q.p_2 A;
    public p.m_2 v;

    public ActionMenuView(Context context) {
        super(context);
    }
}
