/*
 * Stand-in for the ads measurement service's event recorder: user properties and events in
 * memory, in the order they came.
 */
package c3;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class K0_2 {
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    /** Each event's name and parameters. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    /** Sets a user property. */
    public void Q(long time, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public void G(long time, Bundle params, String origin, String name) {
        events.add(Pair.create(name, params));
    }

    public void F(String origin, String name, Bundle params) {
        events.add(Pair.create(name, params));
    }

    /** Clears the user properties when a session timed out. */
    public void D() {
        userProperties.clear();
    }
}
