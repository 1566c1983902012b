// Stand-in for Minecraft's PlayerEntity: a player that is sneaking or not.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final boolean sneaking;

    public class_1657(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_5715() {
        return sneaking;
    }
}
