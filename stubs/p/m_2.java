/*
 * Stand-in for the appcompat menu builder callback.
 */
package p;

import android.view.MenuItem;

public interface m_2 {
    boolean V(o_2 menu, MenuItem item);

    void N(o_2 menu);
}
