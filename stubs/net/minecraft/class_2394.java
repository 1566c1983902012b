// Stand-in for Minecraft's ParticleEffect, named by its field.
package net.minecraft;

public record class_2394(String id) {
}
