// Stand-in for Minecraft's Direction: the horizontal directions that the mod names.
package net.minecraft;

import java.util.Arrays;

public enum class_2350 {
    field_11043("north", 0, -1),
    field_11035("south", 0, 1),
    field_11039("west", -1, 0),
    field_11034("east", 1, 0);

    private final String id;
    private final int offsetX;
    private final int offsetZ;

    class_2350(String id, int offsetX, int offsetZ) {
        this.id = id;
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    public class_2350 method_10153() {
        return Arrays.stream(values()).filter(d -> d.offsetX == -offsetX && d.offsetZ == -offsetZ).findFirst().orElseThrow();
    }

    public int method_10148() {
        return offsetX;
    }

    public int method_10165() {
        return offsetZ;
    }

    @Override
    public String toString() {
        return id;
    }
}
