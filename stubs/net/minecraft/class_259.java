// Stand-in for Minecraft's VoxelShapes: the empty shape, the full cube, a cuboid and a union.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public final class class_259 {
    public static class_265 method_1073() {
        return new class_265(Set.of());
    }

    public static class_265 method_1077() {
        return method_1081(0, 0, 0, 1, 1, 1);
    }

    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(Set.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
    }

    /**
     * Only collects the boxes; Minecraft merges a union into one voxel shape.
     */
    public static class_265 method_1084(class_265 first, class_265 second) {
        Set<class_238> boxes = new LinkedHashSet<>(first.boxes());
        boxes.addAll(second.boxes());
        return new class_265(boxes);
    }
}
