// Stand-in for Minecraft's VoxelShape: a set of boxes; two shapes with the same boxes are equal.
package net.minecraft;

import java.util.Set;

public record class_265(Set<class_238> boxes) {
    /**
     * Unlike Minecraft, the boxes are not merged here.
     */
    public class_265 method_1097() {
        return new class_265(boxes);
    }
}
