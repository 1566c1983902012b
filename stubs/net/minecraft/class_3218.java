// Stand-in for Minecraft's ServerWorld: a world that is not the client's, and that keeps each
// particle spawn as a line of text.
package net.minecraft;

import java.util.Locale;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public void method_14199(class_2394 particle, boolean force, boolean important, double x, double y, double z,
                             int count, double deltaX, double deltaY, double deltaZ, double speed) {
        events.add(String.format(Locale.ROOT, "particles %s at %.2f %.2f %.2f count %d spread %.2f %.2f %.2f speed %.3f",
            particle.id(), x, y, z, count, deltaX, deltaY, deltaZ, speed));
    }
}
