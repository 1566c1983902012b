// Stand-in for Minecraft's LivingEntity: only a type.
package net.minecraft;

public class class_1309 {
}
