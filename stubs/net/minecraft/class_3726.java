// Stand-in for Minecraft's ShapeContext: only a type.
package net.minecraft;

public interface class_3726 {
}
