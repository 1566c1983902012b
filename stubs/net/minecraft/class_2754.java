// Stand-in for Minecraft's EnumProperty: a name and the values it may take.
package net.minecraft;

import java.util.List;

public record class_2754<T>(String name, List<T> values) {
}
