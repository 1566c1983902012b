// Stand-in for Minecraft's Properties: only the horizontal facing.
package net.minecraft;

import java.util.List;

public final class class_2741 {
    public static final class_2754<class_2350> field_12481 = new class_2754<>("facing", List.of(class_2350.values()));
}
