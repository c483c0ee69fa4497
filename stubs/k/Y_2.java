/*
 * Stand-in for the appcompat menu host's list of menu providers.
 */
package k;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public final class Y_2 {
    public final List<MenuItem.OnMenuItemClickListener> b = new ArrayList<>();

    /** True when one of the providers handles the item. */
    public boolean a(MenuItem item) {
        for (MenuItem.OnMenuItemClickListener provider : b) {
            if (provider.onMenuItemClick(item)) {
                return true;
            }
        }
        return false;
    }
}
