/*
 * Stand-in for the camera library's device quirk list.
 */
package C;

import java.util.Arrays;
import java.util.List;

public final class k_2 {
    /** This device's quirks. */
    public static final k_2 a = new k_2(Arrays.asList(new n_2(), new p_2()));

    private final List<Object> quirks;

    private k_2(List<Object> quirks) {
        this.quirks = quirks;
    }

    /** The listed quirk of that class, or null. */
    public Object b(Class<?> type) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == type) {
                return quirk;
            }
        }
        return null;
    }
}
