// Stand-in for Minecraft's ActionResult: success, and the pass of a block that does nothing.
package net.minecraft;

public enum class_1269 {
    field_5812,
    field_5811
}
