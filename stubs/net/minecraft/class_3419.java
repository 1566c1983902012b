// Stand-in for Minecraft's SoundCategory: the category that the mod names.
package net.minecraft;

public enum class_3419 {
    field_15245
}
