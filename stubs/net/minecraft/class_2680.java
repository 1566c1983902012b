// Stand-in for Minecraft's BlockState: its block and its property values, and the game's ways into
// the block's hooks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_2680(class_2248 block, Map<class_2754<?>, Object> values) {
    /**
     * Adds a property the block lacks, where Minecraft throws IllegalArgumentException.
     */
    public <T> class_2680 method_11657(class_2754<T> property, T value) {
        Map<class_2754<?>, Object> changed = new HashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_11654(class_2754<T> property) {
        return (T) values.get(property);
    }

    public boolean method_28498(class_2754<?> property) {
        return values.containsKey(property);
    }

    /** Only air is replaceable. */
    public boolean method_45474() {
        return block == class_2248.AIR;
    }

    public class_1269 onUse(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.pos(), player, hit);
    }

    public class_265 getOutlineShape(class_1922 world, class_2338 pos) {
        // Passes null as the shape context, where Minecraft passes ShapeContext.absent().
        return block.method_9530(this, world, pos, null);
    }

    public class_265 getCollisionShape(class_1922 world, class_2338 pos) {
        return block.method_9549(this, world, pos, null);
    }
}
