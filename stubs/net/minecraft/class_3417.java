// Stand-in for Minecraft's SoundEvents: the sounds that the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_6880<class_3414> field_14793 = new class_6880<>(new class_3414("field_14793"));
    public static final class_3414 field_14702 = new class_3414("field_14702");
    public static final class_3414 field_14970 = new class_3414("field_14970");
}
