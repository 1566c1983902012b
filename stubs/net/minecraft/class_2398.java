// Stand-in for Minecraft's ParticleTypes: the particles that the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11224 = new class_2394("field_11224");
    public static final class_2394 field_11240 = new class_2394("field_11240");
    public static final class_2394 field_11237 = new class_2394("field_11237");
    public static final class_2394 field_17430 = new class_2394("field_17430");
    public static final class_2394 field_11204 = new class_2394("field_11204");
}
