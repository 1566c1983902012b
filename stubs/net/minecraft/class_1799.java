// Stand-in for Minecraft's ItemStack: the item in a hand.
package net.minecraft;

public record class_1799(class_1792 item) {
}
