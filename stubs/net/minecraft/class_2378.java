// Stand-in for Minecraft's Registry: entries by key in registration order. A second entry under the
// same key fails, as in the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public final Map<class_5321<T>, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        if (registry.entries.putIfAbsent(key, entry) != null) {
            throw new IllegalStateException("Duplicate registration for " + key.value());
        }
        return entry;
    }
}
