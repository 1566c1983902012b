// Stand-in for Fabric API's item group events: keeps the callbacks per tab key, and runs them when
// the host lists a tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, List<ModifyEntries>> CALLBACKS = new HashMap<>();

    public static Event modifyEntriesEvent(class_5321<class_1761> key) {
        return callback -> CALLBACKS.computeIfAbsent(key, k -> new ArrayList<>()).add(callback);
    }

    /** Runs the callbacks registered for the tab and returns the items that they added. */
    public static List<class_1792> entriesOf(class_5321<class_1761> key) {
        Entries entries = new Entries();
        CALLBACKS.getOrDefault(key, List.of()).forEach(callback -> callback.modifyEntries(entries));
        return entries.items;
    }

    public interface Event {
        void register(ModifyEntries callback);
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    public static final class Entries {
        final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            items.add(item);
        }
    }
}
